/*
 * Binds the price summary row: actual pay, original price, discount and freight strings, then one
 * inner row per qualifying payment entry. On each bind the inner rows are rebuilt from scratch:
 * discountContent is cleared first, then a bill_item_price_inner view is inflated for each entry
 * that isShowDiscount accepts. Each of those rows shows its amount formatted by formatPrice.
 */
package com.yk.billlist.adapter.floor

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import com.yk.billlist.R
import com.yk.billlist.beans.ResOrderPay
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

import java.math.BigDecimal

class PriceFloor: KotlinFloor<PriceBean>() {

    override fun viewType(): Int = R.layout.bill_item_price

    override fun onMyBind(holder: KotlinHolder) {

        // Cleared before the data check so a reused holder never keeps rows from an earlier bind,
        // even when data is null.
        holder.containerView.findViewById<LinearLayout>(R.id.discountContent).removeAllViews()

        data?.let {
            // These four values are shown as given, without rounding.
            holder.containerView.findViewById<TextView>(R.id.actualPay).text = "¥${it.pay}"
            holder.containerView.findViewById<TextView>(R.id.originalPrice).text = "¥${it.totalPrice}"
            holder.containerView.findViewById<TextView>(R.id.privilege).text = "-¥${it.discount}"
            holder.containerView.findViewById<TextView>(R.id.freight).text = "¥${it.feight}"

            it.orderPayList?.let { list->
                list.forEach { item ->
                    if (isShowDiscount(item)) {
                        // A null parent means the inner root's layout_ attributes are dropped;
                        // addView then applies the LinearLayout defaults.
                        val view = LayoutInflater.from(holder.itemView.context).inflate(R.layout.bill_item_price_inner,null)
                        view.findViewById<TextView>(R.id.pay_name).text = item.payName
                        view.findViewById<TextView>(R.id.format_price).text = "¥" + formatPrice(item.payAmount)
                        holder.containerView.findViewById<LinearLayout>(R.id.discountContent).addView(view)
                    }
                }

            }
        }
    }

    /**
     * Example: payCode "24" with payAmount "3.5" passes; "24" with "0.00", or code "01" with any
     * amount, does not.
     */
    private fun isShowDiscount(data: ResOrderPay): Boolean {
        // 只展示以下支付方式中金额大于 0 的项
        val isContains = TextUtils.equals(data.payCode, "08") || TextUtils.equals(data.payCode, "24") ||
                TextUtils.equals(data.payCode, "58") || TextUtils.equals(data.payCode, "29") ||
                TextUtils.equals(data.payCode, "30")
        // Only a strictly positive amount passes, so "0" and "0.00" are hidden; a non-numeric
        // payAmount counts as zero here, as it does in formatPrice.
        val isShowDiscount = (data.payAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO).compareTo(BigDecimal("0")) == 1
        return isContains && isShowDiscount
    }

    /**
     * Rounds half-up to two places, so "3.456" gives "3.46"; unparseable input gives "0.00".
     */
    private fun formatPrice(price: String):String {
        return try {
            BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP).toString()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            return "0.00"
        }
    }


}
