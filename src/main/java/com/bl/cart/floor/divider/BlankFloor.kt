/*
 * Recycler floor that shows the bc_blank_floor layout and needs no data, so binding does nothing.
 */
package com.bl.cart.floor.divider

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import com.bl.cart.R

/**
 * 空白间隔
 */
class BlankFloor : KotlinFloor<Any>() {

    override fun onMyBind(holder: KotlinHolder) {
    }

    override fun viewType() = R.layout.bc_blank_floor
}
