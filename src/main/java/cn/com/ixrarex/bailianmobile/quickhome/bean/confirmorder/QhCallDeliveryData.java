/*
 * Holds one order group of the kind listed in QhCaculateDeliveryParams.orderList. It carries money
 * totals as strings, promotion and group identifiers, order source and type codes, and nested
 * address, payment, shipping and goods objects. Amounts are kept as text, so any arithmetic on
 * them must parse them first. Only deliveryCharge has a default; every other field stays null
 * until it is set.
 */
package cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder;

import java.util.List;

public class QhCallDeliveryData {

    /**
     * orderAmount, orderDiscount and orderPay are independent strings. Nothing here recomputes
     * orderPay from the others, so whoever sets one must keep the rest consistent.
     */
    private String orderAmount;                        //商品总额
    /**
     * Defaults to "0", so a group with no charge set still carries a zero fee rather than null.
     * Calling the setter with null replaces that default.
     */
    private String deliveryCharge = "0";               //配送费
    private String orderDiscount;                      //折扣
    private String orderPay;                           //实际支付
    private String totalTariff;                        //总关税
    private String promationGroupId;                   //表明该组商品参加的是哪种促销活动
    /**
     * The codes are kept as strings, so compare against "1" or "2" as text, not as integers.
     */
    private String groupType;                          //普通订单： 1 , 拼团订单： 2
    private String groupId;
    private String orderSourceCode;                    //订单来源
    private String orderTypeCode;                      //订单类型编号
    private QhAddressInfoBean addressInfo;             //地址信息（该组商品开始配送的地址）
    private QhPayInfoBean payInfo;                     //支付信息
    private QhSendInfoData sendInfo;                  //运送信息
    /**
     * The goods in this group. The getter hands back the list itself, not a copy.
     */
    private List<QhGoodsCommodityData> goodsList;  //商品列表信息

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public void setOrderPay(String orderPay) {
        this.orderPay = orderPay;
    }

    public String getTotalTariff() {
        return totalTariff;
    }

    public void setTotalTariff(String totalTariff) {
        this.totalTariff = totalTariff;
    }

    public String getOrderDiscount() {
        return orderDiscount;
    }

    public void setOrderDiscount(String orderDiscount) {
        this.orderDiscount = orderDiscount;
    }

    public String getPromationGroupId() {
        return promationGroupId;
    }

    public void setPromationGroupId(String promationGroupId) {
        this.promationGroupId = promationGroupId;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public QhPayInfoBean getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(QhPayInfoBean payInfo) {
        this.payInfo = payInfo;
    }

    public QhAddressInfoBean getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(QhAddressInfoBean addressInfo) {
        this.addressInfo = addressInfo;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getOrderSourceCode() {
        return orderSourceCode;
    }

    public void setOrderSourceCode(String orderSourceCode) {
        this.orderSourceCode = orderSourceCode;
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public QhSendInfoData getSendInfo() {
        return sendInfo;
    }

    public void setSendInfo(QhSendInfoData sendInfo) {
        this.sendInfo = sendInfo;
    }

    public List<QhGoodsCommodityData> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the reference it is given, so later edits to the passed list show through this bean.
     */
    public void setGoodsList(List<QhGoodsCommodityData> goodsList) {
        this.goodsList = goodsList;
    }
}
