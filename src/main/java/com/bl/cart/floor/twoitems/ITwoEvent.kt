/*
 * Callbacks that a two-item floor calls when a goods card or its add-to-cart button is tapped.
 */
package com.bl.cart.floor.twoitems

import com.bl.cart.entity.GuessULikeGoods

interface ITwoEvent {
    fun addCart(item: GuessULikeGoods?)

    fun toDetail(item: GuessULikeGoods?)
}
