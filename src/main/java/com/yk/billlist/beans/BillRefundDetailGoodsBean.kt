/*
 * Holds one returned goods line of a refund detail: code, id, image, name, reason, attribute list,
 * and quantity and shown price kept as strings.
 */
package com.yk.billlist.beans

data class BillRefundDetailGoodsBean(
    var goodsCode: String,
    var goodsId: String,
    var goodsImage: String,
    var goodsName: String,
    var returnQuantity: String,
    var returnReasonDesc: String,
    var returnReasonName: String,
    var showSalePrice: String,
    var goodsAttrList: List<BillAttrListItemBean>
)
