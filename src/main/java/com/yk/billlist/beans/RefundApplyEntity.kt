package com.yk.billlist.beans

/**
 * 申请退款后返回实体
 */
data class RefundApplyEntity(
    var applyNo: String,//退款申请单号
    var orderNo: String,//订单编号
    var refundStatus: String//退款状态
)
