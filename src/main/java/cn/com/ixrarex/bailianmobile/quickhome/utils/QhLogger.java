/*
 * Static switchable wrapper over android.util.Log: every method forwards to the matching Log level
 * only while openLog is true.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.util.Log;

/**
 * Log
 */
public class QhLogger {
    private static final String DEFULT_TAG = "quickhome";
    /**
     * Off by default, so nothing is logged until setOpenLog(true) is called; the flag is shared by
     * all callers.
     */
    private static boolean openLog = false;
    private static String tag = DEFULT_TAG;

    public static boolean isOpenLog() {
        return openLog;
    }

    public static void setOpenLog(boolean openLog) {
        QhLogger.openLog = openLog;
    }

    public static String getTag() {
        return tag;
    }

    public static void setTag(String tag) {
        QhLogger.tag = tag;
    }

    /**
     * Single-argument variants always log under the fixed default tag, not the value held in tag.
     */
    public static void v(String msg) {
        if (openLog) {
            Log.v(DEFULT_TAG, msg);
        }
    }

    public static void d(String msg) {
        if (openLog) {
            Log.d(DEFULT_TAG, msg);
        }
    }

    public static void i(String msg) {
        if (openLog) {
            Log.i(DEFULT_TAG, msg);
        }
    }

    public static void w(String msg) {
        if (openLog) {
            Log.w(DEFULT_TAG, msg);
        }
    }

    public static void e(String msg) {
        if (openLog) {
            Log.e(DEFULT_TAG, msg);
        }
    }

    /**
     * Two-argument variants use the caller's tag and are gated by the same flag.
     */
    public static void i(String tag, String msg) {
        if (openLog) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (openLog) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (openLog) {
            Log.e(tag, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (openLog) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (openLog) {
            Log.d(tag, msg);
        }
    }
}
