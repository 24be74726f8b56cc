/*
 * Describes one goods line of an order: quantity, price strings, codes, name, colour, picture and
 * attributes. Most fields are private and read-only through getters. The return flag, detail
 * number, attribute list and a selection flag also have setters. merchantId, returnFlag and
 * payType are public as well, so they can be read or written directly.
 */
package com.yk.billlist.beans;

import java.util.List;

public class ResOrderDetail {
    private List<GoodsAttr> goodsAttrList;
    public String merchantId;
    /**
     * Primitive quantity, so an unset count reads as 0. Prices, by contrast, are kept as strings
     * and are never parsed or checked here.
     */
    private int saleSum;    //商品购买数量
    private String oriPrice;
    private String showSalePrice;    //销售价
    private String purchaseType;
    private String goodsCode;
    private String goodsName;
    private String goodsColor;
    public int returnFlag;
    private String goodsStan;

    public int getReturnFlag() {
        return returnFlag;
    }

    public void setReturnFlag(int returnFlag) {
        this.returnFlag = returnFlag;
    }

    /**
     * Has a getter but no setter, so it reads 0 unless something writes the field directly.
     */
    private int if7Refund;
    private String salePrice;
    private String discountAmount;
    private String goodsType;    //预约单  预约类型
    private String picUrl;        //图
    public String payType;        //支付类型
    private String orderDetailNo;
    private int isGift;

    public int getIf7Refund() {
        return if7Refund;
    }

    /**
     * Selection state starts false on every new instance and changes only through setSelect.
     * Because the getter is named isSelect, bean-style tools see the property as select.
     */
    private boolean isSelect = false;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getOrderDetailNo() {
        return orderDetailNo;
    }

    public void setOrderDetailNo(String orderDetailNo) {
        this.orderDetailNo = orderDetailNo;
    }

    public String getShowSalePrice() {
        return showSalePrice;
    }

    public String getPurchaseType() {
        return purchaseType;
    }

    public String getGoodsStan() {
        return goodsStan;
    }

    public List<GoodsAttr> getGoodsAttrList() {
        return goodsAttrList;
    }

    public void setGoodsAttrList(List<GoodsAttr> goodsAttrList) {
        this.goodsAttrList = goodsAttrList;
    }

    public String getOriPrice() {
        return oriPrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public String getGoodsColor() {
        return goodsColor;
    }

    public int getSaleSum() {
        return saleSum;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsType() {
        return goodsType;
    }

}
