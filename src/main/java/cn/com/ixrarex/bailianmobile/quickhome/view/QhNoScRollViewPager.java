/*
 * A ViewPager whose swiping can be switched off. It starts switched off, and setNoScroll(false)
 * restores normal paging.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可禁用滑动的ViewPager
 */
public class QhNoScRollViewPager  extends ViewPager {

    /**
     * 是否禁用滚动
     */
    private boolean noScroll = true;

    public QhNoScRollViewPager(Context context) {
        super(context);
    }

    public QhNoScRollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 禁止滚动
     *
     * @param noScroll
     */
    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, the pager ignores touches, so dragging does not move pages;
        // setCurrentItem still changes pages.
        if (noScroll) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting while disabled leaves every touch to the child views, so buttons inside
        // the pages still get clicks.
        if (noScroll) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

}
