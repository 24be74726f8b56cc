/*
 * Places children left to right and starts a new row whenever the next child would cross the right
 * padding. onMeasure and onLayout repeat the same walk over the children, so that the measured
 * height and the placement agree. Both must keep the same wrap test and SPACING, or rows will be
 * cut off or overlap. Rows past maxRow are left out of the height and laid out at zero size. Every
 * added child gets a click listener that reports its current index.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 自动换行的标签容器（搜索历史、热搜），超出 maxRow 行的子 view 不显示
 */
public class QhWordWrapView extends ViewGroup {

    /**
     * Gap in pixels, used both between children in a row and between rows.
     */
    private static final int SPACING = 20;
    private int maxRow = Integer.MAX_VALUE;
    private ItemViewClickListener listener;

    public QhWordWrapView(Context context) {
        super(context);
    }

    public QhWordWrapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxRow(int maxRow) {
        this.maxRow = maxRow;
        // The row limit changes both the height and the placement, so a new layout pass is
        // requested.
        requestLayout();
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(final View child) {
        super.onViewAdded(child);
        // This replaces any click listener already set on the child. The index is looked up at
        // click time, so it stays correct after children are removed or reordered.
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.Click(v, indexOfChild(v));
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int row = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The x > left padding test wraps only when the row already holds a child, so an
            // overly wide first child stays on its row instead of leaving an empty one.
            if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
                row++;
                // Stopping here leaves y and lineHeight at the last allowed row, so the height
                // counts exactly maxRow rows. Example: with maxRow 2, the loop ends as soon as a
                // child would open row 3.
                if (row > maxRow) {
                    break;
                }
                x = getPaddingLeft();
                y += lineHeight + SPACING;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + SPACING;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The height is the bottom of the last row plus the bottom padding, passed through
        // resolveSize against the parent's spec. The width always takes the spec's full size.
        setMeasuredDimension(width, resolveSize(y + lineHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int row = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
                row++;
                x = getPaddingLeft();
                y += lineHeight + SPACING;
                lineHeight = 0;
            }
            // Unlike onMeasure, this loop keeps going and gives each child beyond maxRow an empty
            // rectangle at the origin, so it is not drawn.
            if (row > maxRow) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + SPACING;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    /** 标签点击 */
    public interface ItemViewClickListener {
        void Click(View view, int position);
    }
}
