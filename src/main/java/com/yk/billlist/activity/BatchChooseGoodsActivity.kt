/*
 * Lets the user pick goods from one order for a refund. onCreate loads the order's goods through
 * BillBatchGoodsPresenter. The adapter marks rows through each item's isSelect, and every change
 * refreshes the chosen count. apply gathers the selected order detail numbers and hands them, with
 * the order number, to OrderCenterComponent's applyRefund action, which opens the refund page. It
 * then closes this page.
 */
package com.yk.billlist.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.ixrarex.bailianmobile.libs.component.CC
import com.yk.billlist.R
import com.yk.billlist.adapter.BillBatchGoodsAdapter
import com.yk.billlist.beans.ResOrderDetail
import com.yk.billlist.callbacks.IBatchGoodsView
import com.yk.billlist.preseneter.BillBatchGoodsPresenter
import org.json.JSONArray
import org.json.JSONObject

/**
 * 批量申请退款：选择订单里要退的商品，再去填写退款申请。intent 的 orderNo 为订单号
 */
class BatchChooseGoodsActivity : AppCompatActivity(), IBatchGoodsView {

    private val presenter = BillBatchGoodsPresenter(this)
    private val goods = ArrayList<ResOrderDetail>()
    /**
     * The adapter is built on this same list, which queryGoodsListAfter refills in place.
     */
    private val adapter = BillBatchGoodsAdapter(goods)
    /**
     * Stays empty when the intent has no orderNo. The empty value is still sent to the presenter
     * and to applyRefund.
     */
    private var orderNo = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bill_batch_choose_act)
        findViewById<TextView>(R.id.tv_title).setText(R.string.bill_title_batch)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_goods).run {
            layoutManager = LinearLayoutManager(this@BatchChooseGoodsActivity)
            adapter = this@BatchChooseGoodsActivity.adapter
        }
        adapter.setOnClickChooseGoodsListener(object : BillBatchGoodsAdapter.OnClickChooseGoodsListener {
            override fun chooseGoods(datas: ArrayList<ResOrderDetail>) {
                showChosen()
            }
        })
        findViewById<View>(R.id.tv_apply).setOnClickListener { apply() }
        orderNo = intent.getStringExtra("orderNo") ?: ""
        // Called before any data arrives, so the count label reads 0 from the start.
        showChosen()
        showLoading()
        presenter.getGoodsList(orderNo)
    }

    private fun showChosen() {
        findViewById<TextView>(R.id.tv_choose_count).text =
            String.format(getString(R.string.bill_batch_chosen), goods.count { it.isSelect })
    }

    /**
     * 选中的商品去申请退款
     */
    private fun apply() {
        val chosen = JSONArray()
        // Example: three rows with the first and third selected give a two-element array of their
        // orderDetailNo values, in list order.
        goods.filter { it.isSelect }.forEach { chosen.put(it.orderDetailNo) }
        if (chosen.length() == 0) {
            showMsg(getString(R.string.bill_batch_choose_none))
            return
        }
        CC.obtainBuilder("OrderCenterComponent")
            .setContext(this)
            .setActionName("applyRefund")
            .setParams(JSONObject().put("orderNo", orderNo).put("orderDetailNos", chosen))
            .build()
            .callAsync()
        // The component call is asynchronous, so this page closes without waiting for the refund
        // page to open.
        finish()
    }

    override fun showLoading() {
        findViewById<View>(R.id.pb_loading).visibility = View.VISIBLE
    }

    override fun dismisLoading() {
        findViewById<View>(R.id.pb_loading).visibility = View.GONE
    }

    override fun queryGoodsListAfter(list: List<ResOrderDetail>?) {
        // A null list empties the page rather than keeping old rows, and the count is recomputed.
        dismisLoading()
        goods.clear()
        list?.let { goods.addAll(it) }
        adapter.setDataList(goods)
        showChosen()
    }

    override fun showMsg(msg: String?) {
        // Also hides the spinner, so an error message ends the loading state.
        dismisLoading()
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
