/*
 * List row for more payment methods: when tapped, it passes itself to the action held in its
 * MoreMethodEntity data.
 */
package com.ixrarex.bailianmobile.component.cashier.floor.moremethod

import android.view.View
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener
import com.ixrarex.bailianmobile.component.cashier.R

class MoreMethodFloor : KotlinFloor<MoreMethodEntity>() {
    override fun viewType() = R.layout.pc_more_method
    override fun onMyBind(holder: KotlinHolder) {
        // If containerView is null, no listener is set. A null data or action makes the tap do
        // nothing.
        holder.containerView?.setOnClickListener(object :NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                data?.action?.open(this@MoreMethodFloor)
            }
        })
    }
}
