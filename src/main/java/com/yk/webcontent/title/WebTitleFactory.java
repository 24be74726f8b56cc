/*
 * Chooses RechargeTitle when the URL contains "#/recharge", for example
 * ".../index.html#/recharge?id=1"; a null or empty URL, or any other one, gets WebTitle.
 */
package com.yk.webcontent.title;

import android.app.Activity;
import android.text.TextUtils;

import com.ixrarex.weblib.bljsbridge.BridgeWebView;

/**
 * 按网页地址选择标题栏
 */
public class WebTitleFactory {

    public static ITitle produceWebTitle(String url, Activity activity, BridgeWebView webView) {
        if (!TextUtils.isEmpty(url) && url.contains("#/recharge")) {
            return new RechargeTitle();
        }
        return new WebTitle();
    }
}
