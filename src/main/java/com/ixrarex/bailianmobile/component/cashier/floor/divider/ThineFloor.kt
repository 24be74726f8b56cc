/*
 * Divider row for the cashier list: it only inflates the pc_divider layout.
 */
package com.ixrarex.bailianmobile.component.cashier.floor.divider

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import com.ixrarex.bailianmobile.component.cashier.R

class ThineFloor:KotlinFloor<String>(){
    override fun viewType(): Int =R.layout.pc_divider
    /**
     * Empty on purpose: there is no data to bind.
     */
    override fun onMyBind(holder: KotlinHolder) {
    }
}
