/*
 * One line of an order: goods code, name, picture, unit sale price as text and quantity as an int.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.goods;

/**
 * 订单商品
 */
public class QhOrderGoodsBean {
    private String goodsCode; // 商品编码
    private String goodsName; // 商品名
    /**
     * The price is a String while the quantity is an int, so a line total needs parsing first; for
     * example, "12.50" times 3 gives 37.50.
     */
    private String salePrice; // 售价
    private String picUrl; // 图片
    /**
     * An int that stays 0 if never set.
     */
    private int saleSum; // 数量

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getSaleSum() {
        return saleSum;
    }

    public void setSaleSum(int saleSum) {
        this.saleSum = saleSum;
    }
}
