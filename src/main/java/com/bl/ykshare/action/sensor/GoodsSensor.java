/*
 * Tracks a fixed goods-detail share click built from three string resources, then passes the
 * channel on to the base action handling, so the tracking call always happens first.
 */
package com.bl.ykshare.action.sensor;

import android.content.Context;
import android.content.res.Resources;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;

import com.bl.share.R;
import com.bl.ykshare.listener.BaseActionImpl;

public class GoodsSensor extends BaseActionImpl {
    public GoodsSensor(Context context) {
        super(context);
    }

    @Override
    public void onAction(int channel) {
        Resources resources = context.get().getResources();
        String sensorName1 = resources.getString(R.string.share_goods_detail);
        String sensorName2 = resources.getString(R.string.share_app_share_goods);
        String sensorApi = resources.getString(R.string.share_app_share_goods_c);
        SensorsDataAnalysis.trackClickBtn(context.get(), sensorName1, sensorName2, sensorApi);

        // Channel handling continues in BaseActionImpl after the event has been sent.
        super.onAction(channel);
    }
}
