/*
 * Lists the goods in a refund application. Each row shows the picture, the name, the attribute
 * values joined by spaces, the price with a "¥ " prefix and the quantity with an "x " prefix. The
 * view holder uses LayoutContainer and looks up each child view on every bind.
 */
package com.yk.billlist.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.yk.billlist.R
import com.yk.billlist.beans.BillApplyRefundItemBean

import kotlinx.android.extensions.LayoutContainer

class BillApplyRefundGoodsAdapter(
        var context: Context,
        var lists: ArrayList<BillApplyRefundItemBean>?
) : RecyclerView.Adapter<BillApplyRefundGoodsAdapter.GoodsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        return GoodsViewHolder(LayoutInflater.from(context).inflate(R.layout.bill_goods_detail_layout, parent, false))
    }

    override fun getItemCount(): Int = lists?.size ?: 0

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        // A null list has zero items, so this is reached only when lists is non-null, and the
        // element itself is asserted non-null.
        holder.bind(lists?.get(position)!!)
    }

    class GoodsViewHolder(override val containerView: View?
    ) : RecyclerView.ViewHolder(containerView!!), LayoutContainer {
        fun bind(bean: BillApplyRefundItemBean) {
            containerView!!.findViewById<SimpleDraweeView>(R.id.sd_goods).setImageURI(bean.picUrl)
            containerView!!.findViewById<TextView>(R.id.tv_goods_name).text = bean.goodsName

            // Attribute values are joined with single spaces. For example, values "Red" and "XL"
            // give "Red XL", and a null or empty list leaves the text empty.
            var specification = ""
            if (bean.goodsAttrList != null && bean.goodsAttrList.size > 0) {
                bean.goodsAttrList.forEachIndexed { index, billApplyRefundAttrBean ->
                    if (index == 0) {
                        specification = billApplyRefundAttrBean.value
                    } else {
                        specification = specification + " " + billApplyRefundAttrBean.value
                    }
                }
            }
            containerView!!.findViewById<TextView>(R.id.tv_goods_detail).text = specification
            // salePrice and saleSum are concatenated as they are, with no number formatting.
            containerView!!.findViewById<TextView>(R.id.tv_goods_price).text = "¥ " + bean.salePrice
            containerView!!.findViewById<TextView>(R.id.tv_goods_num).text = "x " + bean.saleSum
        }

    }
}
