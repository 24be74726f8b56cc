/*
 * Binds one BillGoods to a list row: viewType supplies the bill_item_ve_goods layout id, and
 * onMyBind shows the item's picture from picUrl.
 */
package com.yk.billlist.adapter.floor

import com.facebook.drawee.view.SimpleDraweeView
import com.yk.billlist.R
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

/**
 * 账单中商品
 *
 * @constructor Create empty Bill goods floor
 */
class BillGoodsFloor : KotlinFloor<BillGoods>() {
    override fun viewType(): Int {
        return R.layout.bill_item_ve_goods
    }

    override fun onMyBind(holder: KotlinHolder) {
        // With null data nothing is set, so the view keeps whatever image it already shows.
        data?.let {
            holder.containerView.findViewById<SimpleDraweeView>(R.id.veItem).setImageURI(it.picUrl)
        }

    }
}
