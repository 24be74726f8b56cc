/*
 * A footer row with nothing to bind; its layout fills the rest of the RecyclerView.
 */
package com.ixrarex.yike.find.holder

import android.view.ViewGroup
import com.ixrarex.yike.find.R
import com.uis.groupadapter.GroupHolder

/**
 * 尾部占位,占满recyclerview的视图
 */
class FooterHolder(parent: ViewGroup) : GroupHolder<Any>(R.layout.f_item_footer, parent) {
    /**
     * Nothing to bind; the item is ignored.
     */
    override fun bindVH(item: Any) {
    }
}
