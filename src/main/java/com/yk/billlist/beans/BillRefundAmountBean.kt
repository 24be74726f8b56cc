/*
 * Pairs a num, kept as a String, with an order detail number.
 */
package com.yk.billlist.beans

data class BillRefundAmountBean(
    var num: String,
    var orderDetailNo: String
)
