/*
 * Stores a match flag and, as text, the discount, order amount and goods count; nothing here
 * computes or checks them, so each string may be null.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.cart;

/**
 * <br> 描 述：满减计算总价;
 */

public class YkFullCutCartEntity {
    /**
     * Exposed through isMatch() and setMatch(), which JavaBeans naming reads as a property called
     * match, not isMatch.
     */
    private boolean isMatch;
    private String orderDiscount;//优惠金额借口取
    private String orderAmount;//合计金额
    private String totalGoodsNumber;

    public String getTotalGoodsNumber() {
        return totalGoodsNumber;
    }

    public void setTotalGoodsNumber(String totalGoodsNumber) {
        this.totalGoodsNumber = totalGoodsNumber;
    }

    public boolean isMatch() {
        return isMatch;
    }

    public void setMatch(boolean match) {
        isMatch = match;
    }

    public String getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(String orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }
}
