/*
 * Routes component calls for the login module by action name. Some actions open
 * LoginOperateActivity for login or registration, some read stored login state, user info and
 * service configuration, and one starts a logout request. Synchronous actions reply through
 * CC.invokeCallback and then onCall returns false. The for-result actions, and a status call that
 * demands login, instead hand the call id to the activity or LogoutPresenter and return true,
 * leaving the reply to them. The two static notify methods go the other way: they send serialized
 * user and service data asynchronously to BLComponent.
 */
package com.ixrarex.bailianmobile.component.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.ServiceCfg;
import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponent;

import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.presenter.CheckLoginPresenter;
import com.ixrarex.bailianmobile.component.login.presenter.LogoutPresenter;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginComponent implements IComponent {


    /**
     * Every branch does one of two things: it invokes the callback itself and falls through to
     * return false, or it passes cc.getCallId() onward and returns true without replying.
     */
    @Override
    public boolean onCall(CC cc) {
        String actionName = cc.getActionName();
        // An empty or null action name falls back to the plain login screen. Params travel as
        // their toString() text, not as an object, and success is replied at once, before the user
        // has logged in.
        if (TextUtils.isEmpty(actionName) || "actionLogin".equals(actionName)) {//硬编码跳转界面 登录界面
            Intent intent = new Intent(cc.getContext(), LoginOperateActivity.class);
            if (cc.getParams() != null) intent.putExtra("params", cc.getParams().toString());
            cc.getContext().startActivity(intent);
            CC.invokeCallback(cc.getCallId(), CCResult.success(null));
        } else if ("actionLoginForResult".equals(actionName)) {//硬编码跳转界面 登录界面
            Intent intent = new Intent(cc.getContext(), LoginOperateActivity.class);
            // The call id lets LoginOperateActivity deliver the real result later, so nothing is
            // replied here and the method returns true.
            intent.putExtra("callId", cc.getCallId());
            if (cc.getParams() != null) intent.putExtra("params", cc.getParams().toString());
            cc.getContext().startActivity(intent);
            return true;
        } else if ("actionLogoutForResult".equals(actionName)) {//退出登录
            // LogoutPresenter holds the call id and is left to answer it.
            new LogoutPresenter(cc.getContext(), cc.getCallId()).requestLogout();
            return true;
        } else if ("actionAfterLogoutSuccess".equals(actionName)) {//退出登录成功后清除用户信息
            // Clears the stored user info first, so callers that get success already see the
            // logged-out state.
            SpUserInfo.getInstance().cleanUserInfo(cc.getContext());
            CC.invokeCallback(cc.getCallId(), CCResult.success(null));
        } else if ("actionLoginStatus".equals(actionName)) {//获取登录状态
            // When logged in, the reply holds isLogin true plus serviceCfg and userInfo as Gson
            // JSON strings, each left out if null. When logged out, the reply is only isLogin
            // false, unless the caller asks for login.
            boolean flag = SpUserInfo.getInstance().isLogin(cc.getContext());
            UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(cc.getContext());
            ServiceCfg serviceCfg = SpServiceCfg.getInstance().getServiceCfg(cc.getContext());
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("isLogin", flag);
                if (flag) {
                    if (serviceCfg != null) jsonObject.put("serviceCfg", new Gson().toJson(serviceCfg));
                    if (userInfo != null) jsonObject.put("userInfo", new Gson().toJson(userInfo));
                } else {
                    JSONObject jsb = cc.getParams();
                    // For example, params {"paramNeedLogin":true} with no stored login opens the
                    // login screen and defers the reply to it. Absent params or a false flag give
                    // an immediate isLogin false.
                    if (jsb != null && jsb.has("paramNeedLogin") && jsb.optBoolean("paramNeedLogin")) {
                        Intent intent = new Intent(cc.getContext(), LoginOperateActivity.class);
                        intent.putExtra("callId", cc.getCallId());
                        if (cc.getParams() != null) intent.putExtra("params", cc.getParams().toString());
                        cc.getContext().startActivity(intent);
                        return true;
                    }
                }
                CC.invokeCallback(cc.getCallId(), CCResult.success(jsonObject));
            } catch (JSONException e) {
                e.printStackTrace();
                CC.invokeCallback(cc.getCallId(), CCResult.error(null));
            }
        } else if ("actionRegister".equals(actionName)) {//硬编码跳转界面 注册界面
            Intent intent = new Intent(cc.getContext(), LoginOperateActivity.class);
            // Same activity as login, but tagged with tagFragment "register".
            intent.putExtra("tagFragment", "register");
            if (cc.getParams() != null) intent.putExtra("params", cc.getParams().toString());
            cc.getContext().startActivity(intent);
            CC.invokeCallback(cc.getCallId(), CCResult.success(null));
        } else if ("actionRegisterForResult".equals(actionName)) {//硬编码跳转界面 注册界面
            Intent intent = new Intent(cc.getContext(), LoginOperateActivity.class);
            intent.putExtra("tagFragment", "register");
            intent.putExtra("callId", cc.getCallId());
            if (cc.getParams() != null) intent.putExtra("params", cc.getParams().toString());
            cc.getContext().startActivity(intent);
            return true;
        } else if ("actionUserInfo".equals(actionName)) {//获取用户信息
            UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(cc.getContext());
            ServiceCfg serviceCfg = SpServiceCfg.getInstance().getServiceCfg(cc.getContext());
            try {
                JSONObject jsonObject = new JSONObject();
                if (serviceCfg != null) jsonObject.put("serviceCfg", new Gson().toJson(serviceCfg));
                if (userInfo != null) jsonObject.put("userInfo", new Gson().toJson(userInfo));
                CC.invokeCallback(cc.getCallId(), CCResult.success(jsonObject));
            } catch (JSONException e) {
                CC.invokeCallback(cc.getCallId(), CCResult.error(null));
                e.printStackTrace();
            }
        } else if ("actionRestoreLoginInfo".equals(actionName) || "actionUpdateUserInfo".equals(actionName)) {
            // Both action names share this reload, and success is replied as soon as
            // restoreLoginInfo returns.
            CheckLoginPresenter.restoreLoginInfo(cc.getContext());
            CC.invokeCallback(cc.getCallId(), CCResult.success(null));
        } else {
            // Unknown action names get an error result rather than no reply.
            CC.invokeCallback(cc.getCallId(), CCResult.error("actionName not specified"));
        }
        return false;
    }

    @Override
    public String getName() {
        // Name string this component reports to CC.
        return "LoginComponent";
    }

    /**
     * 登录成功后通知其他组建登录成功
     *
     * @param context    context
     * @param userInfo   用户信息
     * @param serviceCfg 商家信息
     */
    public static void notifyLoginSuccess(Context context, UserInfo userInfo, ServiceCfg serviceCfg) {
        // Fire-and-forget notification; the two values are embedded as JSON strings, not nested
        // objects. A JSONException is only logged, so BLComponent is then never told.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("serviceCfg", new Gson().toJson(serviceCfg));
            jsonObject.put("userInfo", new Gson().toJson(userInfo));
            CC.obtainBuilder("BLComponent")
                    .setContext(context)
                    .setActionName("actionAfterLoginSuccess")
                    .setParams(jsonObject)
                    .build()
                    .callAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册成功后通知其他组建注册成功
     *
     * @param context    context
     * @param userInfo   用户信息
     * @param serviceCfg 商家信息
     */
    public static void notifyRegisterSuccess(Context context, UserInfo userInfo, ServiceCfg serviceCfg) {
        // Mirrors notifyLoginSuccess but sends actionAfterRegisterSuccess.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("serviceCfg", new Gson().toJson(serviceCfg));
            jsonObject.put("userInfo", new Gson().toJson(userInfo));
            CC.obtainBuilder("BLComponent")
                    .setContext(context)
                    .setActionName("actionAfterRegisterSuccess")
                    .setParams(jsonObject)
                    .build()
                    .callAsync();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
