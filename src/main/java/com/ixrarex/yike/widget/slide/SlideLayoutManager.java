/*
 * Stacks every adapter item in the center of the RecyclerView, one on top of another. The
 * RecyclerView is kept only to read the display density. Deeper cards are shrunk and shifted down
 * by one step per level, and levels are capped, so every card from the third down looks the same.
 */
package com.ixrarex.yike.widget.slide;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;

/**
 * 卡片堆叠布局：所有卡片居中叠放，位置 0 在最上面，下面的卡片依次缩小下移露出边缘
 */
public class SlideLayoutManager extends RecyclerView.LayoutManager {

    /**
     * 露出边缘的卡片数
     */
    private static final int MAX_SHOW_COUNT = 3;
    private static final float SCALE_GAP = 0.05f;

    private final RecyclerView mRecyclerView;

    /**
     * 滑动由已绑定到列表的 ItemTouchHelper 处理
     */
    public SlideLayoutManager(RecyclerView recyclerView, ItemTouchHelper itemTouchHelper) {
        this.mRecyclerView = recyclerView;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = getItemCount();
        // The offset per level is densityDpi / 20, so 24 px at 480 dpi.
        int gap = mRecyclerView.getResources().getDisplayMetrics().densityDpi / 20;
        // 从最底下一张开始加，位置 0 最后加，在最上面，也最先接到滑动
        for (int position = itemCount - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = (getWidth() - width) / 2;
            int top = (getHeight() - height) / 2;
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            // Position 0 is level 0 at full size, position 1 scales to 0.95, and positions 2 and
            // up all scale to 0.9 and drop by 2 * gap.
            int level = Math.min(position, MAX_SHOW_COUNT - 1);
            view.setScaleX(1 - SCALE_GAP * level);
            view.setScaleY(1 - SCALE_GAP * level);
            view.setTranslationY(gap * level);
        }
    }
}
