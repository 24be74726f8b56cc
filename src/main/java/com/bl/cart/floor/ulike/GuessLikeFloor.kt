/*
 * Shows the "guess you like" title layout. The secondary constructor stores a title as data, but
 * onMyBind writes nothing into the view.
 */
package com.bl.cart.floor.ulike

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder

import com.bl.cart.R

class GuessLikeFloor() : KotlinFloor<String>() {

    constructor(title: String) : this() {
        data = title
    }


    override fun onMyBind(holder: KotlinHolder) {


    }

    override fun viewType(): Int {
        return R.layout.bc_guess_you_like_title
    }

}
