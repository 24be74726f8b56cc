/*
 * Shared string constants for the suitable-goods module: promotion keys, id prefixes, state names
 * that are compared with a parsed bean's type, and request paths that the data loaders pass to
 * SuitableNetUtil.transform as the endpoint.
 */
package com.talnonor.suitablegoods.constant;

public interface SuitableConstant {


    /**集团*/
    String XY = "xy";
    /**单体店优惠*/
    String ZHEKOU = "zhekou";
    String FULL_REDUCTION = "12";//满减

    String ACTIVITY_HEAD  = "PEN_"; //活动头部
    String RULE_HEAD      = "PRN_"; // 规则头部
    String QUAN_HEAD      = "PCT_"; //优惠券头部

    /**
     * State names; SuitableParamsDataLoader compares COUPON_STATE with SuitableParsBean.type to
     * decide whether it must also fetch coupon details.
     */
    String GIFT_STATE     = "gift";
    String CUT_STATE      = "cut";
    String COUPON_STATE   = "coupon";
    String FOLDBACK_STATE = "foldback";
    String GET_COUPON     = "getCoupon";//领取优惠券

    /**接口*/
    //满减活动活动下商品 筛选 异步
    String QUERY_GOODBY_PRCIE         = "app/search/goodsPrcie.htm";
    //满减活动活动下商品 筛选
    String RECEIVE_GOODBY_FILTER      = "/app/search/doActivityGoodsProp.htm";
    //满减活动活动下所有商品
    String QUERY_GOODBY_ACTIVITY      = "/app/search/keyWordSearchGoodByActivity.htm";
    /**
     * Each of these paths is given as the first argument of SuitableNetUtil.transform;
     * SuitableShopGoodsDataLoader sends this one only for logged-in users in a non-coupon state.
     */
    String QUERY_FULLCUT_CART         = "/app/search/queryFullCutCartv2.htm"; //满减活动的注凑计算
    String RECEIVE_GOODBY_ADD_CART    = "/app/search/addCartV3v2.htm"; // 商品加入购物车 （可凑）
    String UPDATE_GOODBY_CART_NUMBER  = "/app/search/modifyCartV3v2.htm"; // 修改购物车商品数量 （可凑）
    String DELETE_GOODBY_CART         = "/app/search/deleteCartV3v2.htm"; // 删除购物车商品 （可凑）
    String RECEIVE_GOODBY_COUPON      = "/app/myCoupon/getCoupon.htm"; //领取优惠券
    /**
     * Requested with a body of the form {"couponTemplateId": ruleId}; seven fields of the reply
     * are copied onto the bean.
     */
    String QUERY_COUPON               = "app/coupon/queryCouponTemplateDetailv2.htm"; //查询优惠券详情
}
