/*
 * Drives account binding by SMS code: requestSmsCode asks the server to send a code to a mobile
 * number, and requestBindAfb submits that code together with third-party values read from
 * LoginPresenter's static getters. Both methods build a JSONObject body and send it through
 * NetworkHelper.query with the caller's fragment. Failures are reported to the IAccountBindView as
 * text. A successful bind hands the returned UserInfo to a new GetServiceCfgPresenter, which
 * receives the same view and the code 4.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IAccountBindView;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountBindPresenter {
    private static final String TAG = "AccountBindPresenter";

    /**
     * Held weakly so the presenter does not keep the Context alive; each callback calls get() only
     * when it needs a resource string.
     */
    private WeakReference<Context> mContext;
    private IAccountBindView accountBindView;

    public AccountBindPresenter(Context context, IAccountBindView accountBindView) {
        mContext = new WeakReference<>(context);
        this.accountBindView = accountBindView;
    }

    /**
     * 请求获取短信验证码
     */
    public void requestSmsCode(final Fragment fragment, String mobile) {
        // The mobile must be non-null because it is trimmed. A JSONException is only logged, and
        // the request is still sent with whatever fields were already put.
        JSONObject reqBody = new JSONObject();
        try {
            reqBody.put("mobile", mobile.trim());
            reqBody.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            reqBody.put("sysid", "1103");
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        // The same endpoint and sysid are used by FastLoginPresenter.requestSmsCode.
        NetworkHelper.query(fragment, "app/myInformation/sendRegisterOrLoginValidateCodeMessage.htm", reqBody, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                Logger.i(TAG, "onSuccess:" + data);
                // Success shows only a fixed resource string; the returned data is just logged.
                accountBindView.hintMsg(mContext.get().getResources().getString(R.string.login_get_sms_code_success));
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.i(TAG, "onFailed:" + result.getErrorMessage());
                // When the result still reports isSuccess, its own error message is shown;
                // otherwise the generic login_custom_error_hint_msg string is shown.
                if (result.isSuccess()) {
                    accountBindView.hintMsg(result.getErrorMessage());
                } else {
                    accountBindView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * 请求绑定
     */
    public void requestBindAfb(final Fragment fragment, String loginId, String smsCode) {
        JSONObject reqBody = new JSONObject();
        try {
            // Third-party id, third-party mobile and request id are read from LoginPresenter's
            // static getters at the moment the body is built. loginId is sent untrimmed as both
            // loginId and mobile.
            reqBody.put("third_party_id", LoginPresenter.getThirdPartyId());
            reqBody.put("smsCode", smsCode);
            reqBody.put("loginId", loginId);
            reqBody.put("sysid", "2109");
            reqBody.put("loginType", "code");
            reqBody.put("mobile", loginId);
            reqBody.put("third_party_mobile", LoginPresenter.getThirdPartyMobile());
            reqBody.put("third_party_id_type", "15");//AFB
            reqBody.put("requestId", LoginPresenter.getRequestId());
            reqBody.put("platform", "Android");
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        NetworkHelper.query(fragment, "app/myInformation/registerAndLoginWithThirdPartyUidByCode.htm", reqBody, new NetworkCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult result, UserInfo data) {
                // The returned UserInfo goes to a new GetServiceCfgPresenter with code 4, where
                // fast login passes 1. This presenter itself shows nothing on success.
                new GetServiceCfgPresenter(mContext.get(), accountBindView)
                        .requestGetServiceCfg(data, 4);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (result.isSuccess()) {
                    accountBindView.hintMsg(result.getErrorMessage());
                } else {
                    accountBindView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

}
