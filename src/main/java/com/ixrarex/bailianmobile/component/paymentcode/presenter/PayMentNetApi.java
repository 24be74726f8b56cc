package com.ixrarex.bailianmobile.component.paymentcode.presenter;

/**
 * 数字支付网络请求的地址
 */
public interface PayMentNetApi {

    /**
     * 获取资源id接口
     */
    String PAY_MEMT_KEY_RESOURCE = "app/site/queryAdDeploy.htm";

    /**
     * 获取会员所有信息
     */
    String PAY_MEMT_KEY_MEMBER_INFO = "app/baseinfo/jn/queryBaseInfoAll.htm";
    /**
     * 校验是否设置过支付密码
     */
    String PAY_MEMT_KEY_CHECK_PAY_PWD = "app/blpay/chkPwdPayv2.htm";

    /**
     * 校验支付密码
     */
    String PAY_MEMT_KEY_VALIDPAYPWD = "app/myInformation/validPayPwdv2.htm";

    /**
     * 获取授权保存的类型
     */

    String PAY_MEMT_KEY_AUTHTYPE = "app/myInformation/getMyInformation.htm";

    /**
     * 获取授权码
     */
    String PAY_MEMT_KEY_AUTHCODE = "/payment/getAuthCode.htm";

    /**
     * 获取会员积分详情信息
     */
    String PAY_MEMT_KEY_INTEGRAL = "app/myInformation/queryMemberLevelPoints.htm";

    /**
     * 获取二维码信息
     */
    String PAY_MEMT_KEY_MEMBER_CODE = "app/myInformation/generateTwoDimensionalCode.htm";

    /**
     * 获取支付方式接口
     */
    String PAY_MEMT_KEY_MEMBER_PAY_TYPE = "app/blpay/queryPayType/v2.htm";

    /**
     * 获取积分支付信息的请求接口
     */
    String PAY_MEMT_KEY_MEMBER_PAY_INTEGRAL = "app/myInformation/queryMemberPoint.htm";

    /**
     * 获取钱包汇总的请求接口
     */
    String PAY_MEMT_KEY_MEMBER_PAY_SUMMARY = "app/search/walletqueryBalancev2.htm";

    /**
     * 获取电子现金包余额的接口
     */
    String PAY_MEMT_KEY_MEMBER_PAY_ECP = "app/search/accmsAcctMastInfov2.htm";

    /**
     * 轮训获取支付结果接口
     */
    String PAY_MEMT_KEY_QUERY_PAY_RECORDINFO = "app/blpay/queryOrderStatus/v2.htm";

    /**
     * 查询支付结果接口
     */
    String PAY_MEMT_KEY_MEMBER_PAY_QUERYPAYS = "/payment/queryPays.htm";
}
