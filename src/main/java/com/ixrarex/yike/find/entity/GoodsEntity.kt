/*
 * Holds one goods item's fields, with prices and stock counts kept as strings.
 */
package com.ixrarex.yike.find.entity

/**
 * Only pic, limitBuyPersonSum and both label lists may be null, so callers must check them.
 */
data class GoodsEntity(
    var sid: String,
    var salesName: String,
    var basePrice: String,
    var salePrice: String,
    var saleStockSum: String,
    var saleStockStatus: String,
    var limitBuyPersonSum: String?,
    var supplierSid: String,
    var categoryBackId: String,
    var pic: GoodsPicEntity?,
    var popinfosList: List<GoodsLabelEntity>?,
    var labelList: List<GoodsLabelEntity>?
)
