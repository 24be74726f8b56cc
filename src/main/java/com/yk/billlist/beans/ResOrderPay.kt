package com.yk.billlist.beans

/**
 * Amounts are kept as text. payAmount holds the raw value and formatPrice holds the display form,
 * so neither is parsed into a number here.
 */
data class ResOrderPay(
        var payCode: String, //支付方式代码
        var payName: String, //支付方式名称
        var cardNo: String, //支付卡号
        var payAmount: String, //支付金额
        var payTime: String, //支付时间
        var serialNo: String, //缴费流水
        var txNo: String, //交易流水号
        var paySource: String, //支付来源
        var blchannelid: String, //云闪付/银联类别
        var formatPrice: String //页面展示价格处理金额
)
