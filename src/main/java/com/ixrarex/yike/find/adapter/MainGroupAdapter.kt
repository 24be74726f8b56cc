/*
 * Maps each RecyclerView view type of the home list to the holder class that draws that floor;
 * GroupAdapter handles the data and binding, and this class only chooses the holder.
 */
package com.ixrarex.yike.find.adapter

import android.view.ViewGroup
import com.ixrarex.yike.find.holder.BannerHolder
import com.ixrarex.yike.find.holder.FooterHolder
import com.ixrarex.yike.find.holder.HeadGoodsHolder
import com.ixrarex.yike.find.holder.HeaderHolder
import com.ixrarex.yike.find.holder.LooperHolder
import com.ixrarex.yike.find.holder.SubGoodsHolder
import com.ixrarex.yike.find.holder.ViewpagerHolder
import com.ixrarex.yike.find.vt_banner
import com.ixrarex.yike.find.vt_head_goods
import com.ixrarex.yike.find.vt_header
import com.ixrarex.yike.find.vt_looper
import com.ixrarex.yike.find.vt_sub_goods
import com.ixrarex.yike.find.vt_viewpager
import com.uis.groupadapter.GroupAdapter
import com.uis.groupadapter.GroupHolder

/**
 * 首页分组列表：按 view type 创建各楼层的 holder
 */
class MainGroupAdapter : GroupAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupHolder<*> {
        // Any view type outside the six listed constants falls to FooterHolder, so a new floor
        // type without its own branch is drawn as a footer rather than failing.
        return when (viewType) {
            vt_header -> HeaderHolder(parent)
            vt_looper -> LooperHolder(parent)
            vt_banner -> BannerHolder(parent)
            vt_viewpager -> ViewpagerHolder(parent)
            vt_sub_goods -> SubGoodsHolder(parent)
            vt_head_goods -> HeadGoodsHolder(parent)
            else -> FooterHolder(parent)
        }
    }
}
