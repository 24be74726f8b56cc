/*
 * Holds standalone network helpers: a banner query for one ad resource, building password login
 * parameters, a form post to the pay URL, and starting the dynamic key setup. The class keeps no
 * state besides its log tag, and no method depends on another being called first.
 */
package com.ixrarex.bailianmobile.component.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.OtherResourceBean;
import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.ResourceBean;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.DynamicKeyManager;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.util.CryptoUtil;
import cn.com.ixrarex.bailianmobile.libs.util.DateUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.util.LoginPhoneUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainPresenter {
    private static final String TAG = "MainPresenter";

    public void requestBanner() {
        JSONObject params = new JSONObject();
        try {
            JSONObject resourceId = new JSONObject();
            // Asks for the single other-resource slot "8250", with an empty activity array.
            resourceId.put("resourceId", "8250");
            params.put("otherresource", resourceId);
            params.put("activity", new JSONArray());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        final String api = "app/site/queryAdDeploy.htm";
        NetworkHelper.query(api, params, new NetworkCallback<ResourceBean>() {
            @Override
            public void onSuccess(@NonNull CCResult result, ResourceBean resourceBean) {
                // A null bean, a null list or an empty list are all skipped; only the first
                // entry's advList is read.
                if(resourceBean != null){
                    List<OtherResourceBean> otherResource = resourceBean.otherResource;
                    if(otherResource != null && otherResource.size() > 0){
                        List<AdvListBean> advList = otherResource.get(0).advList;

                    }
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {

            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Logger.d(TAG, "requestBanner onFailed:" + result.getErrorMessage());

            }
        });
    }

    public void requestLogin(String loginId, String pwd) {
        //传递参数
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("loginId", loginId);
            // The password goes through CryptoUtil.genMD5Str, as in
            // LoginPresenter.requestLoginNew.
            jsonObject.put("password", CryptoUtil.genMD5Str(pwd));
            jsonObject.put("timestamp", DateUtil.getCurrentTimeInString(DateUtil.COMPLETE_FORMAT_FOUR));
            jsonObject.put("appName", "i百联");
            jsonObject.put("sysid", "1103");
            jsonObject.put("snNo", NetworkConfig.deviceNum);
            jsonObject.put("loginIp", LoginPhoneUtil.getLocalHostIp());
            // appVersion is a fixed literal here, while LoginPresenter reads it through
            // LoginBusinessUtil.getCurrentVersionName.
            jsonObject.put("appVersion", "3.4.0");
            jsonObject.put("mobileType", "android");
            jsonObject.put("channellSN", "");
            jsonObject.put("channelId", "1");

        } catch (JSONException e) {
            Logger.e(TAG, e.getMessage());
        }
    }

    public void test2() {
        // queryServiceForm returns the response directly as a string instead of through a
        // callback. The body is a URL-encoded form string posted to a path under the pay URL.
        String response2 = NetworkHelper.queryServiceForm(NetworkConfig.getPayUrl() + "CTITS/service/rest/forward/syn/000000000060/0/0/0/0/0",
                "Version=20140728&MerId=YOUR_MERCHANT_ID&MerOrderNo=SIT473001438971&TranDate=20170830&TranType=0502&BusiType=0001&Signature=YOUR_SIGNATURE");
        Logger.d(TAG, "response2 = " + response2);
    }


    public void getDynamicKey(Context context){
        // Passes the caller's context straight to DynamicKeyManager; this class keeps no key state
        // of its own.
        DynamicKeyManager.initDynamicKey(context);
    }
}
