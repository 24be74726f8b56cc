package com.ixrarex.yike.widget.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class UnitUtils {

    public static int dip2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
