/*
 * Shows a looping banner pager whose selected page decides which goods list appears in the
 * horizontal RecyclerView below it. goods holds one goods list per banner page. lastPage remembers
 * which page's list is on screen, so the list is rebuilt only when the page changes or a refresh
 * is forced. The bound item's index and isGoods fields are one-shot flags: bindVH consumes them
 * and resets them to -1 and false.
 */
package com.ixrarex.yike.find.holder

import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.ViewGroup
import com.ixrarex.yike.find.R
import com.ixrarex.yike.find.adapter.HeadPagerAdapter
import com.ixrarex.yike.find.adapter.MainGroupAdapter
import com.ixrarex.yike.find.entity.GoodsEntity
import com.ixrarex.yike.find.entity.HeadGoodsDecor
import com.ixrarex.yike.find.entity.HolderHeader
import com.ixrarex.yike.find.view.AnimLayout
import com.ixrarex.yike.find.view.TitleBarLayout
import com.ixrarex.yike.find.vt_head_goods
import com.uis.groupadapter.GroupEntity
import com.uis.groupadapter.GroupHolder

/**
 * 头部广告、商品view
 */
class HeaderHolder(parent: ViewGroup) : GroupHolder<HolderHeader>(R.layout.f_item_header, parent) {

    val adapter = HeadPagerAdapter()
    val goodsAdapter = MainGroupAdapter()
    var goods: List<List<GoodsEntity>>? = null
    /**
     * -1 means no page's goods are shown yet, so the next refresh always rebuilds.
     */
    var lastPage = -1

    init {
        val goodsLayoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        itemView.findViewById<RecyclerView>(R.id.rv_goods).let {
            it.layoutManager = goodsLayoutManager
            it.addItemDecoration(HeadGoodsDecor())
            // The group is set up before the adapter is attached, since addEntity below targets
            // group 0.
            goodsAdapter.initGroup(1)
            it.adapter = goodsAdapter
        }

        val viewPager = itemView.findViewById<ViewPager>(R.id.head_viewpager)
        val animLayout = itemView.findViewById<AnimLayout>(R.id.anim_layout)
        // The animation layout and the title bar both follow this same pager.
        animLayout.stupViewPager(viewPager)
        val titleBarLayout = itemView.findViewById<TitleBarLayout>(R.id.title_layout)
        titleBarLayout.stupViewPager(viewPager)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val realPosition = adapter.getRealPosition(position)
                refreshChildRecyclerView(realPosition)
                // At either end of the loop, the pager returns without animation to
                // adapter.getLoooperPosition().
                if (position == 0 || adapter.getCount() == position + 1) {
                    viewPager.setCurrentItem(adapter.getLoooperPosition(), false)
                }
            }
        })
    }

    override fun bindVH(item: HolderHeader) {
        // Banners with a null picDesc1 keep "", so three banners where only the second lacks one
        // give ["a", "", "c"].
        val names = Array(item.banner.size) { "" }
        for (i in 0..names.size - 1) {
            var picDesc1 = item.banner[i].getPicDesc1()
            if (picDesc1 != null) {
                names[i] = picDesc1
            }
        }
        itemView.findViewById<AnimLayout>(R.id.anim_layout).setWordsCount(names.size)
        itemView.findViewById<TitleBarLayout>(R.id.title_layout).refreshview(names)

        val pager = itemView.findViewById<ViewPager>(R.id.head_viewpager)
        // A non-negative index marks new banner data. Resetting lastPage forces the goods list to
        // rebuild for whatever page is selected next.
        if (item.index >= 0) {
            lastPage = -1
            adapter.data.clear()
            adapter.data.addAll(item.banner)
            adapter.notifyDataSetChanged()
        }
        // The pager moves only when there are pages. The index is then cleared, so later rebinds
        // of the same item keep the user's page.
        if (adapter.count > 0 && item.index >= 0) {
            pager.setCurrentItem(adapter.getLoooperPosition(item.index), false)
            item.index = -1
        }

        val itemGoods = item.goods
        if (itemGoods != null) {
            goods = itemGoods
            // The list is rebuilt for the page the pager shows now. isGoods forces a rebuild even
            // if that page is already lastPage, and it is cleared after use.
            refreshChildRecyclerView(adapter.getRealPosition(pager.currentItem), item.isGoods)
            item.isGoods = false
        }
    }

    /**
     * Returns early when the page hasn't changed and no refresh is forced, or when goods is null;
     * in that case lastPage stays as it was.
     */
    fun refreshChildRecyclerView(currentPage: Int, isGoods: Boolean = false) {
        if (currentPage != lastPage || isGoods) {
            goods ?: return
            lastPage = currentPage
            goodsAdapter.clearAllEntity()
            // A page with no matching goods list, such as page 3 when goods has 2 lists, leaves
            // the list empty.
            if (goods!!.size > currentPage) {
                for (entity in goods!![currentPage]) {
                    goodsAdapter.addEntity(0, GroupEntity(vt_head_goods, entity))
                }
            }
        }
    }
}
