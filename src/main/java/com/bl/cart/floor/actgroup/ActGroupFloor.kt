/*
 * Binds an activity group's header row in the cart: the type label, the group name rendered from
 * HTML, an action label and a fixed icon. The group's isEfficacy flag alone picks the label text.
 * Clicking the row forwards the group's actParam to the entity's IActEvent.
 */
package com.bl.cart.floor.actgroup

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import com.bl.cart.R
import com.bl.cart.floor.CartFloor

class ActGroupFloor : CartFloor<ActGroupEntity>() {

    override fun viewType(): Int {
        return R.layout.bc_act_tiltle
    }

    override fun onMyBind(holder: KotlinHolder) {
        val iview = holder
        val saleIcon = iview.containerView!!.findViewById<TextView>(R.id.sale_icon_cut)
        saleIcon.text = data?.group?.typeName

        //文字内容
        val saleTitle = iview.containerView!!.findViewById<TextView>(R.id.sale_title_cut)
        // A null group name shows as empty text.
        saleTitle.text = Html.fromHtml(data?.group?.groupName ?: "")
        // The action label is visible in both branches, and only its text changes: go_to_act for
        // an effective group, go_to_add otherwise.
        if (data?.group?.isEfficacy == true) {
            holder.containerView!!.findViewById<TextView>(R.id.go_to_add_bill).visibility = View.VISIBLE
            holder.containerView!!.findViewById<TextView>(R.id.go_to_add_bill).setText(R.string.go_to_act)
        } else {
            holder.containerView!!.findViewById<TextView>(R.id.go_to_add_bill).visibility = View.VISIBLE
            holder.containerView!!.findViewById<TextView>(R.id.go_to_add_bill).setText(R.string.go_to_add)
        }

        data?.group?.getCommodity(0)

        // Every bind resets the icon to a fixed image, unselected and disabled, so here it never
        // works as a select control.
        holder.containerView!!.findViewById<ImageView>(R.id.selectAllImgView).setImageResource(R.drawable.cut_when_full_top)

        holder.containerView!!.findViewById<ImageView>(R.id.selectAllImgView).setSelected(false)
        holder.containerView!!.findViewById<ImageView>(R.id.selectAllImgView).setEnabled(false);

        // With no event set, clicks do nothing.
        holder.containerView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                if (data?.event != null) {
                    data?.event?.toActPage(data?.group?.actParam)
                }
            }
        })
    }
}
