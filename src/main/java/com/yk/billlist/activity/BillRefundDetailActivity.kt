/*
 * Shows one after-sales record, looked up by the returnNo extra. BillRefundDetailPresenter runs
 * the query and reports through queryRefundDetailData, plus the loading and toast callbacks.
 * queryRefundDetailData fills every text and the returned goods list in one pass. Each text line
 * is built from a format string resource and fields of BillRefundDetailBean.
 */
package com.yk.billlist.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import android.widget.Toast
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog
import com.yk.billlist.R
import com.yk.billlist.adapter.BillRefundDetailGoodsAdapter
import com.yk.billlist.beans.BillRefundDetailBean
import com.yk.billlist.callbacks.IRefundDetailView
import com.yk.billlist.preseneter.BillRefundDetailPresenter
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 售后单详情：状态、退款金额、售后单号、申请时间、原因和退货商品。intent 的 returnNo 为售后单号
 */
class BillRefundDetailActivity : AppCompatActivity(), IRefundDetailView {

    private val presenter = BillRefundDetailPresenter(this)
    private var loading: LoadingProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bill_refund_detail_act)
        findViewById<TextView>(R.id.tv_title).setText(R.string.bill_title_refund_detail)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // A missing extra is sent as an empty string rather than null.
        presenter.queryRefundDetail(intent.getStringExtra("returnNo") ?: "")
    }

    override fun queryRefundDetailData(bean: BillRefundDetailBean) {
        findViewById<TextView>(R.id.tv_status_name).text = bean.statusName
        findViewById<TextView>(R.id.tv_status_desc).text = bean.statusDesc
        findViewById<TextView>(R.id.tv_refund_amount).text = String.format(getString(R.string.bill_refund_amount), bean.refundAmount)
        findViewById<TextView>(R.id.tv_return_no).text = String.format(getString(R.string.bill_after_sales_code), bean.returnNo)
        // applyTime may hold epoch milliseconds or ready-made text. For example, "1500000000000"
        // parses as a Long and is formatted as yyyy-MM-dd HH:mm:ss in the device's default time
        // zone. A value such as "2017-07-14 10:40" fails toLongOrNull and is shown as it is.
        val applyTime = bean.applyTime.toLongOrNull()?.let { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(it)) } ?: bean.applyTime
        findViewById<TextView>(R.id.tv_apply_time).text = String.format(getString(R.string.bill_apply_time), applyTime)
        // returnReasonName and returnReasonDesc fill the two slots of one format string.
        findViewById<TextView>(R.id.tv_reason).text = String.format(getString(R.string.bill_refund_reason), bean.returnReasonName, bean.returnReasonDesc)
        findViewById<RecyclerView>(R.id.rv_goods).run {
            layoutManager = LinearLayoutManager(this@BillRefundDetailActivity)
            // The goods list gets a new adapter on every result instead of updating an old one.
            adapter = BillRefundDetailGoodsAdapter(this@BillRefundDetailActivity, bean.items)
        }
    }

    override fun showLoading() {
        if (loading == null) {
            loading = LoadingProgressDialog.createDialog(this)
        }
        // Reuses one dialog and never shows it twice at once.
        if (loading?.isShowing == false) loading?.show()
    }

    override fun dismisLoading() {
        loading?.dismiss()
    }

    override fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }
}
