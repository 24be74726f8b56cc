/*
 * Groups a delivery number and company with a list of ResLogisticsInfo entries.
 */
package com.yk.billlist.beans

data class ResLogistics(
    var deliveryNo: String,
    var company: String,
    var orderLogistics: MutableList<ResLogisticsInfo>,
)
