/*
 * Drives the registration screen of an IRegisterView through a chain of network requests.
 * requestCheckPhoneUnique must succeed before a verification code is sent, either by SMS or by
 * voice, depending on its flag. requestRegister then submits the account together with device data
 * and any channel attribution returned by a component call. On success it hands the returned user
 * to GetServiceCfgPresenter. The remaining public methods are independent: one fetches a binding
 * URL for the stored user, and one loads a single advertisement resource. All callbacks share the
 * weakly held context and the view given to the constructor.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.OtherResourceBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.ResourceBean;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.ApkUtil;
import cn.com.ixrarex.bailianmobile.libs.util.CryptoUtil;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.fragment.iview.IRegisterView;
import com.ixrarex.bailianmobile.component.login.util.LoginBusinessUtil;
import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter {
    private static final String TAG = "RegisterPresenter";
    /**
     * Weak so a pending request does not pin the context; callbacks call get() only when they run.
     */
    private WeakReference<Context> mContext;

    private IRegisterView registerView;

    public RegisterPresenter(Context context, IRegisterView registerView) {
        this.mContext = new WeakReference<>(context);
        this.registerView = registerView;
    }

    /**
     * Entry point for code delivery: the phone must pass the uniqueness check first, and only its
     * onSuccess triggers the actual send.
     */
    public void requestCheckPhoneUnique(final Fragment fragment, final String mobilePhoneNum, final boolean getVoiceSms) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginId", mobilePhoneNum);
            jsonObject.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            jsonObject.put("sysid", "1103");
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        NetworkHelper.query(fragment, "app/login/checkPhoneUnique.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                // With getVoiceSms true the voice call is requested and no countdown starts. With
                // false the countdown starts and the SMS code is requested.
                if (getVoiceSms) {
                    requestVoiceSms(fragment,mobilePhoneNum);
                } else {
                    // The countdown starts before the SMS request is even sent, so it runs whether
                    // or not that request later succeeds.
                    registerView.startSmsCountDown();
                    requestGetSmsCode(fragment,mobilePhoneNum);
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                registerView.hintMsg(result.getErrorMessage());
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * Private because it is reached only after the uniqueness check; the number is trimmed here,
     * unlike in the check itself.
     */
    private void requestGetSmsCode(Fragment fragment, String mobilePhoneNum) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobilePhoneNum.trim());
            jsonObject.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            jsonObject.put("sysid", "1103");
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        NetworkHelper.query(fragment, "app/login/sendRegisterCode.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                registerView.hintMsg(mContext.get().getResources().getString(R.string.login_get_sms_code_success));
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // Prefers the server's message and falls back to the generic hint only when that
                // message is empty or null.
                if (!TextUtils.isEmpty(result.getErrorMessage())) {
                    registerView.hintMsg(result.getErrorMessage());
                } else {
                    registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * The password is trimmed before both hashing and strength judging. For example, " abc123 " is
     * sent as the MD5 of "abc123", and its strength is judged on "abc123".
     */
    public void requestRegister(Fragment fragment, String mobilePhoneNum, String password, String smsCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginId", mobilePhoneNum.trim());
            jsonObject.put("mobile", mobilePhoneNum.trim());
            jsonObject.put("password", CryptoUtil.genMD5Str(password.trim()));
            jsonObject.put("smsCode", smsCode);
            jsonObject.put("pwdStrength", LoginBusinessUtil.getJudgeStrength(password.trim()));
            jsonObject.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            jsonObject.put("sysid", "1103");
            jsonObject.put("snNo", NetworkConfig.deviceNum);
            jsonObject.put("loginIp", LoginPhoneUtil.getLocalHostIp());
            jsonObject.put("appVersion", ApkUtil.getCurrentVersionName(mContext.get()));
            jsonObject.put("channellSN", "");
            jsonObject.put("mobileType", "android");
            jsonObject.put("appMobileType", "android");
            jsonObject.put("afbProtocal", "1");

            // Synchronous call to the channel component; its attribution fields are added only
            // when the call succeeds with data. optString turns any missing key into an empty
            // string rather than an exception.
            CCResult result = CC.obtainBuilder("BLChannelComponent")
                    .setActionName("channel")
                    .build().call();
            if (result.isSuccess() && result.getData() != null) {
                JSONObject jsonObject1 = result.getData();
                jsonObject.put("shopId", jsonObject1.optString("store_id"));
                jsonObject.put("orgId", jsonObject1.optString("buid"));
                jsonObject.put("adChannel", jsonObject1.optString("adverChannel"));
                jsonObject.put("adId", jsonObject1.optString("ads_uid"));
                jsonObject.put("putonNum", jsonObject1.optString("batch_id"));
            }
        } catch (JSONException e) {
            // A JSONException stops the remaining puts, but the request below is still sent with
            // whatever fields were already set.
            Logger.e(TAG, e.getMessage());
        }
        // Unlike the other requests, this goes through the open-API entry with a method name and
        // parses the reply as UserInfo.
        NetworkHelper.queryOpenApi(fragment, "bl.app.member.appWeixinRegister", jsonObject, new NetworkCallback<UserInfo>() {
            @Override
            public void onSuccess(@NonNull CCResult result, UserInfo data) {
                // Registration does not finish here: the new user is passed on with mode 2, and
                // the view is updated from that presenter.
                final GetServiceCfgPresenter getServiceCfgPresenter = new GetServiceCfgPresenter(mContext.get(), registerView);
                getServiceCfgPresenter.requestGetServiceCfg(data, 2);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                if (!TextUtils.isEmpty(result.getErrorMessage())) {
                    registerView.hintMsg(result.getErrorMessage());
                } else {
                    registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }


    public void requestGetOkBindUrl(Fragment fragment) {
        // Requires a stored user, since its fields are read without a null check.
        UserInfo userInfo = SpUserInfo.getInstance().getUserInfo(mContext.get());
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("thd_usr_id", userInfo.mobile);
            jsonObject.put("thd_usr_no", userInfo.encode_memberId);
            jsonObject.put("method", "corgBindRequest.do");
            jsonObject.put("callback_url", "blmodule://login/okbind");
            jsonObject.put("state", "1");
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
        // Success passes the raw string on for parsing; every failure shows only the generic hint,
        // without the server's message.
        NetworkHelper.query(fragment, "app/rsa/getAfbUrl.htm", jsonObject, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                afterGetOkBindUrlSuccess(data);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * Parses the reply with Gson and passes on retUrl only when it exists. A null parse result, a
     * missing key or any exception, such as malformed JSON, all end in the generic hint.
     */
    private void afterGetOkBindUrlSuccess(String data) {
        try {
            Gson gson = new Gson();
            JsonObject jsonObject = gson.fromJson(data, JsonObject.class);
            if (jsonObject != null && jsonObject.has("retUrl")) {
                registerView.afterGetOkBindUrl(jsonObject.get("retUrl").getAsString());
            } else {
                registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            }
        } catch (Exception e) {
            registerView.hintMsg(mContext.get().getResources().getString(R.string.login_custom_error_hint_msg));
            Logger.e(TAG, e.getMessage());
        }
    }

    /**
     * The body asks for one other-resource by id and sends an empty activity array alongside it.
     */
    public void requestResource(Fragment fragment, String resourceId) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject otherJson = new JSONObject();
            otherJson.put("resourceId", resourceId);
            jsonObject.put("otherresource", otherJson);
            jsonObject.put("activity", new JSONArray());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        NetworkHelper.query(fragment, "app/site/queryAdDeploy.htm", jsonObject, new NetworkCallback<ResourceBean>() {
            @Override
            public void onSuccess(@NonNull CCResult result, ResourceBean data) {
                Logger.d(TAG, "requestResource onSuccess:");
                // Only the first advertisement of the first resource group is used. When data is
                // null or the group list is empty, neither onHaveResource nor onNoResource is
                // called.
                if (data != null) {
                    List<OtherResourceBean> otherList = data.otherResource;
                    if (otherList != null && otherList.size() > 0) {
                        List<AdvListBean> advList = otherList.get(0).advList;
                        if (advList != null && advList.size() > 0) {
                            AdvListBean advTemp = advList.get(0);
                            registerView.onHaveResource(advTemp);
                        } else {
                            registerView.onNoResource();
                        }
                    }
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.d(TAG, "requestResource onFailed:" + result.getErrorMessage());
                // Any failure is treated as having no resource, so the view never sees an error
                // message here.
                registerView.onNoResource();
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

    /**
     * 请求语音验证码
     *
     * @param mobilePhoneNum
     */
    private void requestVoiceSms(Fragment fragment, String mobilePhoneNum) {
        // The body carries only the untrimmed number, with no timestamp or sysid, unlike the SMS
        // code request.
        JSONObject j = new JSONObject();
        try {
            j.put("mobile", mobilePhoneNum);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NetworkHelper.query(fragment, "app/memberVoiceIC/memberVoiceIdentifyCode.htm", j, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                registerView.onVoiceSmsSuccess();
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // The server message is shown as is, even if it is empty.
                registerView.hintMsg(result.getErrorMessage());
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }
}
