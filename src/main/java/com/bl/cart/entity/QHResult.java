/*
 * Holds cart totals, freight figures and the list of GoodsGroup, all as Strings except the list.
 * There are getters only, so values arrive by reflective parsing such as Gson. Three helpers reach
 * into the first Goods of the first group to read store-level ids from it.
 */
package com.bl.cart.entity;

import java.util.List;

public class QHResult {

    private String showOrderAmount;//总订单
    private String showOrderDiscount;//总折扣
    //修改时间
    private String updateTime;
    //商品总数
    private String totalGoodsNumber;//总数量
    private String totalGoodsAmount;
    //选中商品总数
    private String totalcheckedGoodsNumber;
    //选中商品总金额
    private String totalcheckedGoodsAmount;
    //配送费用
    private String deliveryCharge;
    private String orderAmount;
    private String orderPay;
    //免邮金额
    private String freeFreightMoney;
    //免邮备注
    private String freightRuleDes;
    private List<GoodsGroup> goodsGroupList;


    public String getFreeFreightMoney() {
        return freeFreightMoney;
    }

    public String getShowOrderAmount() {
        return showOrderAmount;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getShowOrderDiscount() {
        return showOrderDiscount;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getTotalGoodsAmount() {
        return totalGoodsAmount;
    }

    public String getTotalcheckedGoodsAmount() {
        return totalcheckedGoodsAmount;
    }

    public String getTotalcheckedGoodsNumber() {
        return totalcheckedGoodsNumber;
    }

    public String getTotalGoodsNumber() {
        return totalGoodsNumber;
    }

    //订单组
    public List<GoodsGroup> getGoodsGroupList() {
        return goodsGroupList;
    }


    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderPay() {
        return orderPay;
    }

    public String getFreightRuleDes() {
        return freightRuleDes;
    }

    /**
     * Walks goodsGroupList.get(0).getGoodsList().get(0). A null or empty list at either step
     * throws; the exception is caught, its stack trace printed, and null returned, so callers must
     * handle null.
     */
    public String getStoreId() {
        try {
            return getGoodsGroupList().get(0).getGoodsList().get(0).getKdjShopId();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same first-group, first-goods walk as getStoreId, returning null on any failure.
     */
    public String getIndustrySid() {
        try {
            return getGoodsGroupList().get(0).getGoodsList().get(0).getStoreIndustrySid();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same walk again; the getter on Goods is spelled getKdjmerchantID while this one is
     * getKDJmerchantID.
     */
    public String getKDJmerchantID() {
        try {
            return getGoodsGroupList().get(0).getGoodsList().get(0).getKdjmerchantID();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
