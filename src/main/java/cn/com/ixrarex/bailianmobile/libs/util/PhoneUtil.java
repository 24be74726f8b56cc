/*
 * Returns the screen width in pixels from the given context's display metrics; a null context
 * throws.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.Context;

/**
 * 设备信息
 */
public class PhoneUtil {

    /**
     * 屏幕宽度（px）
     */
    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
