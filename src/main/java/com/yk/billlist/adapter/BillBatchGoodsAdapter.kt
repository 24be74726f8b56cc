/*
 * Shows a list of order goods, each row tappable to toggle whether it is chosen. Binding fills the
 * image, name, a two-decimal price, the quantity and the attribute values from a ResOrderDetail. A
 * click flips isSelect on that same bean, updates the row's check view in place without rebinding,
 * and then hands the whole list to the registered listener. setDataList swaps in a new list and
 * redraws every row.
 */
package com.yk.billlist.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.yk.billlist.R
import com.yk.billlist.beans.ResOrderDetail

import kotlinx.android.synthetic.main.bill_item_batch_goods.view.*

import java.math.BigDecimal

class BillBatchGoodsAdapter(datas: ArrayList<ResOrderDetail>) : RecyclerView.Adapter<BillBatchGoodsAdapter.BatchGoodsHolder>() {

    /**
     * Holds the caller's list by reference, not a copy, so selection toggles are visible to
     * whoever passed it in.
     */
    private var dataList: ArrayList<ResOrderDetail> = arrayListOf()
    private var onChooseGoodsListener: OnClickChooseGoodsListener? = null

    init {
        this.dataList = datas
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BatchGoodsHolder {
        // A null parent is passed to inflate, so the root element's layout attributes from the XML
        // are not applied to the row.
        return LayoutInflater.from(parent.context).inflate(R.layout.bill_item_batch_goods, null).let { BatchGoodsHolder(it) }
    }

    override fun getItemCount() = dataList.size

    override fun onBindViewHolder(holder: BatchGoodsHolder, position: Int) {
        if (position < dataList.size) {
            val bean = dataList.get(position)
            holder.bind(bean)
            holder.itemView.setOnClickListener {
                // The flag is stored on the bean, so a recycled row shows the correct state when
                // bind reads it again.
                bean.isSelect = bean.isSelect.not()
                holder.itemView.tv_select.isSelected = bean.isSelect
                // The listener gets the full list rather than the clicked item, so it must scan
                // isSelect to find the chosen goods.
                onChooseGoodsListener?.chooseGoods(dataList)
            }
        }
    }

    fun setDataList(datas: ArrayList<ResOrderDetail>) {
        this.dataList = datas
        notifyDataSetChanged()
    }

    fun setOnClickChooseGoodsListener(onClickChooseGoodsListener: OnClickChooseGoodsListener?) {
        onChooseGoodsListener = onClickChooseGoodsListener
    }

    class BatchGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bind(bean: ResOrderDetail) {
            itemView.tv_select.isSelected = bean.isSelect
            itemView.sd_goods.setImageURI(bean.picUrl)
            itemView.tv_goods_name.text = bean.goodsName
            // A null or empty price leaves the price text empty.
            val s = bean.showSalePrice?.takeIf { it.isNotEmpty() }
            // Rounds half up to two places. For example, "12.345" becomes 12.35 and is shown as "¥
            // 12.35".
            val bigDecimal = s?.let { BigDecimal(it).setScale(2, BigDecimal.ROUND_HALF_UP) }
            val price = if (bigDecimal == null) "" else "¥ ${bigDecimal}"
            itemView.tv_goods_price.text = price
            itemView.tv_goods_num.text = "x" + bean.saleSum

            var detail = ""
            // Each attribute value is followed by one space, so "Red" and "L" give "Red L ". The
            // detail text is set only when the list is non-null.
            bean.goodsAttrList?.let {
                it.forEach { attr ->
                    detail += "${attr.value} "
                }
                itemView.tv_goods_detail.text = detail
            }
        }

    }

    /**
     * Called after every selection toggle.
     */
    interface OnClickChooseGoodsListener {
        fun chooseGoods(datas: ArrayList<ResOrderDetail>)
    }


}
