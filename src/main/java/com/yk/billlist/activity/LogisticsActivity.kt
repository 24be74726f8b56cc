/*
 * Shows delivery tracking for one order. LogisticsPresenter owns the rows: the adapter is built on
 * presenter.data, so the presenter changes that list and calls nodify to redraw it. The presenter
 * also reports the company and tracking number and an optional notice. It can call initIndicator
 * with a package count to build a tab strip. Tapping a tab asks the presenter for that package's
 * rows through getPostionData.
 */
package com.yk.billlist.activity

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.yk.billlist.R
import com.yk.billlist.adapter.LogisticsAdapter
import com.yk.billlist.callbacks.ILogisticsView
import com.yk.billlist.preseneter.LogisticsPresenter
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 物流详情：快递公司和单号，物流轨迹在前、订单进度在后；多个包裹时上方可切换包裹。intent 的 orderNo 为订单号
 */
class LogisticsActivity : AppCompatActivity(), ILogisticsView {

    private val presenter = LogisticsPresenter(this)
    private lateinit var adapter: LogisticsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bill_logistics_act)
        findViewById<TextView>(R.id.tv_title).setText(R.string.bill_title_logistics)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
        // The adapter keeps this list reference. Rows appear only as the presenter fills
        // presenter.data and calls nodify.
        adapter = LogisticsAdapter(presenter.data)
        findViewById<RecyclerView>(R.id.rv_logistics).run {
            layoutManager = LinearLayoutManager(this@LogisticsActivity)
            adapter = this@LogisticsActivity.adapter
        }
        // Set before fetchData so the fetch is made for this order.
        presenter.orderNo = intent.getStringExtra("orderNo") ?: ""
        presenter.fetchData()
    }

    /**
     * 包裹标签：包裹1、包裹2 ...，点击后显示该包裹的物流
     */
    override fun initIndicator(size: Int) {
        val indicator = findViewById<MagicIndicator>(R.id.mi_packages)
        val navigator = CommonNavigator(this)
        // Up to four tabs share the width evenly. With five or more, the strip scrolls and each
        // tab keeps its own width.
        navigator.isAdjustMode = size <= 4
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = SimplePagerTitleView(context)
                // Titles are numbered from 1, so index 0 is shown as package 1 in the bill_package
                // format.
                title.text = String.format(getString(R.string.bill_package), index + 1)
                title.setNormalColor(Color.parseColor("#666666"))
                title.setSelectedColor(Color.parseColor("#17C1CB"))
                title.setOnClickListener {
                    // No ViewPager is bound, so the navigator is told about the selection by hand;
                    // this moves the line and recolors the titles.
                    navigator.onPageSelected(index)
                    // The presenter then switches the rows to this package.
                    presenter.getPostionData(index)
                }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val line = LinePagerIndicator(context)
                // The line is only as wide as the title's text.
                line.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                line.setColors(Color.parseColor("#17C1CB"))
                return line
            }
        }
        indicator.navigator = navigator
        // The strip becomes visible only once its tabs exist.
        indicator.visibility = View.VISIBLE
    }

    override fun nodify() {
        adapter.notifyDataSetChanged()
    }

    override fun updateCompanyAndNum(deliveryNo: String?, company: String?) {
        // A null value prints as empty text instead of "null".
        findViewById<TextView>(R.id.tv_company).text = String.format(getString(R.string.bill_logistics_company), company ?: "")
        findViewById<TextView>(R.id.tv_delivery_no).text = String.format(getString(R.string.bill_logistics_no), deliveryNo ?: "")
    }

    override fun showNotification(string: String) {
        findViewById<TextView>(R.id.tv_notice).run {
            text = string
            visibility = View.VISIBLE
        }
    }
}
