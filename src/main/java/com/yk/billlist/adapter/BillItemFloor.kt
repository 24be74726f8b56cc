/*
 * Binds one order row in the list from a BillBean. The status code goes through StatusFormat to a
 * string resource. Goods become BillGoodsFloor items in a horizontal nested list. Each entry in
 * bean.buttons builds its own view, and all of them share one event handler. The bean's ivew
 * receives refresh and pay events, and when ivew is a Fragment it also starts the detail screen,
 * so the result returns to that fragment.
 */
package com.yk.billlist.adapter

import android.content.Intent
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KAdapter
import com.yk.billlist.R
import com.yk.billlist.activity.DetailsActivity
import com.yk.billlist.adapter.floor.BillBean
import com.yk.billlist.adapter.floor.BillGoodsFloor
import com.yk.billlist.utils.StatusFormat
import com.yk.billlist.utils.UnitUtils
import com.yk.billlist.widget.KotlinFloor
import com.yk.billlist.widget.KotlinHolder
import org.json.JSONObject

/**
 * 订单列表的一单：门店、状态、商品图、件数合计和按钮；点击打开订单详情
 */
class BillItemFloor : KotlinFloor<BillBean>() {

    override fun viewType(): Int = R.layout.bill_item_bill

    override fun onMyBind(holder: KotlinHolder) {
        val bean = data ?: return
        val context = holder.itemView.context
        holder.containerView.findViewById<TextView>(R.id.tv_store_name).text = bean.storeName
        val status = StatusFormat.format(bean.orderStatus)
        // A result of 0 is treated as "no label" and shows empty text, since 0 is never a valid
        // resource id.
        holder.containerView.findViewById<TextView>(R.id.tv_status).text = if (status != 0) context.getString(status) else ""
        holder.containerView.findViewById<TextView>(R.id.tv_time).text = bean.orderTime
        holder.containerView.findViewById<TextView>(R.id.tv_total).text =
            String.format(context.getString(R.string.bill_total), bean.totalCount, bean.totalPrice)

        val goods = ArrayList<Any>()
        // A new goods list and adapter are built on every bind, because a recycled row may have
        // shown another order.
        bean.goods.forEach { goods.add(BillGoodsFloor().apply { setData(it) }) }
        holder.containerView.findViewById<RecyclerView>(R.id.rv_goods).run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = KAdapter(goods)
        }

        // 按钮的事件：刷新列表或去支付
        val event: (String) -> Unit = {
            val json = JSONObject(it)
            when (json.optString("action")) {
                "refresh" -> bean.ivew.refresh()
                "pay" -> bean.ivew.toPay(json)
            }
        }
        val buttons = holder.containerView.findViewById<LinearLayout>(R.id.ll_buttons)
        // A recycled row still holds the previous order's buttons, so they are removed before the
        // new ones are added.
        buttons.removeAllViews()
        bean.buttons.forEach {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.leftMargin = UnitUtils.dip2px(10f)
            buttons.addView(it.create(context, event), params)
        }
        // An order with no buttons hides the whole button row.
        buttons.visibility = if (bean.buttons.isEmpty()) View.GONE else View.VISIBLE

        // When ivew is a Fragment, the screen is started through it, so its onActivityResult
        // receives DetailsActivity.REQUEST_CODE. Otherwise the context starts the screen and no
        // result is expected.
        holder.itemView.setOnClickListener {
            val intent = Intent(context, DetailsActivity::class.java).putExtra("orderNo", bean.orderNo)
            (bean.ivew as? Fragment)?.startActivityForResult(intent, DetailsActivity.REQUEST_CODE)
                ?: context.startActivity(intent)
        }
    }
}
