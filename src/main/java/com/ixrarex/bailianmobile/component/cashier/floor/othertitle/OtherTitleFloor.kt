/*
 * Shows an OtherTitleEntity as one title row: viewType returns the pc_other_title layout id as its
 * view type, and onMyBind writes groupName into pc_title_name.
 */
package com.ixrarex.bailianmobile.component.cashier.floor.othertitle

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder

import com.ixrarex.bailianmobile.component.cashier.R

import kotlinx.android.synthetic.main.pc_other_title.*

class OtherTitleFloor : KotlinFloor<OtherTitleEntity>() {

    override fun viewType(): Int {
        return R.layout.pc_other_title
    }

    override fun onMyBind(holder: KotlinHolder) {
        holder.pc_title_name.text = data?.groupName
    }
}
