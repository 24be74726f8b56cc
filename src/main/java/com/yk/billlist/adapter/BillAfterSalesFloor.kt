/*
 * Fills one after-sales row from its bean. It shows the return code, status, formatted apply time,
 * number of refund goods and a horizontal goods list. Tapping either the progress label or the
 * whole row opens the refund detail screen, passing the return number under the key "returnNo".
 */
package com.yk.billlist.adapter

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.widget.TextView

import com.yk.billlist.R
import com.yk.billlist.activity.BillRefundDetailActivity
import com.yk.billlist.beans.BillAfterSalesItemBean
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

import java.text.SimpleDateFormat
import java.util.Date

class BillAfterSalesFloor : KotlinFloor<BillAfterSalesItemBean>() {
    override fun viewType(): Int = R.layout.bill_item_after_sales
    override fun onMyBind(holder: KotlinHolder) {
        data?.run {
            holder.containerView.findViewById<TextView>(R.id.tv_after_sales_code).text = String.format(holder.itemView.context.getString(R.string.bill_after_sales_code), returnNo)
            holder.containerView.findViewById<TextView>(R.id.tvStatus).text = statusName

            // applyTime is a string of epoch milliseconds turned into a Date and shown in this
            // pattern. A non-numeric value makes toLong throw NumberFormatException.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            if (!TextUtils.isEmpty(applyTime)) {
                holder.containerView.findViewById<TextView>(R.id.tv_apply_time).text = String.format(holder.itemView.context.getString(R.string.bill_apply_time), format.format(Date(applyTime.toLong())))
            }

            // When refunds is null or empty, the goods-number text is not set on this bind.
            if (refunds != null && refunds.size > 0) {
                holder.containerView.findViewById<TextView>(R.id.tv_goods_num).text = String.format(holder.itemView.context.getString(R.string.bill_goods_num_1), refunds.size)
            }

            // A new layout manager and a new BillGoodsAdapter over refunds are set on every bind
            // of the row.
            holder.containerView.findViewById<RecyclerView>(R.id.rv_goods).layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            holder.containerView.findViewById<RecyclerView>(R.id.rv_goods).adapter = BillGoodsAdapter(holder.itemView.context, refunds)

            holder.containerView.findViewById<TextView>(R.id.tv_progress).setOnClickListener {
                val intent = Intent(holder.itemView.context, BillRefundDetailActivity::class.java)
                // data is read when the click happens, not at bind time, so the return number
                // comes from the bean the floor holds at that moment.
                intent.putExtra("returnNo", data!!.returnNo)
                holder.itemView.context.startActivity(intent)
            }

            holder.itemView.setOnClickListener {
                val intent = Intent(holder.itemView.context, BillRefundDetailActivity::class.java)
                intent.putExtra("returnNo", data!!.returnNo)
                holder.itemView.context.startActivity(intent)
            }
        }
    }
}
