/*
 * Holds a member's session and profile fields for Gson mapping, with getters and setters around
 * them. Four values also live under a second name: setMobile, setNickName, setAvatarUrl and
 * setMemberLevelCode copy into member_mobile, member_nickname, member_avatarUrl and member_level,
 * which have no setters of their own. Gson fills fields by reflection without calling setters, so
 * those copies hold only what the JSON or the setters put there, and getMember_level falls back to
 * memberLevelCode. setIdFlag derives hasAuth.
 */
package com.bl.sdk.entity;

import com.google.gson.annotations.Expose;

@Deprecated
/**********************
 * ！！！此实体类已废弃
 */
public class BLUserInfo extends BaseEntity {

    @Expose
    private String member_token;
    @Expose
    private String expire_in;
    @Expose
    private String member_id;
    @Expose
    private String member_name;
    @Expose
    private String mobile;
    /**
     * Has no setter; it is written by setMobile or by deserialisation.
     */
    @Expose
    private String member_mobile;
    @Expose
    private String nickName;
    /**
     * Has no setter; it is written by setNickName or by deserialisation.
     */
    @Expose
    private String member_nickname;
    @Expose
    private String memberLevel;
    @Expose
    private String loginCode;
    @Expose
    private String memberLevelCode;
    /**
     * Has no setter; it is written by setMemberLevelCode or by deserialisation, and read through
     * getMember_level's fallback.
     */
    @Expose
    private String member_level;
    @Expose
    private String avatarUrl;
    /**
     * Has no setter; it is written by setAvatarUrl or by deserialisation.
     */
    @Expose
    private String member_avatarUrl;
    @Expose
    private String payNotifyCommonUrl;
    @Expose
    private String payNotifyUrl;
    @Expose
    private String idFlag; //1:已实名 0:未实名
    /**
     * setIdFlag recomputes this, while setHasAuth writes it without touching idFlag.
     */
    @Expose
    private boolean hasAuth; //是否已实名
    @Expose
    private String encode_mobile;
    @Expose
    private String passportId;
    @Expose
    private String isSalesman;
    @Expose
    private String encode_memberId;
    /**
     * The class never writes this field, so a value comes only from reflection such as Gson
     * deserialisation; otherwise getPwdStrength returns null.
     */
    @Expose
    private String pwdStrength;

    private String locked_reason;
    private String realNameLevel;
    private boolean newRegFlag;
    private String error_times;
    private String usable_stat;
    private boolean high_risk;
    private String mediaCephUrl;
    private String shellId;
    private String remain_times;
    private boolean need_complete;
    private String groupIds;
    private boolean black_account;

    public String getPwdStrength() {
        return pwdStrength;
    }

    public String getEncode_memberId() {
        return encode_memberId;
    }

    public void setEncode_memberId(String encode_memberId) {
        this.encode_memberId = encode_memberId;
    }

    public String toString() {
        return "BLUserInfo{" +
                "member_token='" + member_token + '\'' +
                ", expire_in='" + expire_in + '\'' +
                ", member_id='" + member_id + '\'' +
                ", member_name='" + member_name + '\'' +
                ", mobile='" + mobile + '\'' +
                ", member_mobile='" + member_mobile + '\'' +
                ", nickName='" + nickName + '\'' +
                ", member_nickname='" + member_nickname + '\'' +
                ", memberLevel='" + memberLevel + '\'' +
                ", loginCode='" + loginCode + '\'' +
                ", memberLevelCode='" + memberLevelCode + '\'' +
                ", member_level='" + member_level + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", member_avatarUrl='" + member_avatarUrl + '\'' +
                ", payNotifyCommonUrl='" + payNotifyCommonUrl + '\'' +
                ", payNotifyUrl='" + payNotifyUrl + '\'' +
                ", idFlag='" + idFlag + '\'' +
                ", hasAuth=" + hasAuth +
                ", encode_mobile='" + encode_mobile + '\'' +
                ", passportId='" + passportId + '\'' +
                ", isSalesman='" + isSalesman + '\'' +
                ", encode_memberId='" + encode_memberId + '\'' +
                ", pwdStrength='" + pwdStrength + '\'' +
                ", locked_reason='" + locked_reason + '\'' +
                ", realNameLevel='" + realNameLevel + '\'' +
                ", newRegFlag=" + newRegFlag +
                ", error_times='" + error_times + '\'' +
                ", usable_stat='" + usable_stat + '\'' +
                ", high_risk=" + high_risk +
                ", mediaCephUrl='" + mediaCephUrl + '\'' +
                ", shellId='" + shellId + '\'' +
                ", remain_times='" + remain_times + '\'' +
                ", need_complete=" + need_complete +
                ", groupIds='" + groupIds + '\'' +
                ", black_account=" + black_account +
                '}';
    }

    public String getIsSalesman() {
        return isSalesman;
    }

    public void setIsSalesman(String isSalesman) {
        this.isSalesman = isSalesman;
    }

    public String getPassportId() {
        return passportId;
    }

    public void setPassportId(String passportId) {
        this.passportId = passportId;
    }

    public String getEncode_mobile() {
        return encode_mobile;
    }

    public void setEncode_mobile(String encode_mobile) {
        this.encode_mobile = encode_mobile;
    }

    public boolean isHasAuth() {
        return hasAuth;
    }

    /**
     * Stores the flag as given; idFlag keeps its previous value.
     */
    public void setHasAuth(boolean hasAuth) {
        this.hasAuth = hasAuth;
    }

    public String getIdFlag() {
        return idFlag;
    }

    /**
     * Only the exact string "1" sets hasAuth true; "0", null or any other text sets it false, e.g.
     * "1 " with a trailing space gives false.
     */
    public void setIdFlag(String idFlag) {
        this.idFlag = idFlag;
        if("1".equals(idFlag)){
            this.hasAuth = true;
        }else {
            this.hasAuth = false;
        }
    }

    public String getMember_token() {
        return member_token;
    }

    public void setMember_token(String member_token) {
        this.member_token = member_token;
    }

    public String getExpire_in() {
        return expire_in;
    }

    public void setExpire_in(String expire_in) {
        this.expire_in = expire_in;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMobile() {
        return mobile;
    }

    /**
     * Also copies into member_mobile so getMember_mobile matches, e.g. setMobile("x") leaves both
     * fields "x".
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
        this.member_mobile = mobile;
    }

    /**
     * Returns the copy, which differs from mobile only when JSON supplies different values for the
     * two names or only one of them.
     */
    public String getMember_mobile() {
        return member_mobile;
    }

    public String getNickName() {
        return nickName;
    }

    /**
     * Also copies into member_nickname, the only way the class itself updates that field.
     */
    public void setNickName(String nickName) {
        this.nickName = nickName;
        this.member_nickname = nickName;
    }

    /**
     * Reads the copy, not nickName; after deserialisation it is null unless the JSON included
     * member_nickname or setNickName ran.
     */
    public String getMember_nickname() {
        return member_nickname;
    }

    public String getMemberLevel() {
        return memberLevelCode;
    }

    /**
     * Writes memberLevel only; memberLevelCode and member_level stay unchanged.
     */
    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getMemberLevelCode() {
        return memberLevelCode;
    }

    /**
     * Writes the code under both names, so getMemberLevelCode and getMember_level then agree.
     */
    public void setMemberLevelCode(String memberLevelCode) {
        this.memberLevelCode = memberLevelCode;
        this.member_level = memberLevelCode;
    }

    public String getMember_level() {
        // Prefers member_level and falls back to memberLevelCode when it is null or empty; e.g.
        // JSON giving memberLevelCode "3" and no member_level returns "3".
        return member_level == null || "".equals(member_level) ? memberLevelCode : member_level;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Also copies into member_avatarUrl.
     */
    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        this.member_avatarUrl = avatarUrl;
    }

    /**
     * Like member_mobile, this may differ from avatarUrl after deserialisation when the JSON names
     * only one of the two.
     */
    public String getMember_avatarUrl() {
        return member_avatarUrl;
    }

    public String getPayNotifyCommonUrl() {
        return payNotifyCommonUrl;
    }

    public void setPayNotifyCommonUrl(String payNotifyCommonUrl) {
        this.payNotifyCommonUrl = payNotifyCommonUrl;
    }

    public String getPayNotifyUrl() {
        return payNotifyUrl;
    }

    public void setPayNotifyUrl(String payNotifyUrl) {
        this.payNotifyUrl = payNotifyUrl;
    }

    public String getLocked_reason() {
        return locked_reason;
    }

    public void setLocked_reason(String locked_reason) {
        this.locked_reason = locked_reason;
    }

    public String getRealNameLevel() {
        return realNameLevel;
    }

    public void setRealNameLevel(String realNameLevel) {
        this.realNameLevel = realNameLevel;
    }

    public boolean isNewRegFlag() {
        return newRegFlag;
    }

    public void setNewRegFlag(boolean newRegFlag) {
        this.newRegFlag = newRegFlag;
    }

    public String getError_times() {
        return error_times;
    }

    public void setError_times(String error_times) {
        this.error_times = error_times;
    }

    public String getUsable_stat() {
        return usable_stat;
    }

    public void setUsable_stat(String usable_stat) {
        this.usable_stat = usable_stat;
    }

    public boolean isHigh_risk() {
        return high_risk;
    }

    public void setHigh_risk(boolean high_risk) {
        this.high_risk = high_risk;
    }

    public String getMediaCephUrl() {
        return mediaCephUrl;
    }

    public void setMediaCephUrl(String mediaCephUrl) {
        this.mediaCephUrl = mediaCephUrl;
    }

    public String getShellId() {
        return shellId;
    }

    public void setShellId(String shellId) {
        this.shellId = shellId;
    }

    public String getRemain_times() {
        return remain_times;
    }

    public void setRemain_times(String remain_times) {
        this.remain_times = remain_times;
    }

    public boolean isNeed_complete() {
        return need_complete;
    }

    public void setNeed_complete(boolean need_complete) {
        this.need_complete = need_complete;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
    }

    public boolean isBlack_account() {
        return black_account;
    }

    public void setBlack_account(boolean black_account) {
        this.black_account = black_account;
    }
}
