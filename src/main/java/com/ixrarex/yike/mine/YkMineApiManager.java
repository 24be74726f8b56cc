/*
 * Collects the request paths used by the mine section, one constant per server call.
 */
package com.ixrarex.yike.mine;

/**
 * Interface fields are implicitly public, static and final. Some paths start with a slash and
 * others do not, so how they join a base URL depends on the caller.
 */
public interface YkMineApiManager {

    /**
     * 查询广告配置
     */
    final String QUERY_AD_DEPLOY = "app/site/queryAdDeploy.htm";
    /**
     * 查询会员信息
     */
    final String QUERY_MEMBER_INFO = "/account/queryByToken.htm";
    /**
     * 会员等级进度
     */
    final String QUERY_MEMBER_POINT = "app/myInformation/queryMemberPoint.htm";
    /**
     * 我的卡券列表
     */
    final String QUERY_MY_COUPON_LIST = "/coupon/myCouponList.htm";

    /**
     * 获取储值卡金额
     */
    final String QUERY_CARD_NUM = "app/search/walletqueryBalancev2.htm";

    /**
     * 获取电子现金券余额
     */
    final String QUERY_ECP_NUM = "app/search/accmsAcctMastInfov2.htm";

    /**
     * 获取订单数量
     */
    final String QUERY_ORDER_NUM = "/order/getOrderSumByStatus.htm";

    /**
     * 查询资讯信息
     */
    final String QUERY_RESOURSE = "app/siteResourse/queryResourseV1.htm";

    /**
     * 获取优惠券中心优惠券
     */
    final String QUERY_COUPON_CENTER = "/h5-web/kdjapp/coupon/v2/list.html";
}
