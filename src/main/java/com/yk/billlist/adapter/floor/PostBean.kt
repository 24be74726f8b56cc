/*
 * Holds the order header fields that PostFloor reads.
 */
package com.yk.billlist.adapter.floor

data class PostBean(
    var orderNo: String?,
    var orderTime: String,
    var payType: String?, // 支付方式
    var postTime: String?, // 物流配送（为空时隐藏此项）
    var parentOrderNo: String?
)
