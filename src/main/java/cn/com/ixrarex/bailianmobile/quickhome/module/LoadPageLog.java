/*
 * Logs messages under one tag and, while DEBUG is on, appends the milliseconds elapsed since the
 * previous call.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module;

import android.util.Log;

import java.util.Date;

/**
 * <p>耗时测试日志打印类</p>
 */

public class LoadPageLog {

    public static boolean DEBUG = true;

    private static final String TAG = "LoadPage";

    private static long lastTime = 0;

    /**
     * 打印耗时日志
     *
     * @param msg 日志内容
     */
    public static void i(String msg) {

        if (!DEBUG) {
            return;
        }

        long currTime = new Date().getTime();

        // The first call has no previous time, so no duration is added. lastTime is static and
        // shared by all callers: calls at 1000 and 1250 log "msg    耗时:250".
        if (lastTime != 0) {
            msg = msg + "    耗时:" + (currTime - lastTime);
        }

        lastTime = currTime;

        Log.i(TAG, msg);

    }
}
