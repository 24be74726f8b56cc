/*
 * Spaces the two-column goods grid so the outer edges get 10 dp and the gap between columns is 5 +
 * 5 dp.
 */
package com.ixrarex.yike.find.entity

import android.graphics.Rect
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * 两列商品的间距
 */
class SubGoodsDecor : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val lp = view.layoutParams
        // Only single-span items are padded; full-width items and non-grid layouts keep zero
        // offsets.
        if (lp is GridLayoutManager.LayoutParams && lp.spanSize == 1) {
            outRect.left = if (lp.spanIndex == 0) DP.dp2px(10) else DP.dp2px(5)
            outRect.right = if (lp.spanIndex == 0) DP.dp2px(5) else DP.dp2px(10)
            outRect.top = DP.dp2px(10)
        }
    }
}
