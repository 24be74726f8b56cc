/*
 * Represents one goods item with string-valued identifiers, prices, stock fields, a title and a
 * type, plus three lists of picture strings. It is the element type of PartnerGoodsListBean's
 * list. It has the same fields as PartnerActivitesRelatedGoodsDetailBean plus pic_10010. Values
 * pass through the accessors unchanged, so a null or malformed price string reaches whatever code
 * reads it.
 */
package com.ixrarex.yike.partner.bean;

import java.util.List;

public class PartnerGoodsBean {

//    basePrice	string	原价
//    brandSid	string	品牌
//    mdmCategrorySid	string	品类
//    pic_10005	array	详情图
//    pic_10006	array	轮播图
//    pointTitle	string	商品标题
//    salePrice	string	商品价钱
//    saleStockStatus	string	库存状态
//    saleStockSum	string	库存数量
//    salesName	string
//    sid	string	商品id
//    supplierSid	string	供应商
//    type	string	商品类型


    private String basePrice;
    private String brandSid;
    private String mdmCategrorySid;
    private String pointTitle;
    /**
     * salePrice and basePrice are both strings, so comparing them, for example to show a discount,
     * needs parsing first: as text, "12.5" sorts before "9".
     */
    private String salePrice;
    private String saleStockStatus;
    /**
     * Kept as text and separate from saleStockStatus; nothing checks that the two agree.
     */
    private String saleStockSum;
    private String salesName;
    private String sid;
    private String supplierSid;
    private String type;
    private List<String> pic_10005;
    private List<String> pic_10006;
    /**
     * The only picture list not described in the field notes above and absent from the
     * related-goods detail bean.
     */
    private List<String> pic_10010;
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

    /**
     * Returns the stored list itself, or null if it was never set, so callers that iterate should
     * check for null.
     */
    public List<String> getPic_10010() {
        return pic_10010;
    }

    public void setPic_10010(List<String> pic_10010) {
        this.pic_10010 = pic_10010;
    }
}
