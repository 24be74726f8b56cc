/*
 * Callbacks a coupon view receives after gaining, failing, or finishing.
 */
package com.bl.cart

interface ICouponView {
    fun afterGainCoupon()
    fun fail(msg: String)
    fun finish()
}
