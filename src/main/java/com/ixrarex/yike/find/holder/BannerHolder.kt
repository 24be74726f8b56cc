/*
 * Builds the top banner row: a looping ViewPager of the item's left entries with a dot indicator,
 * plus a single rounded image for the optional right entry. The pager, its adapter, the indicator
 * and the page listener are set up only on the first bind of this holder. Later binds only refresh
 * the right image, and the pages keep their first data. Pager positions go through
 * adapter.getRealPosition before reaching the indicator. When the first or last position is
 * reached, the pager jumps back to adapter.getLoooperPosition().
 */
package com.ixrarex.yike.find.holder

import android.graphics.Color
import android.support.v4.view.ViewPager
import android.view.ViewGroup
import com.ixrarex.yike.find.R
import com.ixrarex.yike.find.adapter.BannerPagerAdapter
import com.ixrarex.yike.find.entity.DP
import com.ixrarex.yike.find.entity.FindJump
import com.ixrarex.yike.find.entity.HolderBanner
import com.bl.lib.banner.BannerCircleNavigator
import com.bl.lib.banner.BannerHandler
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.uis.groupadapter.GroupHolder
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * 头部轮播图
 */
class BannerHolder(parent: ViewGroup) : GroupHolder<HolderBanner>(R.layout.f_item_banner, parent) {

    /**
     * Base unit for the icon's corner radii, taken from DP.dp2px(4.0f).
     */
    val radius = DP.dp2px(4.0f).toFloat()
    /**
     * Fresco's corner order is top-left, top-right, bottom-right, bottom-left, so a radius r gives
     * 8r, 2r, 2r and r.
     */
    val roundParam = RoundingParams.fromCornersRadii(8 * radius, 2 * radius, 2 * radius, radius)
    /**
     * The adapter is kept per holder so the pager and indicator share one data set across binds.
     */
    var adapter = BannerPagerAdapter()

    override fun bindVH(item: HolderBanner) {
        val viewpager = itemView.findViewById<ViewPager>(R.id.banner_viewpager)
        val iv_icon = itemView.findViewById<SimpleDraweeView>(R.id.dv_icon)
        // A null right entry leaves the icon's earlier image and click listener as they were.
        item.right?.let { right ->
            iv_icon.setImageURI(right.mediaUrl, iv_icon.context)
            iv_icon.hierarchy.roundingParams = roundParam
            iv_icon.setOnClickListener { FindJump.jump2Resources(it.context, right) }
        }
        // A pager with an adapter has already been set up, so the whole block runs once per
        // holder.
        if (viewpager.adapter == null) {
            // Data must be added before realCount is read for the dot count below.
            adapter.data.addAll(item.left)
            viewpager.adapter = adapter
            var indicator = itemView.findViewById<MagicIndicator>(R.id.indicator)
            val context = itemView.context
            BannerCircleNavigator(context).let {
                it.setRadius(DP.dp2px(2.0f), DP.dp2px(2.0f))
                it.setCircleColor(Color.parseColor("#60ffffff"))
                it.setSelectedCircleColors(Color.WHITE)
                it.setCircleSpacing(DP.dp2px(5.0f))
                // One dot per real entry, not per pager position.
                it.setCircleCount(adapter.realCount)
                indicator.navigator = it
                // The first dot is selected before any page event arrives.
                indicator.onPageSelected(0)
            }
            BannerHandler(viewpager)
            viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Pager positions are mapped to real indexes so the dots follow the data, not
                    // the pager's own positions.
                    indicator.onPageScrolled(adapter.getRealPosition(position), positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    indicator.onPageSelected(adapter.getRealPosition(position))
                    // Position 0 or the last position (getCount() - 1) is an edge of the loop, so
                    // the pager moves back to the loop position without animation.
                    if (position == 0 || adapter.getCount() == position + 1) {
                        viewpager.setCurrentItem(adapter.getLoooperPosition(), false)
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                    indicator.onPageScrollStateChanged(state)
                }
            })
            // This runs after the listener is attached, so the indicator sees the starting page.
            viewpager.setCurrentItem(adapter.getLoooperPosition(), false)
        }
    }

}
