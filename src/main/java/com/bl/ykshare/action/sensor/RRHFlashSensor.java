/*
 * For salesman sharers, sends one fixed tracking event and stops there; other sharers fall through
 * to the base action handling.
 */
package com.bl.ykshare.action.sensor;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;

import com.bl.ykshare.listener.BaseActionImpl;

public class RRHFlashSensor extends BaseActionImpl {
    public RRHFlashSensor(Context context) {
        super(context);
        // Registers a CommonSensor as the listener used by the non-salesman path.
        setActionListener(new CommonSensor(context));
    }

    @Override
    public void onAction(int channel) {
        if (entity.isSaleMan) {
            SensorsDataAnalysis.trackClickBtn(context.get(), "精品闪购", "APP_卖场分享", "APP_RenRenHui");
        } else {
            super.onAction(channel);
        }
    }
}
