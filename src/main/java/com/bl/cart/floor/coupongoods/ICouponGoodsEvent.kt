/*
 * Callback a goods cell uses to report its key and new selection state.
 */
package com.bl.cart.floor.coupongoods

interface ICouponGoodsEvent {

    fun changeSelect(goodsKey: String, selected: Boolean)
}
