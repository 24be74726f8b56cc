/*
 * Gson model for one cart line, sent when prices are calculated or coupons are queried;
 * ReadyToCalcData groups these per store and CouponReq per coupon group. A caller copies a cart
 * line into it through setters and then hands it to the serializer. Only checked, goodsId,
 * goodsNumber and goodsLineNbr can be read back, so from Java every other field is write-only.
 * Every field carries @Expose, so a Gson built to require that annotation writes all of them.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

/**
 * 计算价格、查询优惠券时提交的商品，checked 为 "true" 或 "false"
 */
public class BLCalcGoods {
    /**
     * Held as text, so getChecked returns the string unparsed and callers must compare it as a
     * string; SelectGift, by contrast, uses a real boolean.
     */
    @Expose
    private String checked;
    @Expose
    private String goodsId;
    @Expose
    private String goodsName;
    /**
     * An int here, whereas BLModifyGoods and BlConfirmBean keep goodsNumber as a string. A count
     * of 2 is sent as 2 here but as "2" in those beans.
     */
    @Expose
    private int goodsNumber;
    @Expose
    private String goodsLineNbr;
    @Expose
    private String goodsPicUrl;
    /**
     * Both prices are float and are written as JSON numbers. showSalePrice, normalSalePrice and
     * promotionPrice are strings, so numeric and text forms of the price travel side by side.
     */
    @Expose
    private float originalPrice;
    @Expose
    private float salePrice;
    @Expose
    private String showSalePrice;
    @Expose
    private String type;
    @Expose
    private String rule;
    /**
     * Gson takes the key from the field name, so this is sent as isCLFlag even though the setter
     * is named setCLFlag.
     */
    @Expose
    private boolean isCLFlag;
    @Expose
    private String ifGiftGoods;
    @Expose
    private String kdjmerchantID;
    @Expose
    private String shoppingCartId;
    @Expose
    private String shopId;
    @Expose
    private String storeIndustrySid;
    @Expose
    private String shoppingCartType;
    @Expose
    private String updateTime;
    @Expose
    private String activityTitle;
    @Expose
    private String activityColor;
    /**
     * A double, unlike the float prices above and the string mpReduceMoney below. The field name,
     * spelled as it is, becomes the JSON key.
     */
    @Expose
    private double reduceAmout;
    @Expose
    private String activeCode;
    @Expose
    private String normalSalePrice;
    @Expose
    private String promotionPrice;
    @Expose
    private String priceType;
    /**
     * Stock is text here, while NoStorGift holds stor as an int.
     */
    @Expose
    private String stor;
    @Expose
    private String proSellBit;
    /**
     * Both purchase limits are strings and nothing in this class checks them, so whatever text the
     * caller sets is sent.
     */
    @Expose
    private String limitBuySum;
    @Expose
    private String limitBuyPersonSum;
    @Expose
    private String groupId;
    @Expose
    private String preBuyFlag;
    @Expose
    private String mpReduceMoney;
    @Expose
    private String discountRate;
    /**
     * The deposit fields, like most of this class, have setters only and are never read back here.
     */
    @Expose
    private String depositMoney;
    @Expose
    private String finalPaymentMoney;
    @Expose
    private String depositStartTime;
    @Expose
    private String activityRuleForProm;
    @Expose
    private String activityTypeForProm;

    public String getChecked() {
        return checked;
    }

    public void setChecked(String checked) {
        this.checked = checked;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public void setGoodsLineNbr(String goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public void setOriginalPrice(float originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSalePrice(float salePrice) {
        this.salePrice = salePrice;
    }

    public void setShowSalePrice(String showSalePrice) {
        this.showSalePrice = showSalePrice;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setCLFlag(boolean CLFlag) {
        isCLFlag = CLFlag;
    }

    public void setIfGiftGoods(String ifGiftGoods) {
        this.ifGiftGoods = ifGiftGoods;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
    }

    public void setShoppingCartType(String shoppingCartType) {
        this.shoppingCartType = shoppingCartType;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }

    public void setActivityColor(String activityColor) {
        this.activityColor = activityColor;
    }

    public void setReduceAmout(double reduceAmout) {
        this.reduceAmout = reduceAmout;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public void setNormalSalePrice(String normalSalePrice) {
        this.normalSalePrice = normalSalePrice;
    }

    public void setPromotionPrice(String promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public void setStor(String stor) {
        this.stor = stor;
    }

    public void setProSellBit(String proSellBit) {
        this.proSellBit = proSellBit;
    }

    public void setLimitBuySum(String limitBuySum) {
        this.limitBuySum = limitBuySum;
    }

    public void setLimitBuyPersonSum(String limitBuyPersonSum) {
        this.limitBuyPersonSum = limitBuyPersonSum;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setPreBuyFlag(String preBuyFlag) {
        this.preBuyFlag = preBuyFlag;
    }

    public void setMpReduceMoney(String mpReduceMoney) {
        this.mpReduceMoney = mpReduceMoney;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setDepositMoney(String depositMoney) {
        this.depositMoney = depositMoney;
    }

    public void setFinalPaymentMoney(String finalPaymentMoney) {
        this.finalPaymentMoney = finalPaymentMoney;
    }

    public void setDepositStartTime(String depositStartTime) {
        this.depositStartTime = depositStartTime;
    }

    public void setActivityRuleForProm(String activityRuleForProm) {
        this.activityRuleForProm = activityRuleForProm;
    }

    public void setActivityTypeForProm(String activityTypeForProm) {
        this.activityTypeForProm = activityTypeForProm;
    }
}
