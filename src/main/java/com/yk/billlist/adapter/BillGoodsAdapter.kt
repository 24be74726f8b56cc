/*
 * Shows after-sales goods as a row of thumbnails, one per bean, each loading the bean's
 * goodsImage. Every item after the first gets a left margin equal to space, which separates
 * neighbouring thumbnails. That pixel value is computed once when the adapter is built.
 */
package com.yk.billlist.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.ixrarex.yike.widget.utils.UIUtils
import com.yk.billlist.R
import com.yk.billlist.beans.BillAfterSalesGoodsBean

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.bill_item_after_sales_goods.view.*

class BillGoodsAdapter(val context: Context, val list: List<BillAfterSalesGoodsBean>) : RecyclerView.Adapter<BillGoodsAdapter.GoodsViewHolder>() {

    // Declared inner so that bindData can read the adapter's space field.
    inner class GoodsViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bindData(bean: BillAfterSalesGoodsBean, pos: Int) {
            val params = containerView.sd_pic.layoutParams as LinearLayout.LayoutParams
            // The first item keeps the margin from its layout, so the gap appears only between
            // thumbnails.
            if (pos != 0) {
                params.leftMargin = space
            }
            containerView.sd_pic.layoutParams = params
            containerView.sd_pic.setImageURI(bean.goodsImage)
        }
    }

    // Holds the value UIUtils.dip2px returns for 6.0f with this context, computed once per adapter
    // instance.
    val space: Int = UIUtils.dip2px(context, 6.0f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsViewHolder {
        return LayoutInflater.from(context).inflate(R.layout.bill_item_after_sales_goods, parent, false).let { GoodsViewHolder(it) }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int) {
        // The position is passed through so that bindData can decide whether to add the left
        // margin.
        holder.bindData(list[position], position)
    }
}
