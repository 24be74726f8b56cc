/*
 * Handles navigation requests from cart group rows, each carrying an optional parameter string.
 */
package com.bl.cart.floor.actgroup

interface IActEvent {

    fun toActPage(param: String?)

    fun toBasketry(param: String?)

}
