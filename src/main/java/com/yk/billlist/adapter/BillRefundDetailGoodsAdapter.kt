/*
 * Shows the goods of a refund as RecyclerView rows, one row per bean, each with an image, name,
 * attribute values, price and returned quantity. onCreateViewHolder inflates the row layout and
 * GoodsViewHolder looks up its child views once, then onBindViewHolder fills those cached views
 * from list[position].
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
import com.yk.billlist.beans.BillRefundDetailGoodsBean

class BillRefundDetailGoodsAdapter(val context: Context, var list: List<BillRefundDetailGoodsBean>) : RecyclerView.Adapter<BillRefundDetailGoodsAdapter.GoodsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.bill_goods_detail_layout, parent, false)
        return GoodsViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        // An empty list yields 0, so the RecyclerView draws no rows.
        return if (list != null && list.size > 0) {
            list.size
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        holder.mIvGoods.setImageURI(list[position].goodsImage)
        holder.mTxtGoodsName.text = list[position].goodsName
        // Joins every attribute value with a space after each, e.g. values "Red" and "XL" give
        // "Red XL " with a trailing space; goods without attributes get empty text.
        var str = StringBuffer()
        if (list != null && list.size > 0) {
            if (list[position].goodsAttrList != null && list[position].goodsAttrList.size > 0) {
                for (it in list[position].goodsAttrList) {
                    str.append(it.value + " ")
                }
            }
        }
        holder.mTxtGoodsContent.text = str.toString()
        // The price is shown as "¥ " followed by showSalePrice's toString form, and the quantity
        // as "x" plus the number, e.g. 2 returned items show "x2".
        holder.mTxtGoodsPrice.text = "¥ " + list[position].showSalePrice.toString()
        holder.mTxtGoodsNum.text = "x" + list[position].returnQuantity.toString()

    }

    /**
     * Caches the five child views found by id in bill_goods_detail_layout, so binding a recycled
     * row does no view lookups.
     */
    class GoodsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mIvGoods = itemView.findViewById<SimpleDraweeView>(R.id.sd_goods)
        var mTxtGoodsName = itemView.findViewById<TextView>(R.id.tv_goods_name)
        var mTxtGoodsContent = itemView.findViewById<TextView>(R.id.tv_goods_detail)
        var mTxtGoodsPrice = itemView.findViewById<TextView>(R.id.tv_goods_price)
        var mTxtGoodsNum = itemView.findViewById<TextView>(R.id.tv_goods_num)
    }
}
