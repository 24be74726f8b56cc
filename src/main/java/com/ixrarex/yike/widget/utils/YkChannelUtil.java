/*
 * Keeps the business channel in a private preferences store so later requests can send it. The
 * store's file name and the key inside it are the same string.
 */
package com.ixrarex.yike.widget.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

/**
 * 业务渠道：启动时查询（/channel/transfor.htm）后保存，下单、购物车等请求带上
 */
public class YkChannelUtil {

    private static final String CHANNEL = "yk_channel";

    /**
     * 渠道查询前使用逸刻的渠道号 53
     */
    private static final String DEFAULT_CHANNEL = "53";

    /**
     * commit writes synchronously, so a getChannel call right after this sees the new value. Under
     * the SharedPreferences contract, a null channel removes the key, and reads then fall back to
     * the default again.
     */
    public static void saveChannel(String channel) {
        SharedPreferences sp = CC.getApplication().getSharedPreferences(CHANNEL, Context.MODE_PRIVATE);
        sp.edit().putString(CHANNEL, channel).commit();
    }

    public static String getChannel() {
        SharedPreferences sp = CC.getApplication().getSharedPreferences(CHANNEL, Context.MODE_PRIVATE);
        return sp.getString(CHANNEL, DEFAULT_CHANNEL);
    }
}
