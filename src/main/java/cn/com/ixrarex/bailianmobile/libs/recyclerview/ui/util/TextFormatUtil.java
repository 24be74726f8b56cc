/*
 * Normalizes a price string to two decimal places for the display helpers that add currency text.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class TextFormatUtil {

    /**
     * 价格保留两位小数，如 "12.5" 为 "12.50"；不是数字时原样返回
     */
    public static String setStringFormat(String price) {
        if (TextUtils.isEmpty(price)) {
            return "";
        }
        try {
            // Rounds half up, so "12.345" becomes "12.35". toPlainString turns "1E+3" into
            // "1000.00" rather than exponent form. Text that fails to parse comes back untrimmed.
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
