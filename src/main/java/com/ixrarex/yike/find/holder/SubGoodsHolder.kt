/*
 * Binds one goods entry into a list row: image, name, price rounded to two decimals, stock and
 * label badges, and two click targets that pass the item's sid either to add it to the cart or to
 * open its detail page.
 */
package com.ixrarex.yike.find.holder

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import com.ixrarex.yike.find.R
import com.ixrarex.yike.find.entity.FindJump
import com.ixrarex.yike.find.entity.GoodsEntity
import com.ixrarex.yike.widget.utils.YkDoubleUtils
import com.uis.groupadapter.GroupHolder
import kotlinx.android.synthetic.main.f_item_sub_goods.view.*

class SubGoodsHolder(parent: ViewGroup) : GroupHolder<GoodsEntity>(R.layout.f_item_sub_goods, parent) {
    // Only the first element of get10010() is shown; the safe calls pass null to setImageURI when
    // pic or that result is null or empty.
    override fun bindVH(item: GoodsEntity) {
        itemView.iv_icon.setImageURI(
            item.pic?.`10010`?.run {
                firstOrNull()
            }
        )
        // show starts true and becomes false only when labelList has at least one entry, so a null
        // or empty list hides the label and leaves popDes null.
        var show = true
        val popDes =
                item.labelList?.run {
                    if (this.isEmpty())
                        null
                    else {
                        show = false
                        this[0].popDes
                    }
                }

        if (TextUtils.isEmpty(item.saleStockStatus)) {
            itemView.tv_stock_status.visibility = View.GONE
        } else {
            // The stock badge shows only when saleStockStatus is exactly "0"; null, empty or any
            // other value such as "1" hides it.
            if (TextUtils.equals("0", item.saleStockStatus)) {
                itemView.tv_stock_status.visibility = View.VISIBLE
            } else {
                itemView.tv_stock_status.visibility = View.GONE
            }
        }
        itemView.tv_label.visibility =
                if (show) View.GONE else View.VISIBLE
        // Text is written only when the label is visible, so a hidden label on a recycled row
        // keeps whatever text it had before.
        if (!show) itemView.tv_label.text = popDes
        itemView.tv_name.text = item.salesName
        itemView.tv_price.text = YkDoubleUtils.round(item.salePrice, 2)
        // Any non-empty limitBuyPersonSum shows the badge, whatever its value.
        itemView.tv_plummet_label.visibility =
                if (TextUtils.isEmpty(item.limitBuyPersonSum)) View.GONE else View.VISIBLE

        itemView.bt_plus.setOnClickListener { view -> FindJump.addCart(view.context, item.sid) }

        itemView.setOnClickListener {view->
            FindJump.jump2GoodsDetail(view.context, item.sid)
        }
    }
}
