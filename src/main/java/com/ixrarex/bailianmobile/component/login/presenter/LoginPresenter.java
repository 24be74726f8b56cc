/*
 * Drives password login and the OK authorization login, then hands each logged-in user to
 * GetServiceCfgPresenter. Password login posts the credentials. Certain error codes send the host
 * Activity to a security check page, and other errors show a message. OK login first fetches a URL
 * for the view. Later, requestGetAccreditInfo looks up the authorization by its request id and
 * keeps the third-party id and mobile in static fields. requestQueryBLUserInfo then looks up the
 * matching member and ends in CODE_OK_LOGIN, or in the bind page if none is found. The static
 * fields are shared by all instances and read through the getters.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.CryptoUtil;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.fragment.iview.ILoginView;
import com.ixrarex.bailianmobile.component.login.security.OnSecurityListener;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class LoginPresenter {
    private static final String TAG = "LoginPresenter";

    private WeakReference<Context> mContext;

    private ILoginView loginView;

    public LoginPresenter(Context context, ILoginView iLoginView) {
        this.mContext = new WeakReference<>(context);
        this.loginView = iLoginView;
    }

    /**
     * password is final because the success callback passes the raw value on, so
     * GetServiceCfgPresenter can check its strength.
     */
    public void requestLoginNew(final Activity act, String loginId, final String password, String verifyCode) {
        //传递参数
        JSONObject params = new JSONObject();
        try {
            params.put("channelId", "1");
            params.put("channelid", "1");
            params.put("mobileType", "android");
            params.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            params.put("deviceId", NetworkConfig.deviceNum);

            // The password goes through CryptoUtil.genMD5Str before it is sent; the raw string is
            // kept only for the later strength check.
            params.put("pwd", CryptoUtil.genMD5Str(password));
            params.put("userid", loginId);
            params.put("code", verifyCode);
            params.put("appName", "i百联");
            params.put("sysid", "1103");
            params.put("appVersion", LoginBusinessUtil.getCurrentVersionName(mContext.get()));
            params.put("memberToken","");
            params.put("channellSN","");

        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }

        final String api = "app/member/uesrSecurityLogin.htm";
        NetworkHelper.query(api, params, new NetworkCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult result, UserInfo user) {
                // A null user ends the flow silently; the view gets neither a success nor an error
                // hint.
                if (user == null) {
                    return;
                }

                Logger.d(TAG, "requestLoginNew then:" + user);
                // Passing the password makes the CODE_LOGIN branch run judgePwdStrength after the
                // configuration is saved.
                GetServiceCfgPresenter presenter = new GetServiceCfgPresenter(mContext.get(), loginView, password);
                presenter.requestGetServiceCfg(user, GetServiceCfgPresenter.CODE_LOGIN);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.d(TAG, "requestLoginNew onFailed: " + result.getErrorMessage());
                try {
                    JSONObject errorJson = result.getData();
                    // If resCode (or later verifyJumpUrl or msg) is missing, getString throws and
                    // the catch below only prints the trace, so the view shows no message.
                    String code = errorJson.getString("resCode");
                    // 如果code==001004/0010002/0010003/001006，则跳转验证页面
                    if ("0010002".equals(code) || "0010003".equals(code) || "001004".equals(code) || "001006".equals(code)) {
                        String verifyJumpUrl = errorJson.getString("verifyJumpUrl");
                        loginView.hintMsg("");
                        if (act instanceof OnSecurityListener) {
                            ((OnSecurityListener) act).onSecurityCheck(verifyJumpUrl);
                        }
                    } else {
                        String errorMsg = errorJson.getString("msg");
                        // An empty server message falls back to the generic error string.
                        if (!TextUtils.isEmpty(errorMsg)){
                            loginView.hintMsg(errorMsg);
                        }else {
                            loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    public void requestOkLoginUrl(Fragment fragment) {
        //传递参数
        JSONObject params = new JSONObject();
        try {
            // The request names an upstream method and a callback_url deep link. state is a fixed
            // "1".
            params.put("method", "corgLoginRequest.do");
            params.put("callback_url", "blmodule://login/oklogin");
            params.put("state", "1");
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        final String api = "app/rsa/getAfbUrl.htm";
        NetworkHelper.query(fragment, api, params, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String response) {
                Logger.d(TAG, "requestOkLoginUrl then:" + response);
                // The response arrives as a raw string and is parsed with Gson below.
                afterGetOkLoginUrlSuccess(response);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.d(TAG, "requestOkLoginUrl except:" + result.getErrorMessage());
                loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            }
        });
    }

    private void afterGetOkLoginUrlSuccess(String response) {
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            // Gson returns null for an empty response, which lands here together with a JSON
            // object that lacks retUrl; both show the generic error.
            if (jsonObject != null && jsonObject.has("retUrl")) {
                String retUrl = jsonObject.get("retUrl").getAsString();
                loginView.afterGetOkLoginUrl(retUrl);
            } else {
                loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            }
        } catch (Exception e) {
            // Malformed JSON, or a retUrl that is not a string, throws and also ends in the
            // generic error.
            loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * These three static fields outlive any single presenter. Each call overwrites them, so the
     * getters return the values from the most recent OK login lookup.
     */
    private static String requestId;

    public static String getThirdPartyMobile() {
        return thirdPartyMobile;
    }

    public static String getThirdPartyId() {
        return thirdPartyId;
    }

    public static String getRequestId() {
        return requestId;
    }

    private static String thirdPartyMobile;
    private static String thirdPartyId;
    public void requestGetAccreditInfo(final Fragment fragment, String requestId) {
        // Stores the request id in the static field before the lookup is sent.
        this.requestId = requestId;
        //传递参数
        JSONObject params = new JSONObject();
        try {
            params.put("requestId", requestId);
            // This flow sends sysid "2109", while password login sends "1103".
            params.put("sysid", "2109");
            params.put("platform", "Android");
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        final String api = "app/okCardInfo/queryOkCardLoginInfoByRequestId.htm";
        NetworkHelper.query(fragment, api, params, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String response) {
                Logger.d(TAG, "requestGetAccreditInfo onSuccess:" + response);
                afterGetAccreditInfoSuccess(fragment, response);
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.d(TAG, "requestGetAccreditInfo onFailed:" + result.getErrorMessage());
                loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            }
        });
    }

    private void afterGetAccreditInfoSuccess(Fragment fragment, String response) {
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(response, JsonObject.class);
            // The mobile is optional and is not needed to continue. If it is absent, the previous
            // static value is kept.
            if (jsonObject != null && jsonObject.has("thirdPartyMobile")) {
                thirdPartyMobile = jsonObject.get("thirdPartyMobile").getAsString();
            }
            // Only a present thirdPartyId moves the flow on to the member lookup; without it the
            // generic error is shown.
            if (jsonObject != null && jsonObject.has("thirdPartyId")) {
                thirdPartyId = jsonObject.get("thirdPartyId").getAsString();
                requestQueryBLUserInfo(fragment, thirdPartyId);
            } else {
                loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            }
        } catch (Exception e) {
            loginView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            Logger.e(TAG, e.getMessage());
        }
    }

    private void requestQueryBLUserInfo(final Fragment fragment, String thirdPartyId) {
        //传递参数
        JSONObject params = new JSONObject();
        try {
            params.put("third_party_id_type", "15");
            // The id just stored in the static field is the key for the member lookup.
            params.put("third_party_id", thirdPartyId);
            params.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            params.put("sysid", "2109");
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        }
        final String api = "app/baseinfo/jn/queryByThirdPartyUid.htm";
        NetworkHelper.query(fragment, api, params, new NetworkCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult result, UserInfo userInfo) {
                Logger.d(TAG, "requestQueryBLUserInfo onSuccess");
                // Built without a password, so the CODE_OK_LOGIN path never runs the strength
                // check.
                GetServiceCfgPresenter presenter = new GetServiceCfgPresenter(mContext.get(), loginView);
                presenter.requestGetServiceCfg(userInfo, GetServiceCfgPresenter.CODE_OK_LOGIN);

            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.d(TAG, "requestQueryBLUserInfo onFailed:" + result.getErrorMessage());
                // Any lookup failure is treated as an unbound account. The static third-party id
                // and mobile stay readable through the getters.
                loginView.showBindPage();
            }
        });
    }
}
