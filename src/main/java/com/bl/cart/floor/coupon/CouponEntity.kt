/*
 * Pairs one coupon with the ICouponEvent its floor's buttons call.
 */
package com.bl.cart.floor.coupon

import com.bl.cart.entity.CouponData

class CouponEntity {
    var coupon: CouponData.Coupon? = null
    var event: ICouponEvent? = null
}
