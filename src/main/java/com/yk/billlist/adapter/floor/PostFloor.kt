/*
 * Binds the order header row: order number, order time, payment type and delivery text, each after
 * a fixed Chinese label, with null shown as empty. On every bind the delivery row and the copy
 * button are shown or hidden from data. The copy button puts the order number on the clipboard and
 * shows a toast.
 */
package com.yk.billlist.adapter.floor

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast

import com.yk.billlist.R
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

class PostFloor: KotlinFloor<PostBean>() {

    override fun viewType(): Int = R.layout.bill_item_post

    override fun onMyBind(holder: KotlinHolder) {
        data?.let {
            holder.containerView.findViewById<TextView>(R.id.orderNo).text = "订单编号：${it.orderNo?:""}"
            holder.containerView.findViewById<TextView>(R.id.orderTime).text = "下单时间：${it.orderTime}"
            holder.containerView.findViewById<TextView>(R.id.payType).text = "支付方式：${it.payType?:""}"
            holder.containerView.findViewById<TextView>(R.id.postTime).text = "物流配送：${it.postTime?:""}"
        }

        // Visibility is set in both branches because views are reused; null and empty postTime
        // both hide the row.
        if (TextUtils.isEmpty(data?.postTime)) {
            holder.containerView.findViewById<TextView>(R.id.postTime).visibility = View.GONE
        } else {
            holder.containerView.findViewById<TextView>(R.id.postTime).visibility = View.VISIBLE
        }

        if (TextUtils.isEmpty(data?.orderNo)) {
            holder.containerView.findViewById<TextView>(R.id.orderNumCopy).visibility = View.GONE
        } else {
            holder.containerView.findViewById<TextView>(R.id.orderNumCopy).visibility = View.VISIBLE
            // The listener reads data when tapped, not when bound, so it copies the order number
            // current at click time.
            holder.containerView.findViewById<TextView>(R.id.orderNumCopy).setOnClickListener { view ->
                data?.let {
                    val orderNo = it.orderNo
                    if (orderNo!=null){
                        // as? yields null instead of throwing if the service is not a
                        // ClipboardManager, and cm?. then skips setting the clip.
                        var cm = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                        cm?.setPrimaryClip(ClipData.newPlainText(null, orderNo))
                        Toast.makeText(view.context, R.string.bill_copy_success, Toast.LENGTH_SHORT).show()
                    }

                }
            }
        }
    }

}
