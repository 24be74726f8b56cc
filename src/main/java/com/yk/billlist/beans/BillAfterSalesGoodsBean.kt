/*
 * Wraps a single goodsImage string, with data class equality and copy.
 */
package com.yk.billlist.beans

data class BillAfterSalesGoodsBean(
        var goodsImage: String
)
