/*
 * Carries the price summary strings and payment entries that PriceFloor renders.
 */
package com.yk.billlist.adapter.floor

import com.yk.billlist.beans.ResOrderPay

data class PriceBean(
    var pay: String?,
    var totalPrice: String?,
    var discount: String?,
    var feight: String?,
    var orderPayList: MutableList<ResOrderPay>?
)
