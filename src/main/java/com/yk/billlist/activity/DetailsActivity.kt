/*
 * Renders an order's detail page as a list of floors produced by DetailsPresenter, with the
 * order's action buttons in a bar at the bottom. The presenter is given the orderNo and then
 * starts two requests. Their results arrive through updateInfo, which replaces the whole floor
 * list, updateStore, which inserts a store floor, updateButtons and showTips. A button event whose
 * action is refresh reloads the details and marks the result as OK.
 */
package com.yk.billlist.activity

import android.app.Activity
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KAdapter
import com.yk.billlist.R
import com.yk.billlist.adapter.floor.StoreFloor
import com.yk.billlist.buttons.IButtonAction
import com.yk.billlist.callbacks.IDetailsView
import com.yk.billlist.preseneter.DetailsPresenter
import com.yk.billlist.utils.UnitUtils
import com.yk.billlist.widget.KotlinFloor
import org.json.JSONObject

/**
 * 订单详情：状态、收货地址、商品、配送和金额，自提单另有门店信息；底部为订单的按钮。intent 的 orderNo 为订单号
 */
class DetailsActivity : AppCompatActivity(), IDetailsView {

    companion object {
        /**
         * Request code used by list rows that open this screen for a result.
         */
        const val REQUEST_CODE = 1001
    }

    private val presenter = DetailsPresenter(this)
    private val floors = ArrayList<Any>()
    private val adapter = KAdapter(floors)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bill_details_act)
        findViewById<TextView>(R.id.tv_title).setText(R.string.bill_title_detail)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.rv_details).run {
            layoutManager = LinearLayoutManager(this@DetailsActivity)
            adapter = this@DetailsActivity.adapter
        }
        // Given to the presenter before the two requests so that both run for this order.
        presenter.orderNo = intent.getStringExtra("orderNo") ?: ""
        presenter.requestDetailInfo()
        presenter.getOrderTips()
    }

    override fun updateInfo(it: List<KotlinFloor<*>>) {
        // Replaces everything, including any store floor added earlier. The store only shows if
        // updateStore runs after the latest updateInfo.
        floors.clear()
        floors.addAll(it)
        adapter.notifyDataSetChanged()
    }

    /**
     * 门店信息放在标记为 store 的分割线之后
     */
    override fun updateStore(storeFloor: StoreFloor) {
        // If no floor carries the store tag, index is -1 and the store floor is inserted at
        // position 0.
        val index = floors.indexOfFirst { (it as? KotlinFloor<*>)?.floorTag == "store" }
        floors.add(index + 1, storeFloor)
        adapter.notifyDataSetChanged()
    }

    override fun updateButtons(buttons: List<IButtonAction>) {
        val container = findViewById<LinearLayout>(R.id.ll_buttons)
        // Cleared first because the buttons are rebuilt on every update, for example after a
        // refresh.
        container.removeAllViews()
        buttons.forEach {
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.leftMargin = UnitUtils.dip2px(10f)
            container.addView(it.create(this) { event ->
                // 订单有变化（如已取消）：重新查询，返回时订单列表也刷新
                if (JSONObject(event).optString("action") == "refresh") {
                    setResult(Activity.RESULT_OK)
                    presenter.requestDetailInfo()
                }
            }, params)
        }
        // An empty button list hides the bar completely.
        container.visibility = if (buttons.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun showTips(msg: String) {
        findViewById<TextView>(R.id.tv_tips).run {
            // The tip view shows only after the presenter sends a message.
            text = msg
            visibility = View.VISIBLE
        }
    }
}
