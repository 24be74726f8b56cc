/*
 * Gson model for one group in a coupon query, pairing a groupid with its BLCalcGoods lines. Both
 * fields are set-only, and the object sits in CouponRequest's goodsGroupList.
 */
package com.bl.cart.entity.request;

import com.bl.cart.entity.BLCalcGoods;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 一个店铺（商户）查询优惠券时提交的商品
 */
public class CouponReq {
    @Expose
    private String groupid;
    @Expose
    private List<BLCalcGoods> goodsList;

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public void setGoodsList(List<BLCalcGoods> goodsList) {
        this.goodsList = goodsList;
    }
}
