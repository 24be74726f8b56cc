/*
 * Data holder for one order bill: member fields, order number, price strings (only totalGoodsPrice
 * is non-null) and an optional list of line items.
 */
package com.telderex.spellgroup.module

import java.util.ArrayList

data class SGOrderBillListEntity(
        var memberPicUrl: String?,
        var orderNo: String?,
        var totalPrice: String?,
        var memberName: String?,
        var memberId: String?,
        var orderDetailList: ArrayList<SGOrderBillListItemEntity>?,
        var totalDeliveryCharge: String?,
        var totalGoodsPrice: String
)
