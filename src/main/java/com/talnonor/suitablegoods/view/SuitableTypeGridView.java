/*
 * A grid view that measures to its full content height, so a scrolling parent scrolls it as a
 * whole.
 */
package com.talnonor.suitablegoods.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在列表中的表格：按内容全部展开，不自己滚动
 */
public class SuitableTypeGridView extends GridView {

    public SuitableTypeGridView(Context context) {
        super(context);
    }

    public SuitableTypeGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps the mode in the top two bits, so MAX_VALUE >> 2 is the largest size
        // that fits. AT_MOST with that size lets every row be measured.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
