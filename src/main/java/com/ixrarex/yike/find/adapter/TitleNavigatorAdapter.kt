/*
 * Supplies the MagicIndicator common navigator with one clickable title per ResDeployEntity and a
 * single line indicator; the host registers a click callback to learn which index was tapped.
 */
package com.ixrarex.yike.find.adapter

import android.content.Context
import android.graphics.Color
import com.ixrarex.yike.find.entity.DP
import com.ixrarex.yike.find.entity.ResDeployEntity
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * 商品分页的标题栏：每个资源位的 picDesc1 一个标题
 */
class TitleNavigatorAdapter(context: Context, private val titles: List<ResDeployEntity>) : CommonNavigatorAdapter() {

    /**
     * Read at click time, so a callback set after the titles are built still applies; while it is
     * null, taps do nothing.
     */
    private var onTitleClick: ((Int) -> Unit)? = null

    fun setOnTitleClick(click: (Int) -> Unit) {
        onTitleClick = click
    }

    override fun getCount(): Int {
        return titles.size
    }

    /**
     * Each title captures its own index, e.g. the third entry reports 2 to the callback.
     */
    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val title = SimplePagerTitleView(context)
        title.text = titles[index].picDesc1
        title.textSize = 15f
        title.setNormalColor(Color.parseColor("#666666"))
        title.setSelectedColor(Color.parseColor("#17C1CB"))
        title.setOnClickListener { onTitleClick?.invoke(index) }
        return title
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = LinePagerIndicator(context)
        // Wrap-content mode sizes the line to the title text; its height is 2 dp converted with
        // DP, and its color matches the selected title.
        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
        indicator.setLineHeight(DP.dp2px(2).toFloat())
        indicator.setColors(Color.parseColor("#17C1CB"))
        return indicator
    }
}
