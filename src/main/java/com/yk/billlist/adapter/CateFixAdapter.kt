/*
 * Supplies the tab titles with count badges and the underline indicator for a MagicIndicator
 * CommonNavigator, and switches the given ViewPager when a title is tapped. The four tabs come
 * from a fixed BadeBean array holding a label and a count. getTitleView reads each count only when
 * a title view is built, so counts changed by either updateCount overload show once title views
 * are built again.
 */
package com.yk.billlist.adapter

import android.content.Context
import android.graphics.Color
import android.support.v4.view.ViewPager

import com.yk.billlist.beans.BadeBean
import com.yk.billlist.widget.BadeView

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.json.JSONObject

class CateFixAdapter(var nav: ViewPager) : CommonNavigatorAdapter() {
    /**
     * The labels read all, awaiting payment, awaiting shipment/in delivery and completed; every
     * count starts at 0.
     */
    private var array: Array<BadeBean> = arrayOf(BadeBean("全部", 0), BadeBean("待付款", 0), BadeBean("待发货/配送中", 0), BadeBean("已完成", 0))


    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val badeView = BadeView(context)
        badeView.setText(array[index].name)
        // Counts above 99 are capped, so 100 shows "99+" while 99 shows "99".
        if (array[index].count > 99)
            badeView.setNum("99+")
        else
            badeView.setNum(array[index].count.toString())
        // Tapping a title selects the ViewPager page with the same index, so page order must match
        // this array.
        badeView.setOnClickListener { nav.currentItem = index }
        return badeView
    }

    override fun getCount(): Int {
        return array.size
    }

    override fun getIndicator(context: Context?): IPagerIndicator {
        val indicator = LinePagerIndicator(context)

        // MODE_WRAP_CONTENT sizes the line to the title content rather than the whole tab.
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.setColors(Color.parseColor("#17C1CB"))
        return indicator
    }

    override fun getTitleWeight(context: Context?, index: Int): Float {
        // The third tab has the longest label, so it gets twice the width weight of the others.
        if (index == 2) {
            return 2f
        }
        return 1.0F
    }


    fun updateCount(index: Int, count: Int) {
        if (index > array.size) {
            return
        }
        // Only the first three tabs take counts; index 3, negative or larger values change
        // nothing.
        when (index) {
            0, 1, 2 -> array[index].count = count
        }
    }

    fun updateCount(json: JSONObject) {
        // optInt returns 0 for a missing or non-numeric key, so a missing flag is skipped below;
        // e.g. {"flag":1,"sum":150} sets the awaiting-payment count, which then shows "99+".
        val state = json.optInt("flag")
        val count = json.optInt("sum")
        if (state != 0) {
            updateCount(state, count)
        }
    }

}
