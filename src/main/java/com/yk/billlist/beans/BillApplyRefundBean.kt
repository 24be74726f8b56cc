/*
 * Holds an order's data for a refund application; every field is a non-null String except the
 * ArrayList of line items.
 */
package com.yk.billlist.beans

data class BillApplyRefundBean (
    var activeTime: String,
    var aliasOrderNo : String,
    var cityCode : String,
    var completionTime : String,
    var delayCompleteTimes : String,
    /**
     * 送货时间
     */
    var delivTime: String,
    var orderDetailList : ArrayList<BillApplyRefundItemBean>,
    var receptName : String,
    var orderPhone : String
)
