/*
 * Logs out the current member by sending the stored member token to an open API method. On success
 * it clears the locally saved user. The outcome goes back to the component call named by callId,
 * when one was given.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class LogoutPresenter {

    private static final String TAG = "LogoutPresenter";

    private WeakReference<Context> mContext;

    /**
     * Id of the CC call waiting for the result; null or empty means no callback is sent.
     */
    private String callId;


    public LogoutPresenter(Context context, String callId) {
        this.mContext = new WeakReference<>(context);
        this.callId = callId;
    }

    /**
     * 请求退出登录。
     */
    public void requestLogout() {
        // With no saved user, the token stays empty and the logout request is still sent.
        String member_token = "";
        if (SpUserInfo.getInstance().getUserInfo(mContext.get()) != null) {
            member_token = SpUserInfo.getInstance().getUserInfo(mContext.get()).member_token;
        }
        //传递参数
        JSONObject params = new JSONObject();
        try {
            params.put("member_token",member_token);
            params.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            params.put("sysid","1103");
        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }

        final String api = "bl.app.member.logOff";
        // Uses queryOpenApi with a method name instead of a relative path like the other
        // presenters.
        NetworkHelper.queryOpenApi(api, params, new NetworkCallback<String>() {
            @Override
            public void onSuccess(@NonNull CCResult result, String data) {
                Logger.d(TAG, "requestLogout onSuccess: " + data);
                // Local user data is cleared only after the server confirms; on failure the user
                // stays saved locally.
                SpUserInfo.getInstance().cleanUserInfo(mContext.get());

                if (!TextUtils.isEmpty(callId)){
                    //返回退出成功结果，刷新页面UI
                    CC.invokeCallback(callId, CCResult.success(null));
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.d(TAG, "requestLogout onFailed: " + result.getErrorMessage());

                // The waiting caller receives an error result with no data, so it can tell failure
                // from success.
                if (!TextUtils.isEmpty(callId)){
                    //返回退出失败结果，刷新页面UI
                    CC.invokeCallback(callId, CCResult.error(null));
                }
            }
        });
    }

}
