/*
 * A tab strip for a ViewPager. setViewPager builds one equal-width title TextView per page inside
 * a horizontal LinearLayout and listens to the pager. Scroll events store the current page and the
 * fraction scrolled toward the next page, then redraw. onDraw uses those two values to slide the
 * underline between neighbouring tabs. A selection event recolours the titles. The adapter's count
 * is read once, so setViewPager must run after the pager has its adapter.
 */
package com.ixrarex.yike.partner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager 的标签栏：每页一个标题（取自适配器的 getPageTitle），选中页的标题下画一条线，点标题切到那一页
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * The only child of the scroll view. Tabs are added in page order, so a child's index equals
     * its page index, and onDraw relies on this.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint();
    private ViewPager pager;
    /**
     * The page at the left of the current scroll, as reported by onPageScrolled or set in
     * setViewPager.
     */
    private int currentPosition;
    /**
     * The fraction from 0 to 1 of the way toward the tab at currentPosition + 1.
     */
    private float currentOffset;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stretches the container to the full width, so the weight-1 tabs share it evenly when
        // they are narrower than the screen.
        setFillViewport(true);
        // View groups skip onDraw by default, and the indicator is drawn there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#17C1CB"));
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Calling again rebuilds the tabs from the current adapter rather than adding more.
        tabsContainer.removeAllViews();
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            // A final copy of the index, captured by the click listener so each tab opens its own
            // page.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    PagerSlidingTabStrip.this.pager.setCurrentItem(position);
                }
            });
            // A width of 0 with a weight of 1 gives every tab an equal share of the strip.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Sets the starting indicator and title colour before any scroll callback arrives.
        currentPosition = pager.getCurrentItem();
        selectTab(currentPosition);
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? indicatorPaint.getColor() : Color.parseColor("#666666"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setViewPager has added tabs.
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        View tab = tabsContainer.getChildAt(currentPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Example: tabs span 0–100 and 100–200, the position is 0 and the offset is 0.25. Then
        // left = 0 + (100 − 0) × 0.25 = 25 and right = 100 + (200 − 100) × 0.25 = 125. The last
        // tab has no neighbour, so it never interpolates.
        if (currentOffset > 0 && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left += (next.getLeft() - left) * currentOffset;
            right += (next.getRight() - right) * currentOffset;
        }
        // 3 dp converted to pixels and drawn along the bottom edge. At density 2 the bar is 6 px
        // tall.
        float height = 3 * getResources().getDisplayMetrics().density;
        canvas.drawRect(left, getHeight() - height, right, getHeight(), indicatorPaint);
    }
}
