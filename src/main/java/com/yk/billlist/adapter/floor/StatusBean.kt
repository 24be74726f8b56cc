/*
 * Holds one order status row: status code, description, order number, comSid.
 */
package com.yk.billlist.adapter.floor

data class StatusBean(
    var statusCode: String?,
    var des: String?,
    var orderNo: String?,
    var comSid: String?
)
