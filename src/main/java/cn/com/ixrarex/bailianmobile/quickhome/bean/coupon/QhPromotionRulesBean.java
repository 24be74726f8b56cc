/*
 * One gift in a promotion, as an image path and a quantity, both kept as strings.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.coupon;

/**
 * 促销赠品
 */
public class QhPromotionRulesBean {
    private String goodsImgPath; // 图片
    /**
     * Text, so it must be parsed before it is used as a number.
     */
    private String qty; // 数量

    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public void setGoodsImgPath(String goodsImgPath) {
        this.goodsImgPath = goodsImgPath;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }
}
