/*
 * For salesman sharers only, queries the task service with an empty request and lets the returned
 * data rewrite the share URL; other sharers go straight to the base onChain. The chain advances
 * from onFinally whether or not the query succeeds.
 */
package com.bl.ykshare.chain;

import android.content.Context;
import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.bl.ykshare.entity.SensorEntity;
import com.bl.ykshare.listener.BaseChainImpl;
import com.bl.ykshare.module.ShareEntity;

import org.json.JSONObject;

public class RRHSensorChain extends BaseChainImpl {
    private ShareEntity entity;

    public RRHSensorChain(Context context) {
        super(context);
    }

    @Override
    public void onChain(ShareEntity entitys) {
        entity = entitys;
        if (entity.isSaleMan) {
            querySensorData();
        } else {
            super.onChain(entity);
        }
    }

    private void querySensorData() {
        // Unlike the task query in DeliveryCodeChain, no taskCode is sent.
        NetworkHelper.query("app/marketingTask/getShareStationTaskv2.htm", new JSONObject(), new NetworkCallback<SensorEntity>() {
            @Override
            public void onSuccess(@NonNull CCResult result, SensorEntity o) {
                // A null data field leaves the URL as it was; otherwise getUrlEncode's result
                // replaces it.
                if (o.data != null) {
                    entity.url = o.data.getUrlEncode(entity.url);
                }
            }

            @Override
            public void onFinally(@NonNull CCResult result) {
                executeNext(entity);
            }

            @Override
            public void onFailed(@NonNull CCResult result) {

            }
        });
    }

}
