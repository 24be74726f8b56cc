/*
 * One bill line item: goods name, price and amount strings, and attributes, all nullable.
 */
package com.telderex.spellgroup.module

data class SGOrderBillListItemEntity(
        var goodsName: String?,
        var salePrice: String?,
        var saleSum: String?,
        var orgItemAmount: String?,
        var goodsAttrList: String?  //商品属性
)
