/*
 * Binds a title row by writing TitleBean.name into its name view.
 */
package com.yk.billlist.adapter.floor

import android.widget.TextView
import com.yk.billlist.R
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

class TitleFloor : KotlinFloor<TitleBean>() {
    override fun viewType(): Int {
        return R.layout.bill_item_title
    }

    override fun onMyBind(holder: KotlinHolder) {
        // A null bean or name shows no text.
        holder.containerView.findViewById<TextView>(R.id.name).text = data?.name
    }
}
