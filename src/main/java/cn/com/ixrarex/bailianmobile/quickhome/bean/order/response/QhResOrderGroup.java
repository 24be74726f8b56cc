/*
 * Holds the response for a parent order that groups child orders: total amounts, discounts, the
 * parent order number and a list of QhResOrderList entries, each exposed through a plain getter
 * and setter. Amounts are Strings, and nothing here sums the child orders into the totals, so each
 * total is only what was set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.order.response;

import java.util.List;

/**
 * 订单响应实体
 */
public class QhResOrderGroup {
    private String allSendCost;//所有运费
    private String activityDiscount;//活动折扣商品
    private String allNeedMoney;//应付款
    private String cashDiscount;//现金折扣
    private String parentOrderNo;//父订单
    /**
     * Null until set; getOrderList returns this same list object, not a copy.
     */
    private List<QhResOrderList> orderList;//子订单
    private String eDiscount;//电子账户折扣金额
    /**
     * allGoodsPrice has no relation here to the other amounts and is stored as given.
     */
    private String allGoodsPrice;
    /**
     * A field of the same name exists in QhResOrderDetails, but the two objects are filled
     * separately and nothing here copies one into the other.
     */
    private String omsNotifyUrl;

    public String getAllGoodsPrice() {
        return allGoodsPrice;
    }

    public void setAllGoodsPrice(String allGoodsPrice) {
        this.allGoodsPrice = allGoodsPrice;
    }

    public String getActivityDiscount() {
        return activityDiscount;
    }

    public void setActivityDiscount(String activityDiscount) {
        this.activityDiscount = activityDiscount;
    }

    public String getCashDiscount() {
        return cashDiscount;
    }

    public void setCashDiscount(String cashDiscount) {
        this.cashDiscount = cashDiscount;
    }

    public String getParentOrderNo() {
        return parentOrderNo;
    }

    public void setParentOrderNo(String parentOrderNo) {
        this.parentOrderNo = parentOrderNo;
    }

    public String getAllNeedMoney() {
        return allNeedMoney;
    }

    public void setAllNeedMoney(String allNeedMoney) {
        this.allNeedMoney = allNeedMoney;
    }

    public String getAllSendCost() {
        return allSendCost;
    }

    public void setAllSendCost(String allSendCost) {
        this.allSendCost = allSendCost;
    }

    /**
     * The accessors keep the lowercase e of eDiscount (geteDiscount and seteDiscount), which bean
     * naming maps back to a property named eDiscount.
     */
    public String geteDiscount() {
        return eDiscount;
    }

    public void seteDiscount(String eDiscount) {
        this.eDiscount = eDiscount;
    }

    public String getOmsNotifyUrl() {
        return omsNotifyUrl;
    }

    public void setOmsNotifyUrl(String omsNotifyUrl) {
        this.omsNotifyUrl = omsNotifyUrl;
    }

    public List<QhResOrderList> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<QhResOrderList> orderList) {
        this.orderList = orderList;
    }
}
