/*
 * Binds a TwoItemEntity to a row of two product cards, left and right. A side whose goods is null
 * is hidden. Otherwise its image, name and price are filled in. Taps on a card open its detail,
 * and taps on its add-cart button add it to the cart. Both go through NoDoubleClickListener to the
 * entity's ITwoEvent, along with that side's goods. The listeners read data when clicked, not at
 * bind time, so they act on whatever entity the floor holds at that moment.
 */
package com.bl.cart.floor.twoitems

import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener

import com.bl.cart.R
import com.facebook.drawee.view.SimpleDraweeView

class TwoItemsFloor : KotlinFloor<TwoItemEntity>() {


    override fun onMyBind(holder: KotlinHolder) {

        // A null left goods hides the whole left card with GONE, so the row shows only the right
        // card.
        holder.containerView.findViewById<RelativeLayout>(R.id.bc_left_layout).visibility =
                if (data?.left == null) View.GONE else View.VISIBLE

        // The image, name and price are set even when the card is hidden, so a missing goods
        // writes nulls into views that are not visible.
        holder.containerView.findViewById<SimpleDraweeView>(R.id.bc_left_im).setImageURI(data?.left?.url)
        holder.containerView.findViewById<TextView>(R.id.bc_left_name).text = data?.left?.goods_sales_name
        holder.containerView.findViewById<TextView>(R.id.bc_left_price).text = data?.left?.sale_price
        // Calls nothing when the entity has no event handler set.
        holder.containerView.findViewById<ImageButton>(R.id.bc_left_add_cart).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                data?.event?.addCart(data?.left)
            }

        })
        holder.containerView.findViewById<RelativeLayout>(R.id.bc_left_layout).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                data?.event?.toDetail(data?.left)
            }

        })



        // Mirrors the left card for the right goods; an odd-sized list can leave this side null
        // and hidden.
        holder.containerView.findViewById<RelativeLayout>(R.id.bc_right_layout).visibility =
                if (data?.right == null) View.GONE else View.VISIBLE
        holder.containerView.findViewById<SimpleDraweeView>(R.id.bc_right_im).setImageURI(data?.right?.url)
        holder.containerView.findViewById<TextView>(R.id.bc_right_name).text = data?.right?.goods_sales_name
        holder.containerView.findViewById<TextView>(R.id.bc_right_price).text = data?.right?.sale_price

        holder.containerView.findViewById<ImageButton>(R.id.bc_right_add_cart).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                data?.event?.addCart(data?.right)
            }

        })
        holder.containerView.findViewById<RelativeLayout>(R.id.bc_right_layout).setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View) {
                data?.event?.toDetail(data?.right)
            }

        })
    }

    override fun viewType(): Int {
        return R.layout.bc_ulike_floor
    }


}
