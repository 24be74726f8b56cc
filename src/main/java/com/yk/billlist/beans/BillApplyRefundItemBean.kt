/*
 * Holds one order line offered for refund; every quantity and price field is a String, alongside
 * its attribute list.
 */
package com.yk.billlist.beans

data class BillApplyRefundItemBean(
    var maxReturnQuantity: String,//不大于此数
    var goodsName: String,
    var picUrl: String,
    var salePrice: String,
    var saleSum: String,
    var goodsAttrList: List<BillApplyRefundAttrBean>,
    var orderDetailNo: String,
    var refundNum: String
)
