/*
 * Gives each horizontal goods item a left gap only, wider for the first item.
 */
package com.ixrarex.yike.find.entity

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * 头部横向商品的间距
 */
class HeadGoodsDecor : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // At density 2 the first item gets 30 px and every other item 20 px.
        outRect.left = if (parent.getChildAdapterPosition(view) == 0) DP.dp2px(15) else DP.dp2px(10)
    }
}
