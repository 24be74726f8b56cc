/*
 * Recycler floor that draws a thin line and, on each bind, applies ThineEntity's left and right
 * insets as its margins.
 */
package com.bl.cart.floor.divider

import android.view.ViewGroup
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil
import com.bl.cart.R

/**
 * 细分隔线，按 ThineEntity 缩进左右
 */
class ThineFloor : KotlinFloor<ThineEntity>() {

    override fun onMyBind(holder: KotlinHolder) {
        val line = holder.containerView.findViewById<android.view.View>(R.id.bc_thine_line)
        val params = line.layoutParams as ViewGroup.MarginLayoutParams
        // With no data, both insets fall back to 0f before passing through UnitUtil.dip2px.
        params.leftMargin = UnitUtil.dip2px(data?.getLeft() ?: 0f)
        params.rightMargin = UnitUtil.dip2px(data?.getRight() ?: 0f)
        // Both margins are reset on every bind, so a recycled line never keeps earlier insets.
        line.layoutParams = params
    }

    override fun viewType() = R.layout.bc_thine_floor
}
