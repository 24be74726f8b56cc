/*
 * Shows a short toast through the application context, so no activity is held, and skips null
 * contexts and empty messages.
 */
package cn.com.ixrarex.bailianmobile.libs.widget;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 短提示
 */
public class BLToast {

    public static void showToast(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
