/*
 * Binds one goods cell in a coupon's horizontal goods strip, showing its picture, its price after
 * a "¥" prefix, its quantity after an "x " prefix and a selection mark taken from item.checked.
 * Tapping the cell flips the mark and reports the new state through the entity's event.
 */
package com.bl.cart.floor.coupongoods

import android.widget.ImageView
import android.widget.TextView

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder

import com.bl.cart.R
import com.facebook.drawee.view.SimpleDraweeView

import kotlinx.android.extensions.LayoutContainer

class CouponGoodsFloor : KotlinFloor<CouponGoodsEntity>() {
    override fun viewType() = R.layout.bc_item_coupon_goods

    override fun onMyBind(holder: KotlinHolder) {
        with(holder) {
            containerView.findViewById<SimpleDraweeView>(R.id.bc_coupon_goods_pic)
                .setImageURI(data?.item?.goodsPicUrl)
            containerView.findViewById<TextView>(R.id.bc_coupon_goods_price).text =
                "¥" + data?.item?.showSalePrice
            containerView.findViewById<TextView>(R.id.bc_coupon_goods_num).text =
                "x " + data?.item?.goodsNumber
            // Only a checked value of exactly true selects the mark, so a null data or item leaves
            // it unselected.
            containerView.findViewById<ImageView>(R.id.bc_coupon_goods_select).isSelected =
                data?.item?.checked == true

            holder.itemView.setOnClickListener {
                // The new state comes from the view's current selection, not from item.checked, so
                // repeated taps alternate. The key passed on joins goodsId and goodsLineNbr.
                containerView.findViewById<ImageView>(R.id.bc_coupon_goods_select).isSelected.not().apply {
                    containerView.findViewById<ImageView>(R.id.bc_coupon_goods_select).isSelected = this
                    data?.event?.changeSelect(data?.item?.goodsId + data?.item?.goodsLineNbr, this)
                }
            }
        }
    }

}
