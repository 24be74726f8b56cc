/*
 * Delegates price rounding to the quickhome DoubleUtils, giving widget code a local entry point
 * for formatting prices.
 */
package com.ixrarex.yike.widget.utils;

import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;

/**
 * 价格格式化
 */
public class YkDoubleUtils {

    /**
     * 保留 scale 位小数（四舍五入，不足补 0），空值返回 ""
     */
    public static String round(String v, int scale) {
        return DoubleUtils.round(v, scale);
    }
}
