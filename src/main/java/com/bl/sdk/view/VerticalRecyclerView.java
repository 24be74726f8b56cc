/*
 * RecyclerView that decides interception itself: it records where the tracked pointer went down
 * and, on a move before dragging has started, intercepts only when the layout manager can scroll
 * along the axis the finger mainly moved beyond the touch slop. mTouchSlop follows
 * setScrollingTouchSlop, and children cannot switch interception off because disallow requests are
 * dropped.
 */
package com.bl.sdk.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * 垂直方向的RecyclerView
 */

public class VerticalRecyclerView extends RecyclerView {

    private static final int INVALID_POINTER = -1;

    /**
     * Id of the pointer whose movement is measured; reset by each down or pointer-down.
     */
    private int mScrollPointerId = INVALID_POINTER;
    private int mInitialTouchY;
    private int mInitialTouchX;
    private int mTouchSlop;

    public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public VerticalRecyclerView(Context context) {
        this(context, null);
    }

    public VerticalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @Override
    public void setScrollingTouchSlop(int slopConstant) {
        super.setScrollingTouchSlop(slopConstant);
        final ViewConfiguration vc = ViewConfiguration.get(getContext());
        // Other constants leave mTouchSlop unchanged, though the superclass still receives them.
        switch (slopConstant) {
            case TOUCH_SLOP_DEFAULT:
                mTouchSlop = vc.getScaledTouchSlop();
                break;
            case TOUCH_SLOP_PAGING:
                mTouchSlop = ViewConfigurationCompat
                        .getScaledPagingTouchSlop(vc);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        final int action = MotionEventCompat.getActionMasked(event);
        final int actionIndex = MotionEventCompat.getActionIndex(event);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                mScrollPointerId = MotionEventCompat.getPointerId(event, 0);
                // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative
                // coordinates, e.g. 10.6 becomes 11.
                mInitialTouchX = (int) (event.getX() + 0.5f);
                mInitialTouchY = (int) (event.getY() + 0.5f);
                return super.onInterceptTouchEvent(event);

            case MotionEventCompat.ACTION_POINTER_DOWN:
                // A new finger becomes the tracked pointer and its position the new start point.
                mScrollPointerId = MotionEventCompat.getPointerId(event, actionIndex);
                mInitialTouchX = (int) (MotionEventCompat.getX(event, actionIndex) + 0.5f);
                mInitialTouchY = (int) (MotionEventCompat.getY(event, actionIndex) + 0.5f);
                return super.onInterceptTouchEvent(event);

            case MotionEvent.ACTION_MOVE: {
                final int index = MotionEventCompat.findPointerIndex(event, mScrollPointerId);
                // The tracked pointer is not in this event, so the move is not intercepted.
                if (index < 0) {
                    return false;
                }

                final int x = (int) (MotionEventCompat.getX(event, index) + 0.5f);
                final int y = (int) (MotionEventCompat.getY(event, index) + 0.5f);
                // While already dragging, this block returns nothing and the case falls through to
                // default, leaving interception to the superclass.
                if (getScrollState() != SCROLL_STATE_DRAGGING) {
                    final int dx = x - mInitialTouchX;
                    final int dy = y - mInitialTouchY;
                    boolean startScroll = false;
                    //判断当前布局最小需要移动多大时才开始滚动。
                    //这里的mTouchSlop跟随ScrollingTouchSlop的设置而改变。
                    final boolean canScrollHorizontally = getLayoutManager()
                            .canScrollHorizontally();
                    final boolean canScrollVertically = getLayoutManager()
                            .canScrollVertically();
                    if (canScrollHorizontally && Math.abs(dx) > mTouchSlop &&
                            (Math.abs(dx) >= Math.abs(dy) || canScrollVertically/*ｄｙとｄｘの値を比較*/)) {
                        startScroll = true;
                    }
                    // Example with a vertical LinearLayoutManager and slop 8: dx 30, dy 12 fails
                    // because |dy| < |dx| and horizontal scrolling is not possible, so the gesture
                    // goes to children; dx 5, dy 20 passes the check.
                    if (canScrollVertically && Math.abs(dy) > mTouchSlop &&
                            (Math.abs(dy) >= Math.abs(dx) || canScrollHorizontally/*ｄｙとｄｘの値を比較*/)) {
                        startScroll = true;
                    }

                    // Even when the slop test passes, the superclass still has to agree.
                    return startScroll && super.onInterceptTouchEvent(event);
                }
            }
            default:
                return super.onInterceptTouchEvent(event);
        }
    }

    /**
     * Since super is never called, a child asking for no interception still has its gestures taken
     * whenever the checks above pass.
     */
    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        // 忽略子View的禁止拦截请求
    }
}
