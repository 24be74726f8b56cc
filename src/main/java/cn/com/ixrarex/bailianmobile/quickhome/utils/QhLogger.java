package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.util.Log;

/**
 * 快到家日志，setOpenLog(false) 时不输出
 */
public class QhLogger {

    private static boolean openLog = true;

    public static void setOpenLog(boolean openLog) {
        QhLogger.openLog = openLog;
    }

    public static void i(String tag, String msg) {
        if (openLog) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (openLog) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
