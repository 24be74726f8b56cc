/*
 * Top-level Gson body for a coupon query, made of a ReqAddressInfo, an order source code and a
 * list of CouponReq groups. All three fields are set-only, so the object is filled and then handed
 * to the serializer, and any field never set stays null.
 */
package com.bl.cart.entity.request;

import com.bl.cart.entity.ReqAddressInfo;
import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * 查询购物车优惠券列表的请求
 */
public class CouponRequest {
    @Expose
    private ReqAddressInfo addressInfo;
    @Expose
    private String orderSourceCode;
    @Expose
    private List<CouponReq> goodsGroupList;

    public void setAddressInfo(ReqAddressInfo addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setOrderSourceCode(String orderSourceCode) {
        this.orderSourceCode = orderSourceCode;
    }

    public void setGoodsGroupList(List<CouponReq> goodsGroupList) {
        this.goodsGroupList = goodsGroupList;
    }
}
