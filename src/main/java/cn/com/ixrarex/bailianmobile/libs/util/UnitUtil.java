/*
 * Converts dp and sp to pixels with the system display metrics, not the app's own resources.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.content.res.Resources;

/**
 * 尺寸换算（按系统屏幕密度）
 */
public class UnitUtil {

    public static int dip2px(float dpValue) {
        // The +0.5f rounds positive values: 10 dp at density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
