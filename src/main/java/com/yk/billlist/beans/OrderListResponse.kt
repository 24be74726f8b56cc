/*
 * Pairs a mutable list of ResOrderGroup items with integer paging fields.
 */
package com.yk.billlist.beans

data class OrderListResponse(
    var count: Int,
    var start: Int,
    var pages: Int,
    var pageSize: Int,
    var currentPage: Int,
    var end: Int,
    var list: MutableList<ResOrderGroup>
)
