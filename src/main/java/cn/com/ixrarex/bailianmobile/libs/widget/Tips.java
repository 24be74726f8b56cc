/*
 * Toast helpers: show and showCenter both go to the private show, which drops null contexts and
 * empty messages and builds a short toast on the application context. For showCenter it also moves
 * the toast to the screen center.
 */
package cn.com.ixrarex.bailianmobile.libs.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 提示
 */
public class Tips {

    public static void show(Context context, String msg) {
        show(context, msg, false);
    }

    /**
     * 屏幕中间显示
     */
    public static void showCenter(Context context, String msg) {
        show(context, msg, true);
    }

    private static void show(Context context, String msg, boolean center) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        if (center) {
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
        toast.show();
    }
}
