/*
 * Holds one goods entry: ids, display text, three prices, delivery and return flags, stock state,
 * spec strings and a per-person buy limit. It is built from a JSON string that is passed to
 * BLSBaseModel. Fields change only through the setters or through whatever the base class does
 * with that string, and no method here validates them. toString is the one method with logic: it
 * copies every field into a Gson JsonObject and prints it, so the output reflects the field values
 * at the moment it is called.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

public class BLSGoods extends BLSBaseModel {

    private String goodsId;
    private String goodsName;
    private String goodsImgUrl;
    private String goodsType;
    private double goodsPrice;
    private double marketPrice;
    private double promotionPrice;
    private boolean isCOD;
    private boolean isPickup;
    private boolean is7Return;
    private boolean isAvailable;
    private boolean isSoldout;
    private boolean isStockLimit;
    /**
     * Starts at -1 instead of Java's default 0, so toString prints -1 until a setter or the base
     * class supplies a count.
     */
    private int stockCount = -1;
    private String mdmGoodsSid;
    private List<String> specs;
    private int limitBuyPersonCount;
    private String yunType;

    /**
     * Only forwards the string to BLSBaseModel; nothing in this class reads it.
     */
    public BLSGoods(String json) {
        super(json);
    }

    @Override
    public String toString() {
        // Builds the JSON by hand instead of serialising the object, so a field added to the class
        // must also be added here or it will not appear in the output.
        JsonObject object = new JsonObject();
        object.addProperty("goodsId", goodsId);
        object.addProperty("goodsName", goodsName);
        object.addProperty("goodsImgUrl", goodsImgUrl);
        object.addProperty("goodsType", goodsType);
        object.addProperty("goodsPrice", goodsPrice);
        object.addProperty("marketPrice", marketPrice);
        object.addProperty("promotionPrice", promotionPrice);
        object.addProperty("isCOD", isCOD);
        object.addProperty("isPickup", isPickup);
        object.addProperty("is7Return", is7Return);
        object.addProperty("isAvailable", isAvailable);
        object.addProperty("isSoldout", isSoldout);
        object.addProperty("stockCount", stockCount);
        object.addProperty("mdmGoodsSid", mdmGoodsSid);
        object.addProperty("limitBuyPersonCount", limitBuyPersonCount);
        object.addProperty("yunType", yunType);
        // isStockLimit is added after yunType, and JsonObject keeps insertion order, so it appears
        // near the end of the output rather than beside the other flags.
        object.addProperty("isStockLimit", isStockLimit);
        // specs is written only when it is non-null, and as one string from List.toString rather
        // than a JSON array: a list holding red and XL becomes the string value "[red, XL]".
        if (specs != null){
            object.addProperty("specs", specs.toString());
        }

        // A new default Gson is created on every call, and the result is compact single-line JSON
        // with keys in the order they were added above.
        Gson gson = new Gson();
        return gson.toJson(object);
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public boolean isCOD() {
        return isCOD;
    }

    public void setCOD(boolean COD) {
        isCOD = COD;
    }

    public boolean isPickup() {
        return isPickup;
    }

    public void setPickup(boolean pickup) {
        isPickup = pickup;
    }

    public boolean is7Return() {
        return is7Return;
    }

    public void setIs7Return(boolean is7Return) {
        this.is7Return = is7Return;
    }

    public boolean isAvailable() {
        return isAvailable;
    }

    public void setAvailable(boolean available) {
        isAvailable = available;
    }

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public boolean isStockLimit() {
        return isStockLimit;
    }

    public void setStockLimit(boolean stockLimit) {
        isStockLimit = stockLimit;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public String getMdmGoodsSid() {
        return mdmGoodsSid;
    }

    public void setMdmGoodsSid(String mdmGoodsSid) {
        this.mdmGoodsSid = mdmGoodsSid;
    }

    public boolean isSoldout() {
        return isSoldout;
    }

    public void setSoldout(boolean soldout) {
        isSoldout = soldout;
    }

    public int getLimitBuyPersonCount() {
        return limitBuyPersonCount;
    }

    public void setLimitBuyPersonCount(int limitBuyPersonCount) {
        this.limitBuyPersonCount = limitBuyPersonCount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in later toString
     * output.
     */
    public List<String> getSpecs() {
        return specs;
    }

    public void setSpecs(List<String> specs) {
        this.specs = specs;
    }

    public String getYunType() {
        return yunType;
    }

    public void setYunType(String yunType) {
        this.yunType = yunType;
    }
}
