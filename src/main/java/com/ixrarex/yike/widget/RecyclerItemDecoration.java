/*
 * Equal gaps for a grid. Each item's left and right insets are split so that every gap between
 * columns adds up to space, the outer edges get 0, and every row after the first gets space above
 * it.
 */
package com.ixrarex.yike.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格列表的等间距：列之间、行之间都是 space，两侧不留白
 */
public class RecyclerItemDecoration extends RecyclerView.ItemDecoration {

    private int space;
    private int spanCount;

    public RecyclerItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % spanCount;
        // Example with space 30 and spanCount 3: column 0 gets left 0 and right 20, column 1 gets
        // 10 and 10, column 2 gets 20 and 0. Each inner gap is 20 + 10 = 30.
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        // Positions below spanCount form the first row, so they get no top gap.
        outRect.top = position >= spanCount ? space : 0;
    }
}
