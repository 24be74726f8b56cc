/*
 * Writes cashier debug logs through Logger; the one-argument form always uses the tag "cashier".
 */
package com.ixrarex.bailianmobile.component.cashier.util;

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

/**
 * 收银台公共工具：日志
 */
public class RMComUtils {

    private static final String TAG = "cashier";

    public static void mLog(String msg) {
        Logger.d(TAG, msg);
    }

    public static void mLog(String tag, String msg) {
        Logger.d(tag, msg);
    }
}
