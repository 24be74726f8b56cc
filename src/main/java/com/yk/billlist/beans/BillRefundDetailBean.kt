/*
 * Holds one refund's details, all as strings, plus its goods list; amounts and times need parsing
 * before any arithmetic or comparison.
 */
package com.yk.billlist.beans

/**
 * Not Parcelable, unlike BillRefundCaseBean.
 */
data class BillRefundDetailBean(
    var updateTime: String,
    var applyTime: String,
    var applyType: String,
    var orderNo: String,
    var refundAmount: String,           //退款金额
    var returnNo: String,               //售后单号
    var returnReasonDesc: String,       //退货原因描述
    var returnReasonName: String,       //退货原因
    var statusCode: String,
    var statusDesc: String,             //状态描述
    var statusName: String,
    var items: List<BillRefundDetailGoodsBean>,
    var pickupFormatTime: String
) {
}
