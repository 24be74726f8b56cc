/*
 * Builds its rows as TextViews in one vertical LinearLayout, each itemHeight tall: offset blank
 * rows, one row per item, then offset blank rows again. Because of the leading blanks, scrolling
 * to index * itemHeight puts item index in the middle row. When the finger lifts, it polls the
 * scroll position every 50 ms until the position stops changing, rounds to the nearest row and
 * calls setSeletion. setSeletion clamps the index, recolours the rows, scrolls smoothly and
 * notifies the listener.
 */
package com.bl.plugin.addressselection.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮：每项显示 item 的 toString()，上下各留 offset 个空行，停下时对齐到最近的一项并回调 onSelected
 */
public class WheelView extends ScrollView {

    public interface OnWheelViewListener {
        void onSelected(int index, Object item);
    }

    private final LinearLayout container;
    private final int itemHeight;
    private final List<Object> items = new ArrayList<>();
    /**
     * Read in setItems and onMeasure, so set it before setItems; changing it afterwards leaves the
     * padding rows out of step with the measured height.
     */
    private int offset = 1;
    private int selectedIndex;
    private OnWheelViewListener listener;
    /**
     * -1 marks that no position has been sampled yet, so the first check after a lift reschedules
     * and takes one more sample 50 ms later.
     */
    private int lastScrollY = -1;

    private final Runnable scrollChecker = new Runnable() {
        @Override
        public void run() {
            // 两次检查之间没有再滚动，说明已经停下
            if (lastScrollY == getScrollY()) {
                // For example, with itemHeight 108 px, a rest position of 170 gives 1.57, which
                // rounds to index 2 and a scroll target of 216.
                int index = Math.round((float) getScrollY() / itemHeight);
                setSeletion(index);
            } else {
                lastScrollY = getScrollY();
                postDelayed(this, 50);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // 36 dp converted to pixels for the current screen, for example 108 px at density 3.
        itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, getResources().getDisplayMetrics());
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setItems(List<?> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        // Resets the selection to the first item without calling the listener.
        selectedIndex = 0;
        container.removeAllViews();
        for (int i = 0; i < offset; i++) {
            container.addView(createItem(""));
        }
        for (Object item : items) {
            container.addView(createItem(String.valueOf(item)));
        }
        for (int i = 0; i < offset; i++) {
            container.addView(createItem(""));
        }
        refreshItems();
        scrollTo(0, 0);
    }

    public void clear() {
        setItems(null);
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        this.listener = listener;
    }

    /**
     * 选中第 index 项并滚到它，回调 onSelected；没有数据时什么都不做
     */
    public void setSeletion(int index) {
        if (items.isEmpty()) {
            return;
        }
        // Out-of-range indexes are clamped: -3 becomes 0, and 10 with four items becomes 3.
        selectedIndex = Math.max(0, Math.min(index, items.size() - 1));
        refreshItems();
        final int y = selectedIndex * itemHeight;
        // Posted, so the scroll runs after the current work on the UI thread; the listener below
        // has already been called by then, synchronously.
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(0, y);
            }
        });
        if (listener != null) {
            listener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    public Object getSeletedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces the height to 2 * offset + 1 rows: with offset 1 and 108 px rows, exactly 324 px
        // showing three rows.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(itemHeight * (offset * 2 + 1), MeasureSpec.EXACTLY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            // Only a finger lift starts polling; a fling goes on after the lift, so polling waits
            // until two samples taken 50 ms apart match.
            lastScrollY = -1;
            postDelayed(scrollChecker, 50);
        }
        return super.onTouchEvent(ev);
    }

    private TextView createItem(String text) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, itemHeight));
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setText(text);
        return tv;
    }

    /**
     * 选中项深色，其余浅色
     */
    private void refreshItems() {
        // Children before index offset are blank padding, so item selectedIndex is child
        // selectedIndex + offset.
        for (int i = 0; i < container.getChildCount(); i++) {
            ((TextView) container.getChildAt(i)).setTextColor(i == selectedIndex + offset ? Color.parseColor("#333333") : Color.parseColor("#BBBBBB"));
        }
    }
}
