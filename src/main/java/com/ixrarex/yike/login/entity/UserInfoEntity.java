/*
 * Holds a flat record of values as public fields, each also reachable through a getter and setter
 * that read or write only that one field. Several values appear twice, under camelCase and
 * snake_case spellings: memberId and member_id, memberName and member_name, memberToken and
 * member_token, expireIn and expire_in. These are independent fields, and nothing here keeps them
 * in step. There is no validation, no derived value and no required call order; strings and
 * Objects start as null and booleans as false.
 */
package com.ixrarex.yike.login.entity;

/**
 * Public fields and their accessors reach the same storage, so a direct assignment is seen by the
 * getter at once, and the reverse is also true.
 */
public class UserInfoEntity {

    /**
     * encode_memberId and encode_mobile are stored beside memberId and mobile as separate strings,
     * and nothing here derives one from the other.
     */
    public String encode_memberId;
    public String encode_mobile;
    public String idFlag;
    /**
     * isNewMember and isSalesman are Strings, not booleans. Their getters are therefore
     * getIsNewMember and getIsSalesman, and callers compare text rather than test a flag.
     */
    public String isNewMember;
    public String isSalesman;
    /**
     * groupIds, avatarUrl, nickName, mediaCephUrl, locked_reason and loginCode are typed Object
     * and hold whatever value is assigned, including null. Readers must check the runtime type
     * before use.
     */
    public Object groupIds;
    public String memberId;
    public String memberToken;
    public String memberName;
    public Object avatarUrl;
    public String mobile;
    public Object nickName;
    public Object mediaCephUrl;
    public String member_id;
    public String member_name;
    public String member_token;
    public String memberLevelCode;
    public String memberLevel;
    /**
     * remain_times, error_times and pwdStrength are kept as text. Any numeric reading, and the
     * handling of null or non-numeric input, is left to the caller.
     */
    public String remain_times;
    public String usable_stat;
    public String expire_in;
    public String pwdStrength;
    public String error_times;
    /**
     * The boolean fields use is-prefixed getters such as isBlack_account, the JavaBeans form for
     * boolean properties. An unset flag reads as false, so false cannot be told apart from a value
     * that was never provided.
     */
    public boolean black_account;
    public Object locked_reason;
    public boolean high_risk;
    public boolean need_complete;
    public boolean newRegFlag;

    public boolean isNewRegFlag() {
        return newRegFlag;
    }

    public void setNewRegFlag(boolean newRegFlag) {
        this.newRegFlag = newRegFlag;
    }

    /**
     * The accessors keep the all-lowercase spelling getDoudoulevel, so bean-style property names
     * derived from them are doudoulevel.
     */
    public String doudoulevel;
    public String realNameLevel;
    public Object loginCode;
    /**
     * expireIn is declared apart from expire_in and has its own accessors, so code that reads one
     * will not see a value set only on the other.
     */
    public String expireIn;

    public String getIsNewMember() {
        return isNewMember;
    }

    public void setIsNewMember(String isNewMember) {
        this.isNewMember = isNewMember;
    }

    public String getExpireIn() {
        return expireIn;
    }

    public void setExpireIn(String expireIn) {
        this.expireIn = expireIn;
    }

    public boolean isNeed_complete() {
        return need_complete;
    }

    public void setNeed_complete(boolean need_complete) {
        this.need_complete = need_complete;
    }

    public boolean isHigh_risk() {
        return high_risk;
    }

    public void setHigh_risk(boolean high_risk) {
        this.high_risk = high_risk;
    }

    public Object getLocked_reason() {
        return locked_reason;
    }

    public void setLocked_reason(Object locked_reason) {
        this.locked_reason = locked_reason;
    }

    public String getDoudoulevel() {
        return doudoulevel;
    }

    public void setDoudoulevel(String doudoulevel) {
        this.doudoulevel = doudoulevel;
    }

    public String getRealNameLevel() {
        return realNameLevel;
    }

    public void setRealNameLevel(String realNameLevel) {
        this.realNameLevel = realNameLevel;
    }

    public Object getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(Object loginCode) {
        this.loginCode = loginCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public boolean isBlack_account() {
        return black_account;
    }

    public void setBlack_account(boolean black_account) {
        this.black_account = black_account;
    }

    public String getError_times() {
        return error_times;
    }

    public void setError_times(String error_times) {
        this.error_times = error_times;
    }

    public String getMemberLevelCode() {
        return memberLevelCode;
    }

    public void setMemberLevelCode(String memberLevelCode) {
        this.memberLevelCode = memberLevelCode;
    }

    public String getEncode_memberId() {
        return encode_memberId;
    }

    public void setEncode_memberId(String encode_memberId) {
        this.encode_memberId = encode_memberId;
    }

    public String getPwdStrength() {
        return pwdStrength;
    }

    public void setPwdStrength(String pwdStrength) {
        this.pwdStrength = pwdStrength;
    }

    public Object getMediaCephUrl() {
        return mediaCephUrl;
    }

    public void setMediaCephUrl(Object mediaCephUrl) {
        this.mediaCephUrl = mediaCephUrl;
    }

    public Object getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(Object groupIds) {
        this.groupIds = groupIds;
    }

    public String getMemberToken() {
        return memberToken;
    }

    public void setMemberToken(String memberToken) {
        this.memberToken = memberToken;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public Object getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(Object avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Object getNickName() {
        return nickName;
    }

    public void setNickName(Object nickName) {
        this.nickName = nickName;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdFlag() {
        return idFlag;
    }

    public void setIdFlag(String idFlag) {
        this.idFlag = idFlag;
    }

    /**
     * Snake_case accessors such as getExpire_in keep the underscore, which keeps them from
     * clashing with getExpireIn for the camelCase field.
     */
    public String getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(String expire_in) {
        this.expire_in = expire_in;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_token() {
        return member_token;
    }

    public void setMember_token(String member_token) {
        this.member_token = member_token;
    }

    public String getRemain_times() {
        return remain_times;
    }

    public void setRemain_times(String remain_times) {
        this.remain_times = remain_times;
    }

    public String getIsSalesman() {
        return isSalesman;
    }

    public void setIsSalesman(String isSalesman) {
        this.isSalesman = isSalesman;
    }

    public String getUsable_stat() {
        return usable_stat;
    }

    public void setUsable_stat(String usable_stat) {
        this.usable_stat = usable_stat;
    }

    /**
     * Returns the stored string unchanged; the class does no encoding itself, so the value is
     * whatever was last assigned.
     */
    public String getEncode_mobile() {
        return encode_mobile;
    }

    public void setEncode_mobile(String encode_mobile) {
        this.encode_mobile = encode_mobile;
    }

}
