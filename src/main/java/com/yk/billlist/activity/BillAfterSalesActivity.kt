/*
 * Shows after-sales records in a pull-to-refresh list, either for one order or for every order.
 * BillAfterSalesPresenter owns paging: the activity asks it for the next page, and it calls back
 * setData, loadComplete, showEmptyView and the loading methods. The adapter is given the same
 * ArrayList that setData fills, so changes appear only after notifyDataSetChanged. Pulling down
 * clears the footer's finished flag and then calls presenter.refresh.
 */
package com.yk.billlist.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog
import com.andview.refreshview.XRefreshView
import com.yk.billlist.R
import com.yk.billlist.adapter.BillAfterSalesAdapter
import com.yk.billlist.callbacks.IAfterSalesView
import com.yk.billlist.preseneter.BillAfterSalesPresenter
import com.yk.billlist.widget.BillFooter
import com.yk.billlist.widget.KotlinFloor
import org.json.JSONObject

/**
 * 售后列表：intent 的 orderNo 为空时是全部售后单，否则是该订单的售后单；下拉刷新，上拉加载下一页
 */
class BillAfterSalesActivity : AppCompatActivity(), IAfterSalesView {

    private val presenter = BillAfterSalesPresenter(this)
    /**
     * Shared with the adapter by reference, and setData edits it in place.
     */
    private val list = ArrayList<Any>()
    private val adapter = BillAfterSalesAdapter(list)
    private var loading: LoadingProgressDialog? = null
    private var orderNo = ""
    private lateinit var refreshView: XRefreshView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bill_after_sales_act)
        findViewById<TextView>(R.id.tv_title).setText(R.string.bill_title_after_sales)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // A missing extra becomes an empty string, so the presenter always receives a non-null
        // order number.
        orderNo = intent.getStringExtra("orderNo") ?: ""
        findViewById<RecyclerView>(R.id.billContent).run {
            layoutManager = LinearLayoutManager(this@BillAfterSalesActivity)
            adapter = this@BillAfterSalesActivity.adapter
        }
        adapter.setCustomLoadMoreView(BillFooter(this))
        refreshView = findViewById(R.id.billRefresh)
        refreshView.setPullLoadEnable(true)
        // Next pages load only when the user pulls up at the bottom, which goes through
        // onLoadMore.
        refreshView.setAutoLoadMore(false)
        refreshView.setXRefreshViewListener(object : XRefreshView.SimpleXRefreshListener() {
            override fun onRefresh(isPullDown: Boolean) {
                // Re-enables pull-up loading in case an earlier loadComplete marked the list as
                // finished.
                refreshView.setLoadComplete(false)
                presenter.refresh(orderNo)
            }

            override fun onLoadMore(isSilence: Boolean) {
                presenter.getAfterSalesData(orderNo)
            }
        })
        // Loads the first page. Later pages come from onLoadMore.
        presenter.getAfterSalesData(orderNo)
    }

    /**
     * 收到的是刚加载的一页：第一页替换列表，之后的页接在后面
     */
    override fun setData(list: List<KotlinFloor<*>>?) {
        // A pageNo of 2 is taken to mean the first page has just arrived, so old rows are dropped.
        // Any later page is appended to the rows already shown.
        if (presenter.pageNo == 2) {
            this.list.clear()
        }
        list?.let { this.list.addAll(it) }
        if (this.list.isNotEmpty()) {
            // This only turns the empty view off. showEmptyView turns it back on, and only when
            // the list is empty.
            refreshView.enableEmptyView(false)
        }
        adapter.notifyDataSetChanged()
    }

    override fun loadComplete() {
        refreshView.stopRefresh()
        // When canLoadMore is false, the footer switches to its finished state and pulling up
        // stops loading until the next refresh.
        if (presenter.canLoadMore) {
            refreshView.stopLoadMore()
        } else {
            refreshView.setLoadComplete(true)
        }
    }

    /**
     * 查看进度由列表行（BillAfterSalesFloor）直接打开售后详情，这里无事可做
     */
    override fun checkSchedule(data: JSONObject) {
    }

    override fun showLoading() {
        if (loading == null) {
            loading = LoadingProgressDialog.createDialog(this)
        }
        // Reuses one dialog and skips show() when it is already visible, so repeated calls do not
        // stack dialogs.
        if (loading?.isShowing == false) loading?.show()
    }

    override fun dismisLoading() {
        loading?.dismiss()
    }

    override fun showEmptyView() {
        if (list.isEmpty()) {
            // Inflated with a null parent, so the layout params on the root of bill_empty_layout
            // are not applied.
            refreshView.setEmptyView(LayoutInflater.from(this).inflate(R.layout.bill_empty_layout, null))
            refreshView.enableEmptyView(true)
        }
    }
}
