/*
 * Mirrors the summary part of a cart response: order and goods totals, delivery and tax amounts,
 * discounts and the list of goods lines. Every amount and count is a String, so totals have to be
 * parsed before any arithmetic. It is reached through SuitableFullResultBean.resultInfo.
 */
package com.talnonor.suitablegoods.bean;

import java.util.List;

public class SuitableFullInfoBean {
    public String deliveryCharge;
    public String freightDiscount;
    public String orderAmount;
    /**
     * orderAmount/showOrderAmount and orderDiscount/showOrderDiscount are independent pairs;
     * nothing here keeps a show value in step with its partner.
     */
    public String showOrderAmount;
    public String orderDiscount;
    public String showOrderDiscount;
    public String orderPay;
    /**
     * The field name is kept exactly as spelled, because it is matched to the JSON key of the same
     * spelling.
     */
    public String oringinDeliveryCharge;
    public String tariffAmount;
    public String ticketMoney;
    public String totalGoodsAmount;
    public String totalGoodsNumber;
    public String totalWeight;
    /**
     * The totalchecked values are stored apart from totalGoodsAmount and totalGoodsNumber; nothing
     * here derives one from the other.
     */
    public String totalcheckedGoodsAmount;
    public String totalcheckedGoodsNumber;
    /**
     * Both values are text and may be null when the response leaves them out.
     */
    public String xyMakeUpCount;
    public String xyMakeUpAmount;
    public String promotionDiscount;
    public String isCrossShoppeSupport;

    /**
     * Each element is a SuitableFullGoodsBean. A null list, not an empty one, results when the key
     * is missing.
     */
    public List<SuitableFullGoodsBean> goodsList;


    @Override
    public String toString() {
        return "SuitableFullInfoBean{" +
                "deliveryCharge='" + deliveryCharge + '\'' +
                ", freightDiscount='" + freightDiscount + '\'' +
                ", orderAmount='" + orderAmount + '\'' +
                ", showOrderAmount='" + showOrderAmount + '\'' +
                ", orderDiscount='" + orderDiscount + '\'' +
                ", showOrderDiscount='" + showOrderDiscount + '\'' +
                ", orderPay='" + orderPay + '\'' +
                ", oringinDeliveryCharge='" + oringinDeliveryCharge + '\'' +
                ", tariffAmount='" + tariffAmount + '\'' +
                ", ticketMoney='" + ticketMoney + '\'' +
                ", totalGoodsAmount='" + totalGoodsAmount + '\'' +
                ", totalGoodsNumber='" + totalGoodsNumber + '\'' +
                ", totalWeight='" + totalWeight + '\'' +
                ", totalcheckedGoodsAmount='" + totalcheckedGoodsAmount + '\'' +
                ", totalcheckedGoodsNumber='" + totalcheckedGoodsNumber + '\'' +
                ", xyMakeUpCount='" + xyMakeUpCount + '\'' +
                ", xyMakeUpAmount='" + xyMakeUpAmount + '\'' +
                ", promotionDiscount='" + promotionDiscount + '\'' +
                ", isCrossShoppeSupport='" + isCrossShoppeSupport + '\'' +
                ", goodsList=" + goodsList +
                '}';
    }
}
