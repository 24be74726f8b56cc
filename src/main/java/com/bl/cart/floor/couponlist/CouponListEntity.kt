/*
 * Holds one coupon's data and the listener that receives its goods selection changes.
 */
package com.bl.cart.floor.couponlist

import com.bl.cart.entity.CouponData

class CouponListEntity {

    var coupon: CouponData.Coupon? = null
    var event: ICouponListEvent? = null
}
