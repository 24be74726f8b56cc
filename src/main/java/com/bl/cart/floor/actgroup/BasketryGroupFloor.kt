/*
 * Binds a basket group's header row the way ActGroupFloor does, except that its select icon
 * follows selection. The isEfficacy flag picks the action label and whether the icon is live. The
 * inherited modify state can then override the icon. Clicking the row forwards actParam to the
 * entity's IActEvent.
 */
package com.bl.cart.floor.actgroup

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import com.bl.cart.R
import com.bl.cart.floor.CartFloor
import com.bl.cart.utils.CartModifyState

class BasketryGroupFloor : CartFloor<ActGroupEntity>() {
    override fun viewType(): Int {
        return R.layout.bc_basketry_layout
    }

    override fun onMyBind(holder: KotlinHolder) {
        val iview = holder
        val saleIcon = iview.containerView!!.findViewById<TextView>(R.id.sale_icon_cut)
        saleIcon.text = data?.group?.typeName

        //文字内容
        val saleTitle = iview.containerView!!.findViewById<TextView>(R.id.sale_title_cut)
        saleTitle.text = Html.fromHtml(data?.group?.groupName ?: "")
        // An effective group gets the add label and a cleared, disabled icon. Any other group gets
        // the modify label and an enabled icon that shows isSelected.
        if (data?.group?.isEfficacy == true) {
            holder.containerView!!.findViewById<TextView>(R.id.go_to_add_bill).setText(R.string.go_to_add)
            holder.containerView!!.findViewById<ImageView>(R.id.selectAllImgView).setSelected(false)
            holder.containerView!!.findViewById<ImageView>(R.id.selectAllImgView).setEnabled(false);
        } else {
            holder.containerView!!.findViewById<TextView>(R.id.go_to_add_bill).setText(R.string.go_to_modify)
            holder.containerView!!.findViewById<ImageView>(R.id.selectAllImgView).setSelected(data?.group?.isSelected == true)
            holder.containerView!!.findViewById<ImageView>(R.id.selectAllImgView).setEnabled(true);
        }
        // This runs after the branch above, so modify mode wins. For example, isEfficacy true with
        // isModifyState true leaves the icon enabled and selected only if isSelectWhenModify is
        // true. A null state, or an isModifyState that is not true, keeps the earlier result.
        if(state != null && (state as CartModifyState).isModifyState == true){
            holder.containerView!!.findViewById<ImageView>(R.id.selectAllImgView).setEnabled(true);
            holder.containerView!!.findViewById<ImageView>(R.id.selectAllImgView).setSelected(data?.group?.isSelectWhenModify == true)
        }
        // Clicks are ignored while no event is set.
        holder.containerView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view : View) {
                if (data?.event != null) {
                    data?.event?.toActPage(data?.group?.actParam)
                }
            }
        })
    }
}
