// Stand-in for the com.uis widget libraries (groupadapter, adsorbent, stretch, looperlayout, stackview), not served
// by any registry: only the members the project calls, written from its callers.
package com.uis.stackview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Cards of its adapter stacked on each other, each one a little lower and smaller than the one above;
 * a fling sends the top card to the back, a tap on it reports its position.
 */
public class StackLayout extends FrameLayout {

    private static final int SHOWN = 3;

    private StackAdapter adapter;
    private int top;
    private final GestureDetector detector;

    public StackLayout(Context context) {
        this(context, null);
    }

    public StackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.onItemClicked(top);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (adapter != null && adapter.getItemCount() > 1) {
                    top = (top + 1) % adapter.getItemCount();
                    notifyDataChanged();
                }
                return true;
            }
        });
    }

    public StackAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(StackAdapter adapter) {
        this.adapter = adapter;
        top = 0;
        notifyDataChanged();
    }

    /** 按适配器的数据重建卡片 */
    public void notifyDataChanged() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        int count = adapter.getItemCount();
        if (top >= count) {
            top = 0;
        }
        int shown = Math.min(SHOWN, count);
        int step = (int) (8 * getResources().getDisplayMetrics().density);
        // 底下的卡片先加入，顶上的最后
        for (int i = shown - 1; i >= 0; i--) {
            int position = (top + i) % count;
            View card = adapter.onCreateView(this);
            adapter.onBindView(card, position);
            LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.topMargin = i * step;
            lp.leftMargin = i * step;
            lp.rightMargin = i * step;
            addView(card, lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    public abstract static class StackAdapter {

        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBindView(View view, int position);

        public abstract int getItemCount();

        public void onItemClicked(int position) {
        }
    }
}
