/*
 * Hosts the order tabs: a ViewPager fed by BillPagerAdapter and a tab strip whose titles come from
 * CateFixAdapter, bound together so swiping and tapping stay in step. The tab opened first comes
 * from the intent's index extra, which defaults to 0. Tab counts are fetched once at start. They
 * are fetched again whenever refreshCount is called through ICountRefresh, and each time the
 * titles are rebuilt from the returned JSON.
 */
package com.yk.billlist.activity

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.TextView
import com.yk.billlist.R
import com.yk.billlist.adapter.BillPagerAdapter
import com.yk.billlist.adapter.CateFixAdapter
import com.yk.billlist.callbacks.ICountRefresh
import com.yk.billlist.utils.BillUtils
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.json.JSONObject

/**
 * 我的订单：全部、待付款、待发货/配送中、已完成四个标签，intent 的 index 为打开的标签
 */
class BillActivity : AppCompatActivity(), ICountRefresh {

    private lateinit var navigator: CommonNavigator
    private lateinit var cateFixAdapter: CateFixAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.bill_act)
        findViewById<TextView>(R.id.tv_title).setText(R.string.bill_title_list)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }

        val pager = findViewById<ViewPager>(R.id.vp_bill)
        pager.adapter = BillPagerAdapter(supportFragmentManager)
        // There are four pages, so a limit of 3 keeps every tab's fragment alive and switching
        // tabs does not rebuild their lists.
        pager.offscreenPageLimit = 3
        cateFixAdapter = CateFixAdapter(pager)
        navigator = CommonNavigator(this)
        navigator.isAdjustMode = true
        navigator.adapter = cateFixAdapter
        val indicator = findViewById<MagicIndicator>(R.id.mi_bill)
        indicator.navigator = navigator
        ViewPagerHelper.bind(indicator, pager)
        // Set after the indicator is bound, so the indicator starts on the same tab as the pager.
        pager.currentItem = intent.getIntExtra("index", 0)
        refreshCount()
    }

    override fun refreshCount() {
        BillUtils.getStarusCount {
            // The count result arrives as a JSON string. notifyDataSetChanged makes the navigator
            // redraw its titles with the new numbers.
            cateFixAdapter.updateCount(JSONObject(it))
            cateFixAdapter.notifyDataSetChanged()
        }
    }
}
