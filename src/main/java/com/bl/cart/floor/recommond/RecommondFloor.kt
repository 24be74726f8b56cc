/*
 * Binds the recommendation header row. It loads the icon from `recommend.url` into a
 * SimpleDraweeView and picks one of two fixed titles based on whether `recommend.from` equals
 * "cart".
 */
package com.bl.cart.floor.recommond

import android.text.TextUtils
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder

import com.bl.cart.R
import com.facebook.drawee.view.SimpleDraweeView

class RecommondFloor : KotlinFloor<RecommondEntity>() {

    override fun onMyBind(holder: KotlinHolder) {
        val iconimg = holder.containerView.findViewById<SimpleDraweeView>(R.id.bc_recommond_icon)
        iconimg.setImageURI(this@RecommondFloor.data?.recommend?.url)
        // TextUtils.equals treats null as unequal to "cart", so missing data or a missing `from`
        // falls to the browsing-based title.
        if (TextUtils.equals(this@RecommondFloor.data?.recommend?.from,"cart")) {
            val title = holder.containerView.findViewById<TextView>(R.id.title_font)
            title.setText("根据最近购物车加入的商品的商品推荐")
        } else {
            val title = holder.containerView.findViewById<TextView>(R.id.title_font)
            title.setText("根据最近浏览的商品的推荐商品")
        }
    }

    /**
     * The layout id also serves as this floor's view type.
     */
    override fun viewType(): Int {
        return R.layout.bc_recommond_title
    }
}
