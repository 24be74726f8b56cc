/*
 * Declares two private string fields and no methods or constructors.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

public class YkGoodsDetail {
    private String activeClassify;//活动类别
    private String goodsSid;//商品的id
}
