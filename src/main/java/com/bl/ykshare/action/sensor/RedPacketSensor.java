/*
 * Tracks a share click from a random red-packet popup. It labels the channel and attaches the
 * packet id from the entity's property when one is present.
 */
package com.bl.ykshare.action.sensor;

import android.content.Context;
import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;

import com.bl.ykshare.listener.BaseActionImpl;

import org.json.JSONObject;

public class RedPacketSensor extends BaseActionImpl {
    public RedPacketSensor(Context context) {
        super(context);
    }

    @Override
    public void onAction(int channel) {
        Context activity = context.get();
        // Only channel 0 gets the first title; any other value, including unknown channels, gets
        // the second. The raw channel number is also sent as followValue.
        String title = channel == 0 ? "分享微信好友" : "分享朋友圈";
        String followValue = String.valueOf(channel);
        JSONObject params = new JSONObject();
        // entity.property is dereferenced without a null check, so this action needs a property
        // object. An empty redId leaves params as an empty JSON object.
        String result = entity.property.optString("redId", "");
        if (!TextUtils.isEmpty(result)) {
            try {
                params.put("flagType", result);
                params.put("flagValue", result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Tracking is skipped when the context is no longer available.
        if (activity != null) {
            SensorsDataAnalysis.trackClickBtn(activity, "APP_支付完成页_随机红包弹层", title, "APP_RandomRedPacket", followValue, params);
        }
    }
}
