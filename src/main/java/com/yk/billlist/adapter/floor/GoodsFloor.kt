/*
 * Binds one ordered goods item onto the bill_item_goods row: name, picture, price rounded to two
 * places, quantity and description. Everything is read from the floor's data during onMyBind and
 * written straight into views found under holder.containerView. For orderStatus "1007" a return
 * button is shown. It is greyed when returnFlag is 0, and otherwise a tap requests a refund for
 * this one sub-order through a CC component call.
 */
package com.yk.billlist.adapter.floor

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.yk.billlist.R
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder

import java.math.BigDecimal

import cn.com.ixrarex.bailianmobile.libs.component.CC

import org.json.JSONArray
import org.json.JSONObject

class GoodsFloor: KotlinFloor<GoodsBean>() {

    /**
     * The item's layout resource id doubles as its view type.
     */
    override fun viewType(): Int = R.layout.bill_item_goods

    override fun onMyBind(holder: KotlinHolder) {
        // With null data nothing is written, so a recycled row keeps its earlier contents.
        data?.let {
            holder.containerView.findViewById<TextView>(R.id.goodsName).text = it.name
            holder.containerView.findViewById<SimpleDraweeView>(R.id.goodsIm).setImageURI(it.picUrl)
            // A null or empty price is shown blank; a value like "12.345" renders as "12.35"
            // with half-up rounding.
            val price = it.price?.takeIf { p -> p.isNotEmpty() }
                    ?.let { p -> BigDecimal(p).setScale(2,BigDecimal.ROUND_HALF_UP).toString() } ?: ""
            holder.containerView.findViewById<TextView>(R.id.goodsPrice).text = "¥ $price"
            // A null quantity shows as "x0".
            holder.containerView.findViewById<TextView>(R.id.goodsNum).text = "x${it.num?:0}"

            holder.containerView.findViewById<TextView>(R.id.goodsDes).text = it.des

            // Only this exact status string shows the return button; any other value, null
            // included, hides it in the else branch.
            if (it.orderStatus == "1007") {
                holder.containerView.findViewById<TextView>(R.id.oc_detail_goods_apply_return).visibility = View.VISIBLE
                // returnFlag 不为 0 时可点击申请退货，为 0 时置灰
                if(it.returnFlag != 0) {
                    holder.containerView.findViewById<TextView>(R.id.oc_detail_goods_apply_return)
                            .setTextColor(Color.parseColor("#666666"))
                    // The listener is set only in this branch; the greyed branch clears it so a
                    // recycled view does not keep an old click handler when returnFlag becomes 0.
                    holder.containerView.findViewById<TextView>(R.id.oc_detail_goods_apply_return).setOnClickListener { _ ->
                        val array = JSONArray()
                        // The array holds just this row's detail number, so one tap asks to return
                        // a single sub-order.
                        array.put(it.orderDetailNo)
                        val params = JSONObject()
                        params.put("orderNo", it.orderNo)// 订单号
                        params.put("orderDetailNos", array) // 需要退货的子订单号
                        // callAsync dispatches to the applyRefund action of OrderCenterComponent
                        // without waiting, and no result is handled here.
                        CC.obtainBuilder("OrderCenterComponent")
                                .setContext(holder.containerView.context)
                                .setActionName("applyRefund")
                                .setParams(params)
                                .build()
                                .callAsync();
                    }
                } else {
                    holder.containerView.findViewById<TextView>(R.id.oc_detail_goods_apply_return)
                            .setTextColor(Color.parseColor("#c7c7cc"))
                    holder.containerView.findViewById<TextView>(R.id.oc_detail_goods_apply_return).setOnClickListener(null)
                }
            } else {
                holder.containerView.findViewById<TextView>(R.id.oc_detail_goods_apply_return).visibility = View.GONE
            }


        }
    }

}
