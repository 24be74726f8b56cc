/*
 * Answers connectivity questions from the ConnectivityManager's active network. Both checks share
 * getActiveNetworkInfo, which turns a null context or a missing service into null.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetUtil {

    /**
     * 是否有可用网络
     */
    public static boolean checkNet(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Null info (no active network) gives false, and a network that is still connecting does
        // not count.
        return info != null && info.isConnected();
    }

    /**
     * 当前是否为 WIFI 连接
     */
    public static boolean isWIFIConnection(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        // Mobile data or any other network type gives false even when connected.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
