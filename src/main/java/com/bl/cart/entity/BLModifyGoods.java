/*
 * Gson model for one cart line, sent when a quantity changes or a price is checked;
 * ReadyToModifyData groups these per store. The id, quantity and line number can be read back,
 * while the other fields are set-only. goodsName, categoryid and salePrice lack @Expose, so a Gson
 * built to require that annotation leaves them out of the request.
 */
package com.bl.cart.entity;

import com.google.gson.annotations.Expose;

/**
 * 修改数量、校验价格时提交的商品行
 */
public class BLModifyGoods {
    @Expose
    private String goodsId;
    /**
     * The quantity is a string here, so a count of 2 is sent as "2", not as a number, and callers
     * must format it before setting it.
     */
    @Expose
    private String goodsNumber;
    @Expose
    private String goodsLineNbr;
    @Expose
    private String type;
    @Expose
    private String rule;
    @Expose
    private String shopSid;
    @Expose
    private String deviceNo;
    @Expose
    private String addGoodsPrice;
    @Expose
    private String shoppingCartId;
    @Expose
    private String kdjmerchantID;
    /**
     * Gson takes the key from the field name, so this is sent as isCLFlag while the setter is
     * named setCLFlag.
     */
    @Expose
    private boolean isCLFlag;
    @Expose
    private String ifGiftGoods;

    /**
     * These three have setters but no getters, so nothing in this class reads them back.
     */
    private String goodsName;
    private String categoryid;
    private String salePrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(String goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public String getGoodsLineNbr() {
        return goodsLineNbr;
    }

    public void setGoodsLineNbr(String goodsLineNbr) {
        this.goodsLineNbr = goodsLineNbr;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setShopSid(String shopSid) {
        this.shopSid = shopSid;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setAddGoodsPrice(String addGoodsPrice) {
        this.addGoodsPrice = addGoodsPrice;
    }

    public void setShoppingCartId(String shoppingCartId) {
        this.shoppingCartId = shoppingCartId;
    }

    public void setKdjmerchantID(String kdjmerchantID) {
        this.kdjmerchantID = kdjmerchantID;
    }

    public void setCLFlag(boolean CLFlag) {
        isCLFlag = CLFlag;
    }

    public void setIfGiftGoods(String ifGiftGoods) {
        this.ifGiftGoods = ifGiftGoods;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }
}
