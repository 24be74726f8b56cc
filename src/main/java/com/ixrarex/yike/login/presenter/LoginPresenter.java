/*
 * Asks the server to text a login code to a phone number and forwards the reply to the phone-entry
 * view, tagged with the endpoint path. Each call is kept in a list so cancelAllApiCall can cancel
 * it.
 */
package com.ixrarex.yike.login.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.ixrarex.yike.login.common.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class LoginPresenter implements BasePresenter {
    private ILoginView view;
    private List<ApiCall> apiCalls;

    public LoginPresenter(ILoginView iLoginView) {
        this.view = iLoginView;
    }

    /**
     * The sysid is a fixed string sent unchanged; the view's LoginSuccess and LoginFail switch on
     * this same path literal.
     */
    public void querySmsCode(String phoneNumber) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("sysid", "2210");
        request("/account/sendRegisterOrLoginValidateCodeMessage.htm", params);
    }

    /**
     * Wraps the map in a JSONObject and records the call, as the code-entry presenter does;
     * failures pass the exception message, which can be null.
     */
    private void request(final String url, HashMap<String, Object> params) {
        putApiCall(ApiManager.queryYkApi(url, new JSONObject(params), new ApiCallback<String>() {
            @Override
            public void onSuccess(String response) {
                view.LoginSuccess(url, response);
            }

            @Override
            public void onError(Exception e) {
                view.LoginFail(url,e.getMessage());
            }
        }));
    }

    @Override
    public void start() {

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
                if (apiCall != null) {
                    apiCall.cancel();
                }
            }
        }
    }
}
