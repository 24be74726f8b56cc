/*
 * Callbacks CouponFloor fires to claim by template id or to piece together an order.
 */
package com.bl.cart.floor.coupon

import com.bl.cart.entity.CouponData

interface ICouponEvent {

    fun gainCoupon(couponTemplateId: String?)

    fun toPieceTogether(coupon: CouponData.Coupon?)
}
