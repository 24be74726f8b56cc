/*
 * Sends the SMS-code login and code-resend requests for the code-entry screen and reports each
 * reply to the view, tagged with the endpoint path so one pair of view callbacks can tell the two
 * apart. Both go through request, which wraps the parameter map in a JSONObject, passes it to
 * ApiManager.queryYkApi and records the returned call so cancelAllApiCall can stop it.
 * queryResource uses NetworkHelper instead and passes only the first advert of the first resource
 * group to the view.
 */
package com.ixrarex.yike.login.presenter;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.login.common.BasePresenter;
import com.ixrarex.yike.login.entity.LoginResourceEntity;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class CheckSmsCodePresenter implements BasePresenter {
    private ICheckSmsCodeView iCheckSmsCodeView;
    /**
     * Created by the first putApiCall and only appended to, so cancelAllApiCall walks every call
     * started since construction.
     */
    private List<ApiCall> apiCalls;

    public CheckSmsCodePresenter(ICheckSmsCodeView iCheckSmsCodeView) {
        this.iCheckSmsCodeView = iCheckSmsCodeView;
    }

    /**
     * The phone number goes in both loginId and mobile; the other ids are fixed strings sent
     * unchanged.
     */
    public void login(String phoneNo, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channelId", "1");
        params.put("loginId", phoneNo);
        params.put("mobile", phoneNo);
        params.put("orgId", "3110");
        params.put("smsCode", code);
        params.put("sysid", "2110");
        request("/account/loginWithSmsCode.htm", params);
    }


    @Override
    public void putApiCall(ApiCall apiCall) {
        if (apiCalls == null) {
            apiCalls = new ArrayList<>();
        }
        apiCalls.add(apiCall);
    }

    @Override
    public void cancelAllApiCall() {
        if (apiCalls != null) {
            for (ApiCall apiCall : apiCalls) {
                // Null entries are skipped, since putApiCall stores whatever queryYkApi returned.
                if (apiCall != null) {
                    apiCall.cancel();
                }
            }
        }
    }

    @Override
    public void start() {

    }

    public void querySmsCode(String phoneNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNo);
        params.put("sysid", "2210");
        request("/account/sendRegisterOrLoginValidateCodeMessage.htm", params);

    }

    /**
     * Both callbacks hand url back unchanged, so the view must switch on the same literals used by
     * login and querySmsCode; an error reports the exception message, which can be null.
     */
    private void request(final String url, HashMap<String, Object> params) {
        putApiCall(ApiManager.queryYkApi(url, new JSONObject(params), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                iCheckSmsCodeView.LoginSuccess(url, response);
            }

            @Override
            public void onError(Exception e) {
                iCheckSmsCodeView.LoginFail(url, e.getMessage());
            }
        }));
    }

    public void queryResource() {
        //{"activity":[],"otherresource":{"resourceId":"3010025"}}

        JsonObject otherresource = new JsonObject();
        otherresource.addProperty("resourceId", "3010025");
        JsonObject jsonObject = new JsonObject();
        jsonObject.add("activity", new JsonArray());
        jsonObject.add("otherresource", otherresource);

        NetworkHelper.query("app/site/queryAdDeploy.htm", jsonObject.toString(), new NetworkCallback<LoginResourceEntity>() {
            @Override
            public void onSuccess(@NonNull CCResult result, LoginResourceEntity entity) {
                try {
                    // A null or empty list at either level throws here and is caught, so the view
                    // hears only when both first elements exist; e.g. an empty otherResource list
                    // raises IndexOutOfBoundsException, which is just printed.
                    YkResourceEntity ykResourceEntity = entity.otherResource.get(0).advList.get(0);
                    iCheckSmsCodeView.queryResourceSuccess(ykResourceEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(@NonNull CCResult result) {

            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }
        });
    }

}
