/*
 * Data for one two-column row: up to two goods and the handler for their taps.
 */
package com.bl.cart.floor.twoitems

import com.bl.cart.entity.GuessULikeGoods

class TwoItemEntity {
    var left: GuessULikeGoods? = null
    var right: GuessULikeGoods? = null

    var event: ITwoEvent? = null
}
