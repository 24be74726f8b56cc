/*
 * Carries the signed-in member's profile, which Gson parses from the login JSON in
 * QhAppContext.init, plus the service config that init attaches afterwards. Gson binds keys to
 * field names, so fields such as member_token keep the spelling of their JSON keys. toString
 * writes a JSON object that covers only part of the fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.common;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * 用户信息
 */
public class QhUserInfo {

	/**
	 * Each field name is the JSON key Gson reads. Renaming one, such as member_token, stops that
	 * value from loading.
	 */
	private String member_token;
	private String member_id;
	private String member_name;
	/**
	 * These three flags are false whenever their keys are absent from the JSON.
	 */
	private boolean need_complete;
	private boolean black_account;
	private boolean high_risk;
	private String usable_stat;
	/**
	 * Counts are kept as text; this class never converts them to numbers.
	 */
	private String error_times;
	private String remain_times;
	private String mobile;
	private String nickName;
	private String memberLevel;
	private String memberLevelCode;
	private String avatarUrl;
	private String isSalesman;
	private String pwdStrength;
    private String encode_memberId;
    private String encode_mobile;
    private String locked_reason;
    private String shellId;
    private boolean newRegFlag;//是否为新注册会员
    private String expire_in;//登录有效期
    private String idFlag;
    private String passportId;
    private String loginCode;
    private String realNameLevel;// 认证等级
    private String mediaCephUrl;
    /**
     * The field is named qhserviceCfg while the JSON key is "serviceCfg", so Gson's parse leaves
     * it null and QhAppContext.init sets it through setServiceCfg.
     */
    private QhServiceCfg qhserviceCfg;

	public String getRealNameLevel() {
		return realNameLevel;
	}

	public void setRealNameLevel(String realNameLevel) {
		this.realNameLevel = realNameLevel;
	}

	public String getMember_token() {
		return member_token;
	}

	public void setMember_token(String member_token) {
		this.member_token = member_token;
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

	public boolean isNeed_complete() {
		return need_complete;
	}

	public void setNeed_complete(boolean need_complete) {
		this.need_complete = need_complete;
	}

	public boolean isBlack_account() {
		return black_account;
	}

	public void setBlack_account(boolean black_account) {
		this.black_account = black_account;
	}

	public boolean isHigh_risk() {
		return high_risk;
	}

	public void setHigh_risk(boolean high_risk) {
		this.high_risk = high_risk;
	}

	public String getUsable_stat() {
		return usable_stat;
	}

	public void setUsable_stat(String usable_stat) {
		this.usable_stat = usable_stat;
	}

	public String getError_times() {
		return error_times;
	}

	public void setError_times(String error_times) {
		this.error_times = error_times;
	}

	public String getRemain_times() {
		return remain_times;
	}

	public void setRemain_times(String remain_times) {
		this.remain_times = remain_times;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getNickName() {
		return nickName;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getMemberLevel() {
		return memberLevel;
	}

	public void setMemberLevel(String memberLevel) {
		this.memberLevel = memberLevel;
	}

	public String getMemberLevelCode() {
		return memberLevelCode;
	}

	public void setMemberLevelCode(String memberLevelCode) {
		this.memberLevelCode = memberLevelCode;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public String getIsSalesman() {
		return isSalesman;
	}

	public void setIsSalesman(String isSalesman) {
		this.isSalesman = isSalesman;
	}

	public String getPwdStrength() {
		return pwdStrength;
	}

	public void setPwdStrength(String pwdStrength) {
		this.pwdStrength = pwdStrength;
	}

	public String getEncode_memberId() {
		return encode_memberId;
	}

	public void setEncode_memberId(String encode_memberId) {
		this.encode_memberId = encode_memberId;
	}

	public String getLocked_reason() { return locked_reason; }

	public void setLocked_reason(String locked_reason) { this.locked_reason = locked_reason; }

	public boolean isNewRegFlag() { return newRegFlag; }

	public void setNewRegFlag(boolean newRegFlag) {
		this.newRegFlag = newRegFlag;
	}

	public String getExpire_in() {
		return expire_in;
	}

	public void setExpire_in(String expire_in) {
		this.expire_in = expire_in;
	}

	public String getIdFlag() {
		return idFlag;
	}

	public void setIdFlag(String idFlag) {
		this.idFlag = idFlag;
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

	public String getLoginCode() {
		return loginCode;
	}

	public void setLoginCode(String loginCode) {
		this.loginCode = loginCode;
	}

	/**
	 * The accessors use the name serviceCfg. Gson ignores accessor names, so this pair plays no
	 * part in parsing.
	 */
	public QhServiceCfg getServiceCfg() {
		return qhserviceCfg;
	}

	public void setServiceCfg(QhServiceCfg qhserviceCfg) {
		this.qhserviceCfg = qhserviceCfg;
	}

	@Override
	public String toString() {
		// The text is built through JsonObject so that values are escaped as JSON. Sixteen fields
		// are written. The encoded ids, shellId, passportId, loginCode, idFlag, expire_in,
		// pwdStrength, locked_reason, newRegFlag, mediaCephUrl and the service config are left
		// out, so this string cannot rebuild a full user.
		Gson gson = new Gson();
		JsonObject jo = new JsonObject();
		jo.addProperty("member_token", member_token);
		jo.addProperty("member_id", member_id);
		jo.addProperty("member_name", member_name);
		// The booleans go in as JSON true or false, not as strings.
		jo.addProperty("need_complete", need_complete);
		jo.addProperty("black_account", black_account);
		jo.addProperty("high_risk", high_risk);
		jo.addProperty("usable_stat", usable_stat);
		jo.addProperty("error_times", error_times);
		jo.addProperty("remain_times", remain_times);
		jo.addProperty("memberLevel", memberLevel);
		jo.addProperty("memberLevelCode", memberLevelCode);
		jo.addProperty("mobile", mobile);
		jo.addProperty("nickName", nickName);
		jo.addProperty("isSalesman", isSalesman);
		jo.addProperty("realNameLevel", realNameLevel);
		jo.addProperty("avatarUrl", avatarUrl);
		return gson.toJson(jo);
	}

}
