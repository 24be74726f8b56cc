/*
 * Fetches the service configuration, saves it, then finishes whichever login, registration or bind
 * flow started it. The `code` argument picks that flow. A caller builds the presenter with the one
 * view that flow needs and calls requestGetServiceCfg. The network callback then goes to
 * afterGetServiceCfgSuccess or afterGetServiceCfgFailed, and both switch on the same code. On
 * CODE_LOGIN with a stored password, a strength check runs after the login is reported. It may
 * send an updated strength value to the server.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.ServiceCfg;
import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.LoginComponent;
import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.common.SpServiceCfg;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IAccountBindView;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IFastLoginView;
import com.ixrarex.bailianmobile.component.login.fragment.iview.ILoginView;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IRegisterView;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取服务配置的Presenter。
 */
public class GetServiceCfgPresenter {

    /**
     * CODE_DEFAULT matches no case, so on success only the configuration is saved, and on failure
     * nothing happens.
     */
    public static final int CODE_DEFAULT = -1;
    //登录
    public static final int CODE_LOGIN = 0;
    //快捷登录
    static final int CODE_FAST_LOGIN = 1;
    //注册成功
    static final int CODE_REGISTER = 2;
    //ok登录
    static final int CODE_OK_LOGIN = 3;
    //绑定成功
    static final int CODE_OK_BIND = 4;

    private static final String TAG = "GetServiceCfgPresenter";

    /**
     * Held weakly so the presenter does not keep the context alive; get() returns null once the
     * context is collected, and the methods below pass that result straight on.
     */
    private WeakReference<Context> mContext;

    /**
     * Exactly one of the view fields is set, depending on the constructor used. Each code reads
     * only its own view, so e.g. CODE_FAST_LOGIN needs the IFastLoginView constructor, or
     * fastLoginView is null when the switch reaches it.
     */
    private ILoginView loginView;

    private IRegisterView registerView;

    private IAccountBindView accountBindView;

    private IFastLoginView fastLoginView;

    /**
     * Set only by the three-argument constructor and read only in the CODE_LOGIN branch to start
     * the strength check.
     */
    private String memberPwd;


    public GetServiceCfgPresenter(Context context) {
        this.mContext = new WeakReference<>(context);
    }

    public GetServiceCfgPresenter(Context context, IRegisterView iRegisterView) {
        this.mContext = new WeakReference<>(context);
        this.registerView = iRegisterView;
    }


    public GetServiceCfgPresenter(Context context, ILoginView iLoginView, String pwd) {
        this.mContext = new WeakReference<>(context);
        this.loginView = iLoginView;
        this.memberPwd = pwd;
    }

    public GetServiceCfgPresenter(Context context, ILoginView iLoginView) {
        this.mContext = new WeakReference<>(context);
        this.loginView = iLoginView;
    }

    public GetServiceCfgPresenter(Context context, IFastLoginView iFastLoginView) {
        this.mContext = new WeakReference<>(context);
        this.fastLoginView = iFastLoginView;
    }

    public GetServiceCfgPresenter(Context context, IAccountBindView iAccountBindView) {
        this.mContext = new WeakReference<>(context);
        this.accountBindView = iAccountBindView;
    }

    /**
     * 获取服务配置。
     * @param code 登录、注册区分
     * @param userInfo 用户信息实体
     */
    public void requestGetServiceCfg(final UserInfo userInfo, final int code) {
        final String api = "app/login/getUrlAll.htm";
        // The configuration endpoint is queried with an empty parameter string.
        String params = "";
        NetworkHelper.query(api, params, new NetworkCallback<ServiceCfg>() {
            @Override
            public void onSuccess(@NonNull CCResult result, ServiceCfg cfg) {
                // userInfo and code are the final arguments captured from requestGetServiceCfg.
                afterGetServiceCfgSuccess(userInfo, code, cfg);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                afterGetServiceCfgFailed(userInfo, code);
            }
        });
    }

    /**
     * 获取服务配置成功后的动作
     * @param code 登录、注册区分
     * @param userInfo 用户信息实体
     * @param serviceCfg 服务配置
     */
    public void afterGetServiceCfgSuccess(UserInfo userInfo, int code, ServiceCfg serviceCfg) {
        // Saved before the switch, so the configuration is stored for every code, including
        // unknown ones.
        SpServiceCfg.getInstance().saveServiceCfg(mContext.get(), serviceCfg);
        switch (code) {
            //登录
            case CODE_LOGIN:
                // The user is persisted before the view and LoginComponent are told.
                // ifChangePwdStrength later reads this record back from SpUserInfo, so this order
                // matters for the strength update.
                SpUserInfo.getInstance().saveUserInfo(mContext.get(), userInfo);
                loginView.hintLoginSuccess();
                LoginComponent.notifyLoginSuccess(mContext.get(), userInfo, serviceCfg);
                // Null or empty memberPwd skips both judgePwdStrength and the server update that
                // follows it.
                if(!TextUtils.isEmpty(memberPwd)){
                    judgePwdStrength(memberPwd);
                }
                break;
            //快速登录
            case CODE_FAST_LOGIN:
                SpUserInfo.getInstance().saveUserInfo(mContext.get(), userInfo);
                fastLoginView.hintLoginSuccess();
                LoginComponent.notifyLoginSuccess(mContext.get(), userInfo, serviceCfg);
                break;
            //注册成功
            case CODE_REGISTER:
                SpUserInfo.getInstance().saveUserInfo(mContext.get(), userInfo);
                registerView.hintRegisterSuccess();
                LoginComponent.notifyRegisterSuccess(mContext.get(), userInfo, serviceCfg);
                break;
            //ok登录
            case CODE_OK_LOGIN:
                SpUserInfo.getInstance().saveUserInfo(mContext.get(), userInfo);
                // OK login tells the view hintSuccessAndFinish instead of hintLoginSuccess; saving
                // and notifying are the same as a normal login.
                loginView.hintSuccessAndFinish();
                LoginComponent.notifyLoginSuccess(mContext.get(), userInfo, serviceCfg);
                break;
            case CODE_OK_BIND:
                SpUserInfo.getInstance().saveUserInfo(mContext.get(), userInfo);
                accountBindView.hintLoginSuccess();
                LoginComponent.notifyLoginSuccess(mContext.get(), userInfo, serviceCfg);
                break;
            default:
                break;
        }
    }

    /**
     * 获取服务配置失败
     * @param code 登录、注册区分
     * @param userInfo 用户信息
     */
    private void afterGetServiceCfgFailed(UserInfo userInfo, int code) {
        // A failed configuration fetch never saves the configuration or the user, so no branch
        // here logs anyone in.
        switch (code) {
            //登录
            case CODE_LOGIN:
                loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                break;
            //快速登录
            case CODE_FAST_LOGIN:
                fastLoginView.hintMsg(mContext.get().getString(R.string.login_custom_error_hint_msg));
                break;
            //注册成功
            case CODE_REGISTER:
                // The account already exists at this point, so the user is sent to login, and the
                // member name is prefilled with the mobile number when one is present.
                registerView.toLogin();
                if (userInfo != null && !TextUtils.isEmpty(userInfo.mobile)) {
                    SpUserInfo.getInstance().setMemberName(mContext.get(), userInfo.mobile);
                }
                break;
            //ok登录失败
            case CODE_OK_LOGIN:
                // A failed OK login falls back to the bind page, the same target LoginPresenter
                // uses when no matching member is found.
                loginView.showBindPage();
                break;
            case CODE_OK_BIND:
                accountBindView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                break;
            default:
                break;
        }
    }

    /**
     * 判断登录密码强度
     *
     * @param password 登录密码
     */
    public void judgePwdStrength(String password) {
        // Weak if the password is all digits (this pattern also matches ""), all lowercase, all
        // uppercase, only non-word non-space characters, or under 9 characters. "abcdefghij" hits
        // the lowercase test and shows the hint; "abc12345XY" fails every test and finishes the
        // page.
        boolean pwd1 = password.matches("^[0-9]*$");
        boolean pwd2 = password.matches("^[a-z]+$");
        boolean pwd3 = password.matches("^[A-Z]+$");
        boolean pwd4 = password.matches("[^\\w\\s]+");
        boolean pwd5 = password.length() < 9;
        if (pwd1 || pwd2 || pwd3 || pwd4 || pwd5) {
            loginView.hintPwdStrength();
        } else {
            loginView.finishPage();
        }
        // Runs on both branches, so the server may be updated whether or not the hint was shown.
        ifChangePwdStrength(password);
    }

    /**
     * 判断是否需要改变密码强度
     * @param password 登录密码
     */
    private void ifChangePwdStrength(String password) {

        // Reads back the user that the CODE_LOGIN branch saved just before calling
        // judgePwdStrength.
        UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(mContext.get());
        String memberToken = userInfo.member_token;
        String pwdStrength = userInfo.pwdStrength;

        String getLocationPwdStength = LoginBusinessUtil.getLocationPwdStength(password);
        // A request is sent only when the locally computed strength differs from the value stored
        // for the user; a matching value means no network call.
        if (!getLocationPwdStength.equals(pwdStrength)) {
            requestChangePwdStrength(memberToken, getLocationPwdStength);
        }
    }

    /**
     * 使用新密码强度
     * @param memberToken memberToken
     * @param getLocationPwdStength 密码强度
     */
    private void requestChangePwdStrength(String memberToken, String getLocationPwdStength) {

        // If a put throws, the error is logged and the request is still sent with whatever keys
        // were already added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("member_token", memberToken);
            jsonObject.put("pwdStrength", getLocationPwdStength);
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        final String api = "app/memberCenter/updatePwdStrength.htm";

        // All callbacks are empty, so the outcome is never reported to a view and the stored user
        // record is left as it was.
        NetworkHelper.query(api, jsonObject, new NetworkCallback<Object>() {
            @Override
            public void onSuccess(@NonNull CCResult result, Object obj) {
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
            }
        });

    }

}
