/*
 * Describes one goods item: prices, brand, category, supplier, stock status and count, name,
 * description and type, plus picture URL lists. Every scalar value is a String, including prices
 * and stock figures, so callers parse them as needed. The picture lists appear twice: directly as
 * pic_10005 and pic_10006, and again inside the nested pic entity.
 */
package com.ixrarex.yike.widget.entity;

import java.util.List;

public class YkActivitesRelatedGoodsDetailBean {

    /**
     * 基础价格
     */
    private String basePrice;
    /**
     * 品牌主键
     */
    private String brandSid;
    /**
     * 商品类别
     */
    private String mdmCategrorySid;
    /**
     * 主图
     */
    private List<String> pic_10005;
    /**
     * 轮播图
     */
    private List<String> pic_10006;
    /**
     * 商品描述
     */
    private String pointTitle;
    /**
     * 自营售价
     */
    private String salePrice;
    /**
     * 销售库存状态 0：可销售   1：不可销售
     */
    private String saleStockStatus;
    /**
     * 销售库存数量
     */
    private String saleStockSum;
    /**
     * 商品名称
     */
    private String salesName;
    /**
     * 商品主键
     */
    private String sid;
    /**
     * 供应商主键
     */
    private String supplierSid;
    /**
     * 商品类型
     */
    private String type;

    /**
     * An independent holder of the same two picture lists. Setting one copy never updates the
     * other, so readers must choose which one to use.
     */
    private YkActiviteGoodsPicEntity pic;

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

    /**
     * Returned as a string, so compare it with "0" or "1" using equals, not as a number.
     */
    public String getSaleStockStatus() {
        return saleStockStatus;
    }

    public void setSaleStockStatus(String saleStockStatus) {
        this.saleStockStatus = saleStockStatus;
    }

    /**
     * A string count that may be null; callers must parse it before doing arithmetic.
     */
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

    /**
     * Null until setSid is called, like every other field here.
     */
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

    public YkActiviteGoodsPicEntity getPic() {
        return pic;
    }

    public void setPic(YkActiviteGoodsPicEntity pic) {
        this.pic = pic;
    }
}
