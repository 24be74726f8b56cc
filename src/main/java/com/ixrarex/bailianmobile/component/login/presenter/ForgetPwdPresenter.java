/*
 * Resets a forgotten password in two requests: requestGetSmsCode has a code sent to the mobile,
 * and requestResetPwd posts the new password with that code. Both build JSONObject bodies and call
 * NetworkHelper.query with the caller's fragment, reporting outcomes to the IForgetPwdView. Only
 * the reset call reports success through hintResetPwdSuccess; the code request reports success as
 * a message string.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IForgetPwdView;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码
 */
public class ForgetPwdPresenter {
    private static final String TAG = "ForgetPwdPresenter";
    /**
     * Held weakly; callbacks call get() to read resource strings.
     */
    private WeakReference<Context> mContext;
    private IForgetPwdView forgetPwdView;

    public ForgetPwdPresenter(Context context, IForgetPwdView forgetPwdView) {
        mContext = new WeakReference<>(context);
        this.forgetPwdView = forgetPwdView;
    }

    /**
     * 请求获取短信验证码
     *
     * @param fragment
     * @param mobile
     */
    public void requestGetSmsCode(final Fragment fragment, String mobile) {
        // mobile must be non-null because it is trimmed. A JSONException is only logged, and the
        // request is still sent.
        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("mobile", mobile.trim());
            reqBody.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            reqBody.put("sysid", "1103");

        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        // Uses app/login/sendValidateCode.htm, not the register-or-login endpoint that the bind
        // and fast-login presenters call.
        NetworkHelper.query(fragment, "app/login/sendValidateCode.htm", reqBody, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                forgetPwdView.hintMsg(mContext.get().getResources().getString(R.string.login_get_sms_code_success));
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // A failure that does not report isSuccess shows nothing here, whereas
                // requestResetPwd falls back to the generic string.
                if (result.isSuccess()) {
                    forgetPwdView.hintMsg(result.getErrorMessage());
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * 请求重置密码
     *
     * @param fragment
     * @param mobile
     * @param password
     * @param smsCode
     */
    public void requestResetPwd(Fragment fragment, String mobile, String password, String smsCode) {
        // mobile must be non-null. The password is sent as given, alongside a strength value that
        // LoginBusinessUtil.getJudgeStrength derives from it.
        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("mobile", mobile.trim());
            reqBody.put("password", password);
            reqBody.put("smsCode", smsCode);
            reqBody.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            reqBody.put("pwdStrength", LoginBusinessUtil.getJudgeStrength(password));
            reqBody.put("sysid", "1103");
            // Device number and local IP are read when the body is built, as in fast login.
            reqBody.put("snNo", NetworkConfig.deviceNum);
            reqBody.put("loginIp", LoginPhoneUtil.getLocalHostIp());
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        NetworkHelper.query(fragment, "app/login/resetPassword.htm", reqBody, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                // The response data is ignored; the view is told only that the reset succeeded.
                forgetPwdView.hintResetPwdSuccess();
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // When the result still reports isSuccess, its message is shown; otherwise the
                // generic error string is shown.
                if (result.isSuccess()) {
                    forgetPwdView.hintMsg(result.getErrorMessage());
                } else {
                    forgetPwdView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }
}
