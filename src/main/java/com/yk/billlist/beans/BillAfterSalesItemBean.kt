/*
 * Holds one after-sales record with its status, times, order and return numbers, and refunded
 * goods.
 */
package com.yk.billlist.beans

data class BillAfterSalesItemBean (
    var applyTime : String,
    var lastUpdate : String,
    var orderNo : String,
    var returnNo : String,
    var serviceType : String,
    var statusCode : String,
    var statusName : String,
    var refunds : MutableList<BillAfterSalesGoodsBean>
)
