/*
 * May rewrite the share URL from a server lookup before passing the entity on. A taskCode in the
 * property wins over an activityCode, and with neither the step defers to the base onChain. Both
 * queries advance the chain from onFinally, so the next step runs after success or failure, with
 * the URL unchanged on failure.
 */
package com.bl.ykshare.chain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.bl.ykshare.entity.DeliveryCodeEntity;
import com.bl.ykshare.entity.SensorEntity;
import com.bl.ykshare.listener.BaseChainImpl;
import com.bl.ykshare.module.ShareEntity;
import com.bl.ykshare.utils.ShareUtils;
import com.google.gson.JsonObject;

import org.json.JSONObject;

public class DeliveryCodeChain extends BaseChainImpl {
    /**
     * Holds the entity between onChain and the asynchronous callbacks; a second onChain before a
     * callback fires would replace it.
     */
    private ShareEntity entity;

    public DeliveryCodeChain(Context context) {
        super(context);
    }

    @Override
    public void onChain(ShareEntity entitys) {
        entity = entitys;
        String taskCode = ShareUtils.getJsonValue(entity.property, "taskCode");
        String deliveryCode = ShareUtils.getJsonValue(entity.property, "activityCode");
        // An empty result for both keys sends control to the base behaviour.
        if (!TextUtils.isEmpty(taskCode)) {
            querySensorData(taskCode);
        } else if (!TextUtils.isEmpty(deliveryCode)) {
            queryDeliveryCode(deliveryCode);
        } else {
            super.onChain(entitys);
        }
    }

    private void queryDeliveryCode(String deliveryCode) {
        JsonObject object = new JsonObject();
        // The request body is the Gson object's JSON text, with the code under mdCode.
        object.addProperty("mdCode", deliveryCode);
        NetworkHelper.query("app/marketingDelivery/findDeliveryByCode.htm", object.toString(), new NetworkCallback<DeliveryCodeEntity>() {
            @Override
            public void onSuccess(@NonNull CCResult result, DeliveryCodeEntity o) {
                // Only a non-empty published URL replaces entity.url; o is dereferenced without a
                // null check.
                if (!TextUtils.isEmpty(o.mdPuburl)) {
                    entity.url = o.mdPuburl;
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
                executeNext(entity);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                // Shows the server error message; onFinally still advances the chain afterwards.
                Tips.show(context.get(), result.getErrorMessage());
            }
        });
    }

    private void querySensorData(String taskCode) {
        JSONObject object = new JSONObject();
        // The catch covers the checked JSONException declared by put.
        try {
            object.put("taskCode", taskCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkHelper.query("app/marketingTask/getShareStationTaskv2.htm", object, new NetworkCallback<SensorEntity>() {
            @Override
            public void onSuccess(@NonNull CCResult result, SensorEntity o) {
                if (o.data != null) {
                    // getUrlEncode receives the current URL, and its result replaces it.
                    entity.url = o.data.getUrlEncode(entity.url);
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
                executeNext(entity);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {
                Tips.show(context.get(), result.getErrorMessage());
            }
        });
    }
}
