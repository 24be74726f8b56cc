/*
 * Callbacks that SaleFloor's action button invokes: gift selection or opening a sale page.
 */
package com.bl.cart.floor.sale

import com.bl.cart.entity.Goods

import org.json.JSONObject

interface ISaleEvent {

    fun selectGift(item: Goods?,maxQty: Int?,_des: String?)

    fun toSalePage(jsonObject: JSONObject)
}
