/*
 * A LinearLayout that swallows a new touch starting outside the focused child and reports it to
 * the listener instead. This only happens while blockTouch is set and a listener is present. The
 * owner switches blocking on and off with setBlockTouch and decides in onCanNotTouch what happens
 * next.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 购物车弹窗的根布局：正在手动输入数量时，点到输入框以外先结束输入（收起键盘、提交数量），这一下不传给下面的控件
 */
public class InterceptTouchLinearLayout extends LinearLayout {

    private boolean blockTouch;
    private CanTouchLister lister;

    public InterceptTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlockTouch(boolean blockTouch) {
        this.blockTouch = blockTouch;
    }

    public void setLister(CanTouchLister lister) {
        this.lister = lister;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so a gesture that starts inside the focused view flows on
        // normally. Returning true gives the rest of an outside gesture to this layout instead of
        // its children.
        if (blockTouch && lister != null && ev.getAction() == MotionEvent.ACTION_DOWN && !isOnFocusedView(ev)) {
            lister.onCanNotTouch();
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private boolean isOnFocusedView(MotionEvent ev) {
        // With no focused descendant, every touch counts as outside, so blocking covers the whole
        // layout.
        View focused = findFocus();
        if (focused == null) {
            return false;
        }
        Rect rect = new Rect();
        focused.getGlobalVisibleRect(rect);
        // Tests the touch's raw position, truncated to int, against the visible part of the
        // focused view. A focused view that is partly hidden only counts its visible area.
        return rect.contains((int) ev.getRawX(), (int) ev.getRawY());
    }

    public interface CanTouchLister {
        void onCanNotTouch();
    }
}
