/*
 * Base cart floor that adds a nullable modify state, which subclasses read while binding.
 */
package com.bl.cart.floor

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import com.bl.cart.utils.CartModifyState

abstract class CartFloor<T> : KotlinFloor<T>() {

    var state: CartModifyState? = null

}
