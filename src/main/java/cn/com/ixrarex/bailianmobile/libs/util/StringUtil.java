/*
 * Tests for missing text: null, whitespace only, or "null" in any case after trimming, such as "
 * NULL ", all give true.
 */
package cn.com.ixrarex.bailianmobile.libs.util;

import android.text.TextUtils;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 为 null、空串或 "null" 时返回 true
     */
    public static boolean checkNull(String str) {
        return TextUtils.isEmpty(str) || TextUtils.isEmpty(str.trim()) || "null".equalsIgnoreCase(str.trim());
    }
}
