/*
 * Coupon-level callback that receives a goods selection change plus the strip's saved scroll
 * state.
 */
package com.bl.cart.floor.couponlist

interface ICouponListEvent {
    fun hasChange(goodsKey: String, selected: Boolean, horizontalOffset: Int, couponTemplateId: String, position: Int)
}
