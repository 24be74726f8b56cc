/*
 * Describes the selling terms of an item: two prices, a sale type, descriptive text, buy limits,
 * stock, a tax rate, an activity code and several dates. It is a plain holder: the JSON string
 * goes to BLSBaseModel, and each accessor reads or writes one field with no checks or conversion.
 * The saleType field can be reached through two accessor pairs, so callers may use either name.
 */
package com.bl.sdk.service.model;

import com.bl.sdk.service.BLSBaseModel;

import java.util.Date;

public class BLSSale extends BLSBaseModel {

    private double marketPrice;
    private double goodsPrice;
    private int saleType;
    private String sellInfo;
    private String sellPoint;
    /**
     * The two buy limits are separate fields with no shared logic here; setting one does not
     * change the other.
     */
    private int limitBuyCount;
    private int limitBuyPersonCount;
    private int stockCount;
    /**
     * The Date fields are mutable, and the getters below return the stored object itself, so
     * changing a returned Date changes this sale.
     */
    private Date preStartTime;
    private Date preEndTime;
    private Date saleDate;
    /**
     * Stored as a plain int; this class applies no bit masks to it.
     */
    private int proSellBit;
    private double taxRate;
    private String activeCode;
    private Date endDate;


    /**
     * Only forwards the string to BLSBaseModel; no field is assigned here.
     */
    public BLSSale(String json) {
        super(json);
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Uses the same field as getSaleType, so a value set through setSType is returned by
     * getSaleType, and the reverse also holds.
     */
    public int getSType() {
        return saleType;
    }

    public void setSType(int saleType) {
        this.saleType = saleType;
    }

    public String getSellInfo() {
        return sellInfo;
    }

    public void setSellInfo(String sellInfo) {
        this.sellInfo = sellInfo;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public int getLimitBuyCount() {
        return limitBuyCount;
    }

    public void setLimitBuyCount(int limitBuyCount) {
        this.limitBuyCount = limitBuyCount;
    }

    public int getLimitBuyPersonCount() {
        return limitBuyPersonCount;
    }

    public void setLimitBuyPersonCount(int limitBuyPersonCount) {
        this.limitBuyPersonCount = limitBuyPersonCount;
    }

    public int getStockCount() {
        return stockCount;
    }

    public void setStockCount(int stockCount) {
        this.stockCount = stockCount;
    }

    public Date getPreStartTime() {
        return preStartTime;
    }

    public void setPreStartTime(Date preStartTime) {
        this.preStartTime = preStartTime;
    }

    public Date getPreEndTime() {
        return preEndTime;
    }

    public void setPreEndTime(Date preEndTime) {
        this.preEndTime = preEndTime;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public int getProSellBit() {
        return proSellBit;
    }

    public void setProSellBit(int proSellBit) {
        this.proSellBit = proSellBit;
    }

    public double getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(double taxRate) {
        this.taxRate = taxRate;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }
}
