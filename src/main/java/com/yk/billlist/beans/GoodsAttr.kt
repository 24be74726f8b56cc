package com.yk.billlist.beans

/**
 * 商品属性，如 规格 / 4 个装
 */
data class GoodsAttr(
    var code: String?,
    var name: String?,
    var value: String?
)
