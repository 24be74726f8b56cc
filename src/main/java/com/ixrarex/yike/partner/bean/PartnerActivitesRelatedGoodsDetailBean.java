/*
 * Carries the fields of one entry in a related-goods list: identifiers, prices, stock values, a
 * title, a type and two lists of picture strings. Every value is a String or a List of String, so
 * prices and stock numbers arrive unparsed, and any arithmetic or comparison must convert them
 * first. The field names match PartnerGoodsBean except that this class has no pic_10010 list.
 * Accessors store and return references with no copying or validation.
 */
package com.ixrarex.yike.partner.bean;

import java.util.List;

public class PartnerActivitesRelatedGoodsDetailBean {

    /**
     * Prices are kept as text; an unset field is null, not zero.
     */
    private String basePrice;
    private String brandSid;
    private String mdmCategrorySid;
    /**
     * The underscore-and-number names carry through unchanged into the accessor names, as in
     * getPic_10005 and setPic_10005.
     */
    private List<String> pic_10005;
    private List<String> pic_10006;
    private String pointTitle;
    private String salePrice;
    private String saleStockStatus;
    private String saleStockSum;
    private String salesName;
    private String sid;
    private String supplierSid;
    private String type;

    public String getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(String basePrice) {
        this.basePrice = basePrice;
    }

    public String getBrandSid() {
        return brandSid;
    }

    public void setBrandSid(String brandSid) {
        this.brandSid = brandSid;
    }

    public String getMdmCategrorySid() {
        return mdmCategrorySid;
    }

    public void setMdmCategrorySid(String mdmCategrorySid) {
        this.mdmCategrorySid = mdmCategrorySid;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes what this bean
     * holds.
     */
    public List<String> getPic_10005() {
        return pic_10005;
    }

    public void setPic_10005(List<String> pic_10005) {
        this.pic_10005 = pic_10005;
    }

    public List<String> getPic_10006() {
        return pic_10006;
    }

    public void setPic_10006(List<String> pic_10006) {
        this.pic_10006 = pic_10006;
    }

    public String getPointTitle() {
        return pointTitle;
    }

    public void setPointTitle(String pointTitle) {
        this.pointTitle = pointTitle;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSaleStockStatus() {
        return saleStockStatus;
    }

    public void setSaleStockStatus(String saleStockStatus) {
        this.saleStockStatus = saleStockStatus;
    }

    public String getSaleStockSum() {
        return saleStockSum;
    }

    public void setSaleStockSum(String saleStockSum) {
        this.saleStockSum = saleStockSum;
    }

    public String getSalesName() {
        return salesName;
    }

    public void setSalesName(String salesName) {
        this.salesName = salesName;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSupplierSid() {
        return supplierSid;
    }

    public void setSupplierSid(String supplierSid) {
        this.supplierSid = supplierSid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
