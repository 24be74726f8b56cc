/*
 * Pairs one goods item with the listener notified when its selection toggles.
 */
package com.bl.cart.floor.coupongoods

import com.bl.cart.entity.Goods

class CouponGoodsEntity {
    var item: Goods? = null
    var event: ICouponGoodsEvent? = null
}
