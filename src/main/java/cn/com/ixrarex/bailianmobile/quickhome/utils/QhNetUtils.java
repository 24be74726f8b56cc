/*
 * Reports whether the active network is connected. It returns false for a null context, a missing
 * ConnectivityManager or no active network, and a network still connecting also counts as not
 * connected.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class QhNetUtils {

    /** 是否联网 */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
