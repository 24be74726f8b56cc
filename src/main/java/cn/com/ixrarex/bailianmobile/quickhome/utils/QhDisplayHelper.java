/*
 * Converts dp to pixels and reads the status bar height from platform resources.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * 屏幕尺寸工具
 */
public class QhDisplayHelper {

    /** dp 转 px */
    public static int dp2px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative dp: density
        // 2.75 and 10 dp give 27.5 + 0.5, so 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** dp 转 px（系统屏幕密度） */
    public static int dpToPx(int dp) {
        // Uses the system resources, so a density set in the app's own Context is not seen.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** 状态栏高度 */
    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // 0 when the platform dimension is not found.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
