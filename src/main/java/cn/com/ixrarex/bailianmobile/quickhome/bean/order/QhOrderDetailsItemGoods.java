/*
 * One goods row in the order details, of floor type ORDER_DETAILS_FLOOR_TWO. It is a bean whose
 * number and price setters store display-ready text rather than raw values.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order;

/**
 * 商品item
 */

public class QhOrderDetailsItemGoods extends QhOrderDetailsItem {
    /**
     * An int flag, not a boolean. Nothing here limits it to 0 or 1.
     */
    private int isGift;
    private String id;
    private String orderNo;
    private boolean isBLCommercial;
    private boolean showTitle;
    private boolean showDivider;
    private String storeName;
    private String picUrl;
    private String name;
    private String des;
    private String num;
    private String price;
    private boolean supportServiceAfterSale;

    /**
     * Settable only through setIndex. Nothing here assigns or checks it.
     */
    private int index;

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isBLCommercial() {
        return isBLCommercial;
    }

    public void setBLCommercial(boolean BLCommercial) {
        isBLCommercial = BLCommercial;
    }

    public boolean isShowDivider() {
        return showDivider;
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public String getNum() {
        return num;
    }

    /**
     * Stores the text with an "x" prefix: setNum("3") makes getNum() return "x3", and null becomes
     * "xnull". Passing getNum() back in doubles the prefix ("xx3").
     */
    public void setNum(String num) {
        this.num = "x" + num;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Adds a currency sign (U+00A5) and a space: "12.50" becomes "¥ 12.50". getPrice therefore
     * returns display text that cannot be parsed as a number.
     */
    public void setPrice(String price) {
        this.price = "\u00A5 " + price;
    }

    public boolean isShowTitle() {
        return showTitle;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isSupportServiceAfterSale() {
        return supportServiceAfterSale;
    }

    public void setSupportServiceAfterSale(boolean supportServiceAfterSale) {
        this.supportServiceAfterSale = supportServiceAfterSale;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int getType() {
        return ORDER_DETAILS_FLOOR_TWO;
    }
}
