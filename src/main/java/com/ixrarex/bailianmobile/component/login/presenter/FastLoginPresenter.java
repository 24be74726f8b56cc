/*
 * Handles login by mobile number and SMS code: requestSmsCode has a code sent, and
 * requestFastLogin submits it with device, network and app-version details. The code request goes
 * through NetworkHelper.query with an .htm path. The login call uses queryOpenApi with a method
 * name instead. Failures become text on the IFastLoginView, and a successful login passes the
 * UserInfo to GetServiceCfgPresenter.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.ApkUtil;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IFastLoginView;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速登录
 */
public class FastLoginPresenter {
    private static final String TAG = "FastLoginPresenter";
    /**
     * Held weakly; dereferenced both while building the login body and inside callbacks.
     */
    private WeakReference<Context> mContext;
    private IFastLoginView fastLoginView;


    public FastLoginPresenter(Context context, IFastLoginView fastLoginView) {
        mContext = new WeakReference<>(context);
        this.fastLoginView = fastLoginView;
    }

    /**
     * 请求获取短信验证码
     */
    public void requestSmsCode(final Fragment fragment, String mobile) {
        // mobile must be non-null since it is trimmed. A JSONException is only logged, and the
        // request still goes out.
        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("mobile", mobile.trim());
            reqBody.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            reqBody.put("sysid", "1103");

        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        NetworkHelper.query(fragment, "app/myInformation/sendRegisterOrLoginValidateCodeMessage.htm", reqBody, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                Logger.i(TAG, "onSuccess:" + data);

                // The returned data is only logged; the view just gets the fixed success string.
                fastLoginView.hintMsg(mContext.get().getResources().getString(R.string.login_get_sms_code_success));
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.i(TAG, "onFailed:" + result.getErrorMessage());
                // When the result still reports isSuccess, its error message is shown; otherwise
                // the generic resource string is shown.
                if (result.isSuccess()) {
                    fastLoginView.hintMsg(result.getErrorMessage());
                } else {
                    fastLoginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }


    /**
     * 快速登录请求
     *
     * @param mobile
     * @param smsCode
     */
    public void requestFastLogin(final Fragment fragment, String mobile, String smsCode) {
        // mobile is not trimmed here, unlike in requestSmsCode.
        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("mobile", mobile);
            reqBody.put("smsCode", smsCode);
            reqBody.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            reqBody.put("appName", "i\u767e\u8054");
            reqBody.put("sysid", "1103");
            reqBody.put("mobileType", "android");
            // snNo and loginIp come from NetworkConfig.deviceNum and
            // LoginPhoneUtil.getLocalHostIp, read when the body is built.
            reqBody.put("snNo", NetworkConfig.deviceNum);
            reqBody.put("loginIp", LoginPhoneUtil.getLocalHostIp());
            reqBody.put("channellSN", "");
            // The weak context is dereferenced here, during body building, not only in the
            // callbacks.
            reqBody.put("appVersion", ApkUtil.getCurrentVersionName(mContext.get()));
            reqBody.put("channelId", "1");
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        // Sent through queryOpenApi with a method name rather than an .htm path like the other
        // requests.
        NetworkHelper.queryOpenApi(fragment, "bl.app.member.loginBySmsCode", reqBody, new NetworkCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult result, UserInfo data) {
                // Code 1 is passed with the returned user; the bind flow passes 4.
                new GetServiceCfgPresenter(mContext.get(), fastLoginView)
                        .requestGetServiceCfg(data, 1);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (result.isSuccess()) {
                    fastLoginView.hintMsg(result.getErrorMessage());
                } else {
                    // Context.getString reads the same resource that the other presenters fetch
                    // through getResources().getString.
                    fastLoginView.hintMsg(mContext.get().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }
}
