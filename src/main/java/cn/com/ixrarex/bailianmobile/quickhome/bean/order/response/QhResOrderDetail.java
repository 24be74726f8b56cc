/*
 * Describes one goods line of an order response as a plain bean: identifiers, name, price, tax and
 * return fields, each read and written through a matching getter and setter with no checks or
 * conversion. Money amounts, rates and weights are held as Strings, so callers must parse them.
 * The int and boolean fields read as 0 or false when never set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

/**
 * 订单中商品的详情信息
 */
public class QhResOrderDetail {


    /**
     * goodsDetSid : 本条订单详情Sid，取消/退单会用到
     * goodsName : 商品名称
     * goodsWeight : -1
     * goodsType : 0
     * bgCateSid : 1439431841133_PB
     * goodsCode : 000000000003006
     * discountAmount : 商品折扣
     * goodsStan : 商品规格
     * purchaseType : 0普通商品，1筑梦
     */

    private String goodsDetSid;
    private String goodsName;
    /**
     * Kept as a String; a sample value of -1 appears above, so callers should not assume it is a
     * positive number.
     */
    private String goodsWeight;
    private String goodsType;
    private String picUrl;
    private String bgCateSid;
    private String goodsCode;
    private String discountAmount;
    private String goodsStan;
    private String purchaseType;
    /**
     * A plain int, so an absent value leaves 0 rather than null. The same holds for saleSum,
     * if7Refund, integral and isGift, which makes 0 impossible to tell apart from a missing value.
     */
    private int allowReNum;
    private String goodsSid;
    private int saleSum;
    /**
     * The sale price stays a String; no rounding or number check happens here, so its format is
     * whatever the setter received.
     */
    private String salePrice;
    private int if7Refund;

    private String merchantId;
    /**
     * tariffRate, tariff, oriPrice and tax are independent fields. No tax or tariff is computed
     * from the rate here; each is stored as given.
     */
    private String tariffRate;//税率
    private String tariff;//关税
    private String oriPrice;//原单价
    private String orderDetailNo;//订单详情号
    private int integral;//该订单获得积分
    /**
     * The field is named isCanReturn, but its accessors are isCanReturn and setCanReturn, which
     * bean naming maps to a property called canReturn. A mapper that reads fields and one that
     * reads accessors therefore see different names.
     */
    private boolean isCanReturn;//获得商品是否可以退货
    private int isGift;//是否赠品（0：否，1：是）
    private String tax;//税费
    private String shopSid;//门店标识
    private String goodsColor;
    
    public String getPurchaseType() {
        return purchaseType;
    }

    public void setPurchaseType(String purchaseType) {
        this.purchaseType = purchaseType;
    }

    public String getGoodsStan() {
        return goodsStan;
    }

    public void setGoodsStan(String goodsStan) {
        this.goodsStan = goodsStan;
    }

    public String getShopSid() {
        return shopSid;
    }

    public void setShopSid(String shopSid) {
        this.shopSid = shopSid;
    }

    public int getAllowReNum() {
        return allowReNum;
    }

    public void setAllowReNum(int allowReNum) {
        this.allowReNum = allowReNum;
    }

    public int getSaleSum() {
        return saleSum;
    }

    public void setSaleSum(int saleSum) {
        this.saleSum = saleSum;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    /**
     * Returns the isCanReturn field, which is false until set.
     */
    public boolean isCanReturn() {
        return isCanReturn;
    }

    /**
     * Writes the isCanReturn field. The parameter name differs from the field, so no this prefix
     * is needed.
     */
    public void setCanReturn(boolean canReturn) {
        isCanReturn = canReturn;
    }

    public String getTariffRate() {
        return tariffRate;
    }

    public void setTariffRate(String tariffRate) {
        this.tariffRate = tariffRate;
    }

    public String getOrderDetailNo() {
        return orderDetailNo;
    }

    public void setOrderDetailNo(String orderDetailNo) {
        this.orderDetailNo = orderDetailNo;
    }

    public int getIf7Refund() {
        return if7Refund;
    }

    public void setIf7Refund(int if7Refund) {
        this.if7Refund = if7Refund;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public void setOriPrice(String oriPrice) {
        this.oriPrice = oriPrice;
    }

    public String getGoodsSid() {
        return goodsSid;
    }

    public void setGoodsSid(String goodsSid) {
        this.goodsSid = goodsSid;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }
    
    public String getGoodsDetSid() {
        return goodsDetSid;
    }

    public void setGoodsDetSid(String goodsDetSid) {
        this.goodsDetSid = goodsDetSid;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getBgCateSid() {
        return bgCateSid;
    }

    public void setBgCateSid(String bgCateSid) {
        this.bgCateSid = bgCateSid;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getGoodsColor() {
        return goodsColor;
    }

    public void setGoodsColor(String goodsColor) {
        this.goodsColor = goodsColor;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
