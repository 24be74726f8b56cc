/*
 * A horizontal row that inflates a layout holding a swipe_layout panel and reveals that panel by
 * scrolling its own content left under the finger. dispatchTouchEvent offers each event to the
 * children first and passes to onSwipe only the events they leave unconsumed. onSwipe records the
 * press on DOWN and drags by the per-event x step on MOVE. On UP or CANCEL, handleUpAndCancel
 * picks open or closed and starts a Scroller animation, which computeScroll plays frame by frame.
 * The drag limit, the open target and the snap threshold all come from mHolderWidth, which
 * visDelete and showDelete change at runtime.
 */
package com.bl.cart.widget;

import android.content.Context;
import android.graphics.Point;
import android.support.v4.view.GestureDetectorCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.bl.cart.R;
import com.bl.sdk.utils.UnitUtils;

public class MyInnerSwipeLayout extends LinearLayout {
    private static final String TAG = "MyInnerSwipeLayout";
    private LinearLayout swipeLayout;
    private GestureDetector.OnGestureListener mGestureListener;
    private GestureDetectorCompat mGestureDetector;
    private Context mContext;
    private Scroller mScroller;

    /**
     * Width in pixels the row can be dragged open; it is both the clamp for dragging and the
     * target of the open snap, so it has to match the panel's current layout width.
     */
    private int mHolderWidth;

    private int mLastX = 0;
    private boolean isFling;
    private boolean isMoved = true;
    /**
     * Finger position at ACTION_DOWN, read by isClick and judgeVScroll; while it is null, MOVE
     * does not scroll and UP reports no click.
     */
    private Point firstP;
    private int scrollX;
    private int MIN_FLING, MAX_VELOCITYX;

    private onSwipeListener swipeListener;

    public MyInnerSwipeLayout(Context context) {
        super(context);
        init();
    }

    public MyInnerSwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyInnerSwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        MIN_FLING = UnitUtils.dip2px(15);
        MAX_VELOCITYX = -UnitUtils.dip2px(400);
        mContext = getContext();
        mScroller = new Scroller(mContext);
        this.setOrientation(HORIZONTAL);

        View.inflate(getContext(), R.layout.bc_swipe_content2, this);
        swipeLayout = (LinearLayout) findViewById(R.id.swipe_layout);
        // A measure spec of 0 is UNSPECIFIED, so the panel reports its natural width before the
        // view is attached; that width then becomes the panel's fixed layout width.
        swipeLayout.measure(0, 0);
        mHolderWidth = swipeLayout.getMeasuredWidth();
        ViewGroup.LayoutParams params1 = new LayoutParams(mHolderWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        swipeLayout.setLayoutParams(params1);

        mGestureListener = new GestureDetector.SimpleOnGestureListener() {

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2,
                                   float velocityX, float velocityY) {
                if (Math.abs(e1.getX() - e2.getX()) > MIN_FLING && velocityX < MAX_VELOCITYX) {
                    smoothScrollTo(mHolderWidth);
                    isFling = true;
                    return true;
                }
                if (Math.abs(e1.getX() - e2.getX()) > MIN_FLING && velocityX > Math.abs(MAX_VELOCITYX)) {
                    shrink();
                    isFling = true;
                    return true;
                }
                return super.onFling(e1, e2, velocityX, velocityY);
            }
        };
        mGestureDetector = new GestureDetectorCompat(getContext(), mGestureListener);
    }


    public void shrink() {
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }

    private void smoothScrollTo(int destX) {
        int scrollX = getScrollX();
        int delta = destX - scrollX;
        // Duration is three milliseconds per pixel: settling from 61 to 200 moves 139 px over 417
        // ms. opened() fires when the animation starts, not when it ends.
        mScroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        if (destX == mHolderWidth) {
            if (swipeListener != null) {
                swipeListener.opened();
            }
        }
        invalidate();
    }

    /**
     * Called during drawing; each call applies the Scroller's next offset and asks for another
     * frame, which is what plays the animation that smoothScrollTo starts.
     */
    @Override
    public void computeScroll() {
        // 判断Scroller是否仍在滚动：
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // 通知View重绘-invalidate()->onDraw()->computeScroll()
            postInvalidate();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 子View未消费时才处理滑动
        if (!super.dispatchTouchEvent(ev)) {
            onSwipe(ev);
        }
        // Returning true even when nothing handled the event keeps this view as the gesture's
        // target, so MOVE and UP still reach onSwipe after an unconsumed DOWN.
        return true;
    }

    public boolean onSwipe(MotionEvent event) {
        int x = (int) event.getX();
        scrollX = getScrollX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstP = readPoint(event);
                // Catching the row mid-animation stops the settle, so the finger takes over from
                // the current offset.
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_UP:
                //判断是否为点击事件
                if (isClick(event) && swipeListener != null && isMoved) {
                    swipeListener.click();
                    firstP = null;
                }
                handleUpAndCancel(scrollX);
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstP != null) {
                    // The parent is barred from taking the gesture, then allowed again once the
                    // motion since DOWN is more vertical than horizontal, so an enclosing scroller
                    // can take over; this event still scrolls the row.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (judgeVScroll(event)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }

                    // mLastX holds x from the previous event, so this is the step since then:
                    // mLastX 300 and x 280 give deltaX -20, and scrollX 50 becomes 70, clamped to
                    // 0..mHolderWidth.
                    int deltaX = x - mLastX;
                    int newScrollX = scrollX - deltaX;
                    if (deltaX != 0) {
                        if (newScrollX < 0) {
                            newScrollX = 0;
                        } else if (newScrollX > mHolderWidth) {
                            newScrollX = mHolderWidth;
                        }
                        scrollTo(newScrollX, 0);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                firstP = null;
                handleUpAndCancel(scrollX);
                break;
        }
        mLastX = x;
        return true;
    }

    /**
     * Jumps straight to the open offset with no animation and no listener callback.
     */
    public void swipeOpen() {
        scrollTo(mHolderWidth, 0);
    }


    public void swipeClose() {
        scrollTo(0, 0);
        scrollX = 0;
    }


    /**
     * Opens only past 30 percent of the panel: with mHolderWidth 200 the limit is 60, so 61 opens
     * to 200 and 60 closes to 0. close() fires on every settle to 0, even a tap on a closed row,
     * and the parent may intercept again afterwards.
     */
    private void handleUpAndCancel(int scrollX) {
        int t = 0;
        if ((scrollX - 0.3 * mHolderWidth) > 0) {
            t = mHolderWidth;
        } else {
            t = 0;
        }
        smoothScrollTo(t);
        // 收回时通知监听
        if (t == 0 && swipeListener != null) {
            swipeListener.close();
        }
        getParent().requestDisallowInterceptTouchEvent(false);
    }

    public void setSwipeListener(onSwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    public interface onSwipeListener {
        void close();

        void opened();

        void click();
    }

    /**
     * With a zero-width panel, dragging is clamped at 0 and the row cannot open.
     */
    public void visDelete() {
        mHolderWidth = 0;
        LayoutParams params1 = new LayoutParams(mHolderWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        swipeLayout.setLayoutParams(params1);
        invalidate();
    }

    /**
     * Shows delete_goods and sets the panel to twice its first child's last measured width, e.g.
     * 80 px gives 160 px.
     */
    public void showDelete() {
        swipeLayout.findViewById(R.id.delete_goods).setVisibility(VISIBLE);
        mHolderWidth = swipeLayout.getChildAt(0).getMeasuredWidth() * 2;
        LayoutParams params1 = new LayoutParams(mHolderWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        swipeLayout.setLayoutParams(params1);
        invalidate();
    }


    /**
     * 获取Point
     */
    protected Point readPoint(MotionEvent event) {
        return new Point((int) event.getX(), (int) event.getY());
    }

    /**
     * 判断是否是点击事件
     *
     * @return true为点击事件，false不为点击事件
     */
    protected boolean isClick(MotionEvent event) {
        // False when there is no tracked press, e.g. after CANCEL or after a tap was already
        // reported.
        if (firstP == null) return false;

        Point p = readPoint(event);
        float dx = Math.abs(p.x - firstP.x);
        float dy = Math.abs(p.y - firstP.y);
        boolean b = dx < UnitUtils.dip2px(10) && dy < UnitUtils.dip2px(10);
        return b;
    }

    /**
     * 是否上下划
     *
     * @return true 是上下滑 false不是上下滑
     */
    protected boolean judgeVScroll(MotionEvent event) {
        if (firstP == null) return false;

        Point p = readPoint(event);
        float dx = Math.abs(p.x - firstP.x);
        float dy = Math.abs(p.y - firstP.y);
        // Ties count as horizontal, so equal dx and dy keep the parent blocked.
        boolean b = dy > dx;
        return b;
    }

}
