/*
 * Binds a store card by writing the name, address, opening time and phone from a StoreBean into
 * fixed views. The phone view is first set to plain text and then replaced by setPhone, which
 * wraps a non-empty number in a MyTelSpan covering the whole string. A null bean leaves every view
 * unchanged.
 */
package com.yk.billlist.adapter.floor

import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.widget.TextView
import com.yk.billlist.R
import com.yk.billlist.utils.MyTelSpan
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

class StoreFloor : KotlinFloor<StoreBean>() {
    override fun viewType(): Int {
        return R.layout.bill_item_store
    }

    override fun onMyBind(holder: KotlinHolder) {
        // With no bean, the method returns before any view is written.
        data ?: return
        holder.containerView.findViewById<TextView>(R.id.detail_store_name).text = data?.storeName
        holder.containerView.findViewById<TextView>(R.id.detail_store_address).text = data?.address
        holder.containerView.findViewById<TextView>(R.id.detail_store_open_time).text = data?.openTime
        // This plain value is overwritten right after by setPhone.
        holder.containerView.findViewById<TextView>(R.id.detail_store_phone).text = data?.tel
        setPhone(data!!, holder)
    }

    private fun setPhone(bean: StoreBean, holder: KotlinHolder) {
        val storeTel = bean.tel
        // An empty number gets no span and the view is cleared.
        if (!TextUtils.isEmpty(storeTel)) {
            val spanString = SpannableString(storeTel)
            // The span runs from 0 to the full length, so the whole number is one tel span.
            spanString.setSpan(
                MyTelSpan(storeTel),
                0,
                storeTel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.containerView.findViewById<TextView>(R.id.detail_store_phone).text = spanString
        } else {
            holder.containerView.findViewById<TextView>(R.id.detail_store_phone).setText("")
        }
    }
}
