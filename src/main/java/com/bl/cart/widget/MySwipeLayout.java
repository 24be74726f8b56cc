/*
 * A horizontal row that inflates a content area and a swipe_layout action panel, and reveals the
 * panel by scrolling its own content left under the finger. dispatchTouchEvent offers each event
 * to the children first and passes to onSwipe only the events they leave unconsumed. onSwipe drags
 * by the per-event x step, and on UP or CANCEL handleUpAndCancel snaps open or closed through a
 * Scroller animation that computeScroll plays. The panel holds two actions, delete_goods and
 * add_to_collection. The enable methods toggle their visibility, and calcActionWidth then
 * recomputes mHolderWidth, which bounds dragging and sets the open target. An onSwipeListener
 * hears opened, close and click.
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

public class MySwipeLayout extends LinearLayout {
    private static final String TAG = "MySwipeLayout";
    private LinearLayout swipeLayout, content;
    private GestureDetector.OnGestureListener mGestureListener;
    private GestureDetectorCompat mGestureDetector;
    private Context mContext;
    private Scroller mScroller;

    /**
     * Pixel distance the row opens to and the clamp for dragging; calcActionWidth keeps it equal
     * to the panel's layout width.
     */
    private int mHolderWidth;

    private final int STATE_OPEN = 1;
    private final int STATE_CLOSE = 0;
    private final int STATE_SWIPING = 2;
    private int mState = STATE_CLOSE;
    private int mLastX = 0;
    private boolean isFling;
    private boolean isMoved = true;
    /**
     * Press position from ACTION_DOWN; null means no tracked press, so MOVE leaves the row still
     * and UP reports no click.
     */
    private Point firstP;
    private int scrollX;
    private int MIN_FLING, MAX_VELOCITYX;

    private onSwipeListener swipeListener;

    public MySwipeLayout(Context context) {
        super(context);
        init();
    }

    public MySwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MySwipeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        MIN_FLING = UnitUtils.dip2px(15);
        MAX_VELOCITYX = -UnitUtils.dip2px(400);
        mContext = getContext();
        mScroller = new Scroller(mContext);
        this.setOrientation(HORIZONTAL);

        View.inflate(getContext(), R.layout.bc_swipe_content, this);
        content = (LinearLayout) findViewById(R.id.layout_content);
        swipeLayout = (LinearLayout) findViewById(R.id.swipe_layout);
        // Measuring with spec 0 (UNSPECIFIED) gives the panel's natural width before attachment;
        // that value becomes the starting mHolderWidth.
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
                    mState = STATE_OPEN;
                    isFling = true;
                    return true;
                }
                if (Math.abs(e1.getX() - e2.getX()) > MIN_FLING && velocityX > Math.abs(MAX_VELOCITYX)) {
                    shrink();
                    mState = STATE_CLOSE;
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
        // Runs three milliseconds per pixel, so closing from 120 takes 360 ms; opened() is called
        // as soon as an open animation starts.
        mScroller.startScroll(scrollX, 0, delta, 0, Math.abs(delta) * 3);
        if (destX == mHolderWidth) {
            if (swipeListener != null) {
                swipeListener.opened();
            }
        }
        invalidate();
    }

    /**
     * Each draw pass moves to the Scroller's next offset and requests another frame until the
     * Scroller reports it is done.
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
        // Claiming every event keeps MOVE and UP coming to onSwipe even when no child took the
        // DOWN.
        return true;
    }

    public boolean onSwipe(MotionEvent event) {
        int x = (int) event.getX();
        scrollX = getScrollX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstP = readPoint(event);
                // Stops a running settle so a new press drags from wherever the row is now.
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
                    // The parent may not intercept while the row is dragged, unless the motion
                    // since DOWN is mostly vertical, in which case the parent is allowed to take
                    // over.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    if (judgeVScroll(event)) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }

                    // Step since the previous event, as mLastX is updated after each one: mLastX
                    // 300 and x 320 give deltaX 20, so scrollX 50 becomes 30, kept within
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
     * Instant jump with no animation and no callbacks; swipeClose also resets the cached scrollX.
     */
    public void swipeOpen() {
        scrollTo(mHolderWidth, 0);
    }


    public void swipeClose() {
        scrollTo(0, 0);
        scrollX = 0;
    }


    /**
     * The threshold is 30 percent of mHolderWidth: with 100 px, a release at 31 opens and one at
     * 30 closes. Every close, including a tap on an already closed row, notifies close(), and
     * interception is handed back to the parent.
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
     * Each enable call already recomputes the width, so the final call repeats it with both
     * visibilities applied.
     */
    public void enableAction(boolean enableAction){

        enableDelete(enableAction);
        enableFavourite(enableAction);

        calcActionWidth();

    }

    public void enableDelete(boolean enable){

        swipeLayout.findViewById(R.id.delete_goods).setVisibility(enable? VISIBLE:GONE);

        calcActionWidth();

    }

    public void enableFavourite(boolean enable){

        swipeLayout.findViewById(R.id.add_to_collection).setVisibility(enable? VISIBLE:GONE);

        calcActionWidth();

    }

    /**
     * Uses the first panel child's last measured width as one action's width: with 80 px, both
     * actions visible give 160, one gives 80, and none gives 0, so the row cannot open. Only the
     * single-action branch requests a redraw.
     */
    private void calcActionWidth(){
        boolean showDelete =  swipeLayout.findViewById(R.id.delete_goods).getVisibility()==VISIBLE;
        boolean showFavourite = swipeLayout.findViewById(R.id.add_to_collection).getVisibility()==VISIBLE;

        if(showFavourite && showDelete){

            mHolderWidth = swipeLayout.getChildAt(0).getMeasuredWidth() * 2;
            LayoutParams params1 = new LayoutParams(mHolderWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            swipeLayout.setLayoutParams(params1);

        }else if(!showFavourite && !showDelete){
            mHolderWidth = 0;
            LayoutParams params1 = new LayoutParams(mHolderWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            swipeLayout.setLayoutParams(params1);
        }else {
            mHolderWidth = swipeLayout.getChildAt(0).getMeasuredWidth();
            LayoutParams params1 = new LayoutParams(mHolderWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            swipeLayout.setLayoutParams(params1);
            invalidate();
        }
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
        // A missing press, after CANCEL or an already reported tap, is never a click.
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
        // Equal dx and dy count as horizontal, so the parent stays blocked.
        boolean b = dy > dx;
        return b;
    }


}
