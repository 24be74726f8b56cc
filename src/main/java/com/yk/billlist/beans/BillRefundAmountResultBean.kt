/*
 * Wraps a single readyMoney value, kept as a String, not a number.
 */
package com.yk.billlist.beans

data class BillRefundAmountResultBean(
    var readyMoney: String
)
