/*
 * Gson model for one line submitted to order confirmation at checkout. Unlike BLCalcGoods, it
 * keeps the quantity and both prices as strings, and most fields have getters, so a filled bean
 * can be read back. goodsName, originalPrice, salePrice and deviceNo are set-only.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

/**
 * 结算时提交给确认订单的商品
 */
public class BlConfirmBean {
    @Expose
    private String goodsId;
    @Expose
    private String goodsName;
    /**
     * A count of 3 is stored and sent as the string "3", so callers must parse it to get a number.
     */
    @Expose
    private String goodsNumber;
    @Expose
    private String goodsPicUrl;
    @Expose
    private String originalPrice;
    @Expose
    private String salePrice;
    @Expose
    private String goodsLineNbr;
    /**
     * isCLFlag() reads this and setCLFlag writes it, while Gson uses the field name isCLFlag as
     * the key.
     */
    @Expose
    private boolean isCLFlag;
    @Expose
    private String ifGiftGoods;
    @Expose
    private String type;
    @Expose
    private String rule;
    /**
     * Set-only like the two prices: it is written into the request but never read in this class.
     */
    @Expose
    private String deviceNo;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsPicUrl() {
        return goodsPicUrl;
    }

    public void setGoodsPicUrl(String goodsPicUrl) {
        this.goodsPicUrl = goodsPicUrl;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public void setGoodsLineNbr(String goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public boolean isCLFlag() {
        return isCLFlag;
    }

    public void setCLFlag(boolean CLFlag) {
        isCLFlag = CLFlag;
    }

    public String getIfGiftGoods() {
        return ifGiftGoods;
    }

    public void setIfGiftGoods(String ifGiftGoods) {
        this.ifGiftGoods = ifGiftGoods;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRule() {
        return rule;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }
}
