/*
 * Holds one mutable list of ResLogistics entries as a single response object.
 */
package com.yk.billlist.beans

data class LogisticsListResponse(
    var list: MutableList<ResLogistics>,
)
