/*
 * Serializable holder of the logged-in member's data; every field, including the levels and the
 * salesman flag, is a public String, so flags are compared as text such as "1".
 */
package cn.com.ixrarex.bailianmobile.libs.commonbean;

import java.io.Serializable;

/**
 * 登录用户信息（登录接口返回，按原字段名保存为 JSON）
 */
public class UserInfo implements Serializable {

    public String member_id;
    public String member_token;
    public String member_name;
    /** 昵称（会员信息接口返回） */
    public String nickName;
    public String mobile;
    /** 加密的会员 id */
    public String encode_memberId;
    public String memberLevel;
    public String doudoulevel;
    /** 密码强度 */
    public String pwdStrength;
    public String passportId;
    /** 是否为店员："1" 是 */
    public String isSalesman;
}
