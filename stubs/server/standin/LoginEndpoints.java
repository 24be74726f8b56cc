// Stand-in backend: the member service that the login screens call (SMS codes, SMS and password
// login, register, reset and modify password, account bind, service config, logout).
package standin;

import cn.com.ixrarex.bailianmobile.libs.util.CryptoUtil;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Members are the seed member and those registered here. The codes it sends and the passwords set
 * are kept in the data: "loginCodes" (mobile -> code), "loginPasswords" (mobile -> MD5 of the
 * password), "loginMembers" (registered members). A sent code is printed, as the SMS would show it.
 */
class LoginEndpoints implements StandInServer.Endpoints {

    private static final String FAIL = "00100001";
    private static final String OPEN_API = "/blgroup-openapi/";

    private final Random random = new Random();

    @Override
    public void register() {
        // 逸刻短信登录
        StandInServer.mw("/portal/account/sendRegisterOrLoginValidateCodeMessage.htm", request -> sendCode(request, false));
        StandInServer.mw("/portal/account/loginWithSmsCode.htm", request -> {
            String mobile = request.params.optString("mobile");
            checkCode(mobile, request.params.optString("smsCode"));
            JSONObject member = member(mobile);
            boolean newReg = member == null;
            if (newReg) {
                member = newMember(mobile);
            }
            return user(member).put("newRegFlag", newReg);
        });

        // 账号登录：密码、短信验证码
        StandInServer.mw("/app/bls/checkMe.htm", request -> new JSONObject());
        StandInServer.mw("/app/bls/checkMeRegister.htm", request -> new JSONObject());
        StandInServer.mw("/app/member/uesrSecurityLogin.htm", request -> {
            String loginId = request.params.optString("userid");
            JSONObject member = member(loginId);
            if (member == null || !request.params.optString("pwd").equals(passwords().optString(loginId))) {
                throw new StandInServer.Fail(FAIL, "用户名或密码错误");
            }
            return user(member);
        });
        StandInServer.mw("/app/myInformation/sendRegisterOrLoginValidateCodeMessage.htm", request -> sendCode(request, false));
        StandInServer.mw(OPEN_API + "bl.app.member.loginBySmsCode", request -> {
            String mobile = request.params.optString("mobile");
            JSONObject member = registered(mobile);
            checkCode(mobile, request.params.optString("smsCode"));
            return user(member);
        });
        StandInServer.mw("/app/login/getUrlAll.htm", request -> StandInServer.data().getJSONObject("serviceCfg"));
        StandInServer.mw("/app/memberCenter/updatePwdStrength.htm", request -> {
            byToken(request.params.optString("member_token")).put("pwdStrength", request.params.optString("pwdStrength"));
            return new JSONObject();
        });
        StandInServer.mw("/app/myInformation/getMyInformation.htm", request -> user(byToken(request.params.optString("member_token"))));

        // 注册
        StandInServer.mw("/app/login/checkPhoneUnique.htm", request -> {
            if (member(request.params.optString("loginId")) != null) {
                throw new StandInServer.Fail(FAIL, "该手机号已注册");
            }
            return new JSONObject();
        });
        StandInServer.mw("/app/login/sendRegisterCode.htm", request -> sendCode(request, false));
        StandInServer.mw("/app/memberVoiceIC/memberVoiceIdentifyCode.htm", request -> sendCode(request, false));
        StandInServer.mw(OPEN_API + "bl.app.member.appWeixinRegister", request -> {
            String mobile = request.params.optString("mobile");
            if (member(mobile) != null) {
                throw new StandInServer.Fail(FAIL, "该手机号已注册");
            }
            checkCode(mobile, request.params.optString("smsCode"));
            JSONObject member = newMember(mobile).put("pwdStrength", request.params.optString("pwdStrength"));
            passwords().put(mobile, request.params.optString("password"));
            return user(member);
        });
        // 注册后绑定安付宝：安付宝的页面不在这里
        StandInServer.mw("/app/rsa/getAfbUrl.htm", request ->
                new JSONObject().put("retUrl", StandInServer.start() + "/afb/" + request.params.optString("method")));

        // 忘记密码、修改密码
        StandInServer.mw("/app/login/sendValidateCode.htm", request -> sendCode(request, true));
        StandInServer.mw("/app/login/resetPassword.htm", request -> {
            String mobile = request.params.optString("mobile");
            registered(mobile);
            checkCode(mobile, request.params.optString("smsCode"));
            passwords().put(mobile, CryptoUtil.genMD5Str(request.params.optString("password")));
            return new JSONObject();
        });
        StandInServer.mw("/app/myInformation/modifyPassword.htm", request -> {
            String mobile = byToken(request.params.optString("member_token")).getString("mobile");
            if (!CryptoUtil.genMD5Str(request.params.optString("password")).equals(passwords().optString(mobile))) {
                throw new StandInServer.Fail(FAIL, "原密码错误");
            }
            passwords().put(mobile, CryptoUtil.genMD5Str(request.params.optString("newPass")));
            return new JSONObject();
        });

        // 绑定第三方账号：验证码登录，没有会员时注册
        StandInServer.mw("/app/myInformation/registerAndLoginWithThirdPartyUidByCode.htm", request -> {
            String mobile = request.params.optString("mobile");
            checkCode(mobile, request.params.optString("smsCode"));
            JSONObject member = member(mobile);
            return user(member != null ? member : newMember(mobile));
        });

        // 退出登录
        StandInServer.mw(OPEN_API + "bl.app.member.logOff", request -> {
            byToken(request.params.optString("member_token"));
            return new JSONObject();
        });
    }

    /**
     * 发送验证码；mustExist 时只发给已注册的手机号
     */
    private JSONObject sendCode(StandInServer.Request request, boolean mustExist) throws Exception {
        String mobile = request.params.optString("mobile").trim();
        if (mobile.isEmpty()) {
            throw new StandInServer.Fail(FAIL, "请输入手机号");
        }
        if (mustExist) {
            registered(mobile);
        }
        String code = String.format("%06d", random.nextInt(1000000));
        section("loginCodes").put(mobile, code);
        System.out.println("stand-in SMS to " + mobile + ": " + code);
        return new JSONObject().put("mobile", mobile);
    }

    /**
     * 验证码用过即失效
     */
    private void checkCode(String mobile, String code) throws Exception {
        if (code.isEmpty()) {
            throw new StandInServer.Fail(FAIL, "请输入验证码");
        }
        if (!code.equals(section("loginCodes").optString(mobile))) {
            throw new StandInServer.Fail(FAIL, "验证码错误");
        }
        section("loginCodes").remove(mobile);
    }

    private JSONObject passwords() throws Exception {
        return section("loginPasswords");
    }

    private JSONObject section(String name) throws Exception {
        JSONObject data = StandInServer.data();
        if (!data.has(name)) {
            data.put(name, new JSONObject());
        }
        return data.getJSONObject(name);
    }

    private JSONArray registeredMembers() throws Exception {
        JSONObject data = StandInServer.data();
        if (!data.has("loginMembers")) {
            data.put("loginMembers", new JSONArray());
        }
        return data.getJSONArray("loginMembers");
    }

    /**
     * 按手机号找会员，没有时为 null
     */
    private JSONObject member(String mobile) throws Exception {
        JSONObject seed = StandInServer.data().getJSONObject("member");
        if (seed.getString("mobile").equals(mobile)) {
            return seed;
        }
        JSONArray members = registeredMembers();
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString("mobile").equals(mobile)) {
                return members.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject registered(String mobile) throws Exception {
        JSONObject member = member(mobile);
        if (member == null) {
            throw new StandInServer.Fail(FAIL, "该手机号未注册");
        }
        return member;
    }

    private JSONObject byToken(String token) throws Exception {
        JSONObject seed = StandInServer.data().getJSONObject("member");
        if (seed.getString("memberToken").equals(token)) {
            return seed;
        }
        JSONArray members = registeredMembers();
        for (int i = 0; i < members.length(); i++) {
            if (members.getJSONObject(i).getString("memberToken").equals(token)) {
                return members.getJSONObject(i);
            }
        }
        throw new StandInServer.Fail("00100210", "登录失效");
    }

    private JSONObject newMember(String mobile) throws Exception {
        String id = String.valueOf(100001 + 1 + registeredMembers().length());
        JSONObject member = new JSONObject().put("memberId", id).put("mobile", mobile)
                .put("memberToken", "mt-" + id + "-" + Long.toHexString(random.nextLong()))
                .put("nickName", "会员" + mobile.substring(mobile.length() - 4)).put("memberName", mobile);
        registeredMembers().put(member);
        return member;
    }

    /**
     * 登录接口返回的用户信息
     */
    private JSONObject user(JSONObject member) throws Exception {
        return new JSONObject()
                .put("member_id", member.getString("memberId")).put("memberId", member.getString("memberId"))
                .put("member_token", member.getString("memberToken")).put("memberToken", member.getString("memberToken"))
                .put("member_name", member.getString("memberName")).put("memberName", member.getString("memberName"))
                .put("mobile", member.getString("mobile"))
                .put("nickName", member.getString("nickName"))
                .put("avatarUrl", member.optString("headPic"))
                .put("encode_memberId", CryptoUtil.genMD5Str(member.getString("memberId")))
                .put("memberLevel", "1")
                .put("pwdStrength", member.optString("pwdStrength", "1"));
    }
}
