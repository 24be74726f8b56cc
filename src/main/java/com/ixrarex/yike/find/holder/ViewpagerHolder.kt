/*
 * Shows a paged goods list with a title indicator inside one RecyclerView row. The row takes the
 * parent's height when the holder is created. On bind, the titles feed a navigator whose clicks
 * switch the pager, the item's goods fill the holder's single pagerAdapter, and the indicator is
 * tied to the pager. Each page selection scrolls the outer list to its last row, and scrollToTop
 * scrolls it back to row 0.
 */
package com.ixrarex.yike.find.holder

import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup

import com.ixrarex.yike.find.R
import com.ixrarex.yike.find.adapter.GoodsPagerAdapter
import com.ixrarex.yike.find.adapter.TitleNavigatorAdapter
import com.ixrarex.yike.find.entity.HolderViewpager
import com.uis.groupadapter.GroupHolder
import com.uis.stretch.StretchPager

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ViewpagerHolder(parent: ViewGroup) : GroupHolder<HolderViewpager>(R.layout.f_item_viewpager, parent) {
    val pagerAdapter = GoodsPagerAdapter()
    private var boundItem: HolderViewpager? = null
    init {
        val layoutParams = itemView.layoutParams
        // The parent's measured height is read once at construction, so later size changes of the
        // list do not resize this row.
        layoutParams.height = parent.measuredHeight
        itemView.layoutParams = layoutParams
    }

    override fun bindVH(item: HolderViewpager) {
        val pager = itemView.findViewById<StretchPager>(R.id.viewpager)
        // The bound item is tracked on the holder, so setup runs once per holder and item; rebinding
        // the same item leaves adapters and listeners untouched, and a recycled holder bound to
        // another item adds a second page listener.
        if (boundItem !== item) {
            boundItem = item
            item.isInit = true
            val indicator = itemView.findViewById<MagicIndicator>(R.id.indicator)
            val vlayer = itemView.findViewById<View>(R.id.v_layer)
            val commonNavigator = CommonNavigator(itemView.context)
            commonNavigator.isAdjustMode = false
            val titleNavigatorAdapter = TitleNavigatorAdapter(
                itemView.context,
                item.titles
            )
            // Passing false switches pages without smooth scrolling, so a title tap jumps straight
            // to its page.
            titleNavigatorAdapter.setOnTitleClick { index -> pager.setCurrentItem(index, false) }
            commonNavigator.adapter = titleNavigatorAdapter
            indicator.navigator = commonNavigator

            // The adapter lives as long as the holder, so the old goods are cleared before the new
            // item's goods are added.
            pagerAdapter.data.clear()
            pagerAdapter.data.addAll(item.goods)
            pager.adapter = pagerAdapter
            pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    val parent = itemView.parent
                    if (parent is RecyclerView) {
                        val adapter = parent.adapter
                        adapter?.let {
                            // Runs on every page selection: with 5 rows it scrolls to position 4;
                            // nothing happens when the row is not in a RecyclerView or the list
                            // has no adapter.
                            parent.scrollToPosition(it.itemCount - 1)
                        }
                    }
                }

                // The overlay layer is hidden only on the last page
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // With 3 pages the layer shows while position is 0 or 1 and hides at 2;
                    // position is the leftmost page on screen, so during a drag onto the last page
                    // it stays 1 until that page fills the view.
                    if (pagerAdapter.count - 1 == position) {
                        vlayer.visibility = View.GONE
                    } else {
                        vlayer.visibility = View.VISIBLE
                    }
                }
            })
            ViewPagerHelper.bind(indicator, pager)
        }
    }

    /**
     * Scrolls only when the row sits in a RecyclerView that has an adapter; otherwise it does
     * nothing.
     */
    fun scrollToTop() {
        val parent = itemView.parent
        if (parent is RecyclerView) {
            val adapter = parent.adapter
            adapter?.run {
                parent.scrollToPosition(0)
            }
        }
    }
}
