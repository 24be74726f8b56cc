/*
 * Builds display strings for goods cells: both price methods put fixed text in front of the
 * two-decimal price from TextFormatUtil.setStringFormat, and the label method maps a promotion
 * rule type to a tag.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.util;

public class CommonBizUtil {

    /**
     * 售价，如 "¥12.50"
     */
    public static String getFormattedPrice(String price) {
        // A null or empty price formats to "", so the result is just "¥".
        return "¥" + TextFormatUtil.setStringFormat(price);
    }

    /**
     * 参考价，如 "参考价 ¥15.00"
     */
    public static String getReferencePrice(String price) {
        return "参考价 ¥" + TextFormatUtil.setStringFormat(price);
    }

    /**
     * 促销类型对应的标签：1 满减，2 折扣，4 满返，6 满赠
     */
    public static String getPromotionLabel(int ruletype) {
        switch (ruletype) {
            case 1:
                return "满减";
            case 2:
                return "折扣";
            case 4:
                return "满返";
            case 6:
                return "满赠";
            default:
                // Any other value, such as 3 or 5, gets the generic label.
                return "促销";
        }
    }
}
