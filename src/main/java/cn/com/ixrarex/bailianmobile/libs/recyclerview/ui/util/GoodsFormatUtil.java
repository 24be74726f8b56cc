/*
 * Parses per-person purchase limits and builds the starting-price text for a GoodsHozItem, using
 * TextFormatUtil for the two-decimal price.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist.data.GoodsHozItem;

public class GoodsFormatUtil {

    /**
     * 每人限购数量，没有或不是数字时为 -1（不限购）
     */
    public static int getLimitBuy(String limitBuyPersonSum) {
        if (TextUtils.isEmpty(limitBuyPersonSum)) {
            return -1;
        }
        try {
            // The trim lets " 5 " parse as 5. Both "abc" and a value past int range such as
            // "99999999999" map to -1, while "-3" comes back as -3.
            return Integer.parseInt(limitBuyPersonSum.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * 起始价显示，如 "¥9.9起"；没有起始价时为空串
     */
    public static String beginningPriceShow(GoodsHozItem item) {
        if (item == null || TextUtils.isEmpty(item.getBeginningPrice())) {
            return "";
        }
        // "9.9" gives "¥9.90元起"; text that is not a number is kept as is, so "abc" gives "¥abc元起".
        return "¥" + TextFormatUtil.setStringFormat(item.getBeginningPrice()) + "元起";
    }
}
