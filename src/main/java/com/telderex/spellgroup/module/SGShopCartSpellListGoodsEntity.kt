/*
 * Holds one shopping-cart goods record as a plain data class with no logic of its own. Every field
 * is a nullable var, so callers must handle null and may change values in place, such as the
 * checked flag.
 */
package com.telderex.spellgroup.module

/**
 * No parameter has a default, so every argument must be passed. Equality and hashCode cover all
 * fields, including the three lists. Some prices are Float and others String, so the String ones
 * must be converted before arithmetic.
 */
data class  SGShopCartSpellListGoodsEntity(
    var addGoodsPrice: Float?,
    var stor: Int?,
    var shoppingCartId: String?,
    var goodsUrl: String?,  //商品详情url
    var goodsPicUrl: String?,
    var salePrice: Float?,
    var oldSalePrice: Float?,
    var referencePrice: Float?,
    var normalSalePrice: String?,
    var promotionPrice: String?,
    var comName: String?,
    var brandName: String?,
    var kdjmerchantID: String?,
    var rule: String?,
    var type: String?,
    var deviceNo: String?,
    var shoppingCartType: String?,
    var checked: Boolean? ,    //判断是否选中
    var limitBuyPersonSum: String?,
    var proSellBit: String?,
    var bl_ad: String?,
    var totalPrice: String?,
    var goodsName: String?,
    var goodsId: String?,
    var goodsLineNbr: String?,
    var memberId: String?,
    var showSalePrice: String?,
    var currPrice: String?,
    var userId: String?,
    var goodsNumber: String?,
    var String: ArrayList<String>?,
    var popDetails: ArrayList<SGPopDetails>?,
    var attrList: ArrayList<SGAttrListEntity>?
)
