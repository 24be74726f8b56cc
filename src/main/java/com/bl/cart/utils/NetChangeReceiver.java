/*
 * Reacts to connectivity broadcasts by updating the cart fragment's network-error view and
 * reloading data when a connection exists. The fragment is held weakly, so broadcasts that arrive
 * after it is collected are ignored.
 */
package com.bl.cart.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.UserInfoUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.Tips;

import com.bl.cart.fragment.ShoppingCartFragment;

import java.lang.ref.WeakReference;

/**
 * 当网络状态发生变化时，控制界面显示,并请求数据
 */

public class NetChangeReceiver extends BroadcastReceiver {
    private WeakReference<ShoppingCartFragment> fragment;
    private boolean isFirst = true;

    public NetChangeReceiver(ShoppingCartFragment fragment) {
        this.fragment = new WeakReference<>(fragment);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobileNetInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifiNetInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Read after the service lookups; when the fragment is gone, the broadcast does nothing.
        final ShoppingCartFragment instance = fragment.get();
        if (instance == null) {
            return;
        }
        try {
            // The error view needs both mobile and Wi-Fi disconnected; one connected network is
            // enough to clear it.
            if (!mobileNetInfo.isConnected() && !wifiNetInfo.isConnected()) {
                instance.viewManager.showNetError(true);
                Tips.show(context, "网络失联了，请检查一下哦 -_-");
            } else {
                instance.viewManager.showNetError(false);
                if (UserInfoUtil.isLogin() && !isFirst && instance.presenter != null) {
                    isFirst = false;
                    instance.showDialog();
                    instance.presenter.queryYkCart();
                } else {
                    instance.refresh();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
