/*
 * For salesman sharers, sends one fixed tracking event and stops there; every other sharer falls
 * through to the base action handling.
 */
package com.bl.ykshare.action.sensor;

import android.content.Context;

import cn.com.ixrarex.bailianmobile.libs.analysis.SensorsDataAnalysis;

import com.bl.ykshare.listener.BaseActionImpl;

public class RRHBasketSensor extends BaseActionImpl {
    public RRHBasketSensor(Context context) {
        super(context);
        // Registers a CommonSensor as this action's listener, for the non-salesman path.
        setActionListener(new CommonSensor(context));
    }

    @Override
    public void onAction(int channel) {
        if (entity.isSaleMan) {
            SensorsDataAnalysis.trackClickBtn(context.get(), "精选篮筐", "APP_卖场分享", "APP_RenRenHui");
        } else {
            super.onAction(channel);
        }
    }
}
