package com.yk.billlist.beans

/**
 * One order status record. Every field is non-null, and equality compares all seven fields,
 * including both timestamps.
 */
data class ResOrderHistory(
        var sid: Int, //产品主键
        var orderNo: String,  //产品订单号
        var orderStatus: String, //订单状态
        var orderStatusDesc: String, //订单状态描述
        var displyStatus: String, //展示订单状态
        var operateTime: String, //操作时间
        var orderTime: String //创建订单时间
)
