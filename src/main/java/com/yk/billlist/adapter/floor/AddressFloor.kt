/*
 * Renders a delivery address floor: viewType returns the bill_item_address layout id, and onMyBind
 * fills the name, phone and address views from the floor's AddressBean data.
 */
package com.yk.billlist.adapter.floor

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.yk.billlist.R
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

class AddressFloor : KotlinFloor<AddressBean>() {
    override fun viewType(): Int {
        return R.layout.bill_item_address
    }

    override fun onMyBind(holder: KotlinHolder) {
        // A null name or data still shows the recipient label, with nothing after it.
        holder.containerView.findViewById<TextView>(R.id.name).text = "收货人：" + (data?.name
                ?: "")
        holder.containerView.findViewById<TextView>(R.id.tel).text = data?.tel
        // A null or empty address hides its row; the other branch sets it visible again, since a
        // recycled holder may have been hidden by an earlier bind.
        if (TextUtils.isEmpty(data?.address)) {
            holder.containerView.findViewById<TextView>(R.id.address).visibility = View.GONE
        } else {
            holder.containerView.findViewById<TextView>(R.id.address).text = "收货地址：" + (data?.address ?: "")
            holder.containerView.findViewById<TextView>(R.id.address).visibility = View.VISIBLE
        }

    }
}
