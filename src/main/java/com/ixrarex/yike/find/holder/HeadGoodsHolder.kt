/*
 * Binds one goods entry in the header's horizontal list: image, optional first label, name and
 * price. A plus button adds the item to the cart, and tapping the row opens the goods detail, both
 * by sid.
 */
package com.ixrarex.yike.find.holder

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.ixrarex.yike.find.R
import com.ixrarex.yike.find.entity.FindJump
import com.ixrarex.yike.find.entity.GoodsEntity
import com.facebook.drawee.view.SimpleDraweeView
import com.uis.groupadapter.GroupHolder

/**
 * 头部精品特卖商品Holder
 */
class HeadGoodsHolder(parent: ViewGroup) : GroupHolder<GoodsEntity>(R.layout.f_item_head_goods, parent) {

    override fun bindVH(item: GoodsEntity) {
        val icon = itemView.findViewById<SimpleDraweeView>(R.id.iv_icon)
        // Null pic, null list or empty list leaves the image empty.
        icon.setImageURI(item.pic?.`10010`?.firstOrNull())
        // Visibility is set on every bind, so a recycled view that showed a label hides it when
        // the new item has none.
        var visibility = View.GONE
        if (!item.labelList.isNullOrEmpty()) {
            visibility = View.VISIBLE
            // Only the first label's popDes is shown.
            itemView.findViewById<TextView>(R.id.tv_label).text = item.labelList!![0].popDes
        }
        itemView.findViewById<TextView>(R.id.tv_label).visibility = visibility
        itemView.findViewById<TextView>(R.id.tv_name).text = item.salesName
        itemView.findViewById<TextView>(R.id.tv_price).text = item.salePrice
        // The listener is replaced on each bind, so it always uses the current item's sid.
        itemView.findViewById<Button>(R.id.bt_plus).setOnClickListener { FindJump.addCart(it.context, item.sid) }
        itemView.setOnClickListener { FindJump.jump2GoodsDetail(it.context, item.sid) }
    }
}
