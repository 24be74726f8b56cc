/*
 * Carries count, start, end, pages, pageSize and currentPage alongside a mutable
 * BillAfterSalesItemBean list.
 */
package com.yk.billlist.beans

data class BillAfterSalebean(
        var count: Int,
        var start: Int,
        var pages: Int,
        var pageSize: Int,
        var currentPage: Int,
        var end: Int,
        var list: MutableList<BillAfterSalesItemBean>
)
