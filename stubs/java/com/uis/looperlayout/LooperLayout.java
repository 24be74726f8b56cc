// Stand-in for the com.uis widget libraries (groupadapter, adsorbent, stretch, looperlayout, stackview), not served
// by any registry: only the members the project calls, written from its callers.
package com.uis.looperlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows its items one at a time and turns to the next every few seconds; a tap reports the item shown.
 */
public class LooperLayout extends FrameLayout {

    private static final long INTERVAL = 3000;

    private Object[] values = new Object[0];
    private int position;
    private View itemView;
    private LooperAdapter looperAdapter;
    private OnLooperItemClickedListener clickedListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (values.length > 1) {
                position = (position + 1) % values.length;
                bind();
                postDelayed(this, INTERVAL);
            }
        }
    };

    public LooperLayout(Context context) {
        super(context);
    }

    public LooperLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLooperAdapter(LooperAdapter adapter) {
        this.looperAdapter = adapter;
        removeAllViews();
        itemView = null;
    }

    public void setOnLooperItemClickedListener(OnLooperItemClickedListener listener) {
        this.clickedListener = listener;
    }

    /** 换成新的数据，从第一项开始轮播 */
    public void refreshDataChange(Object[] data) {
        removeCallbacks(next);
        values = data == null ? new Object[0] : data;
        position = 0;
        bind();
        postDelayed(next, INTERVAL);
    }

    private void bind() {
        if (itemView == null) {
            itemView = looperAdapter == null ? null : looperAdapter.createView(this);
            if (itemView == null) {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setSingleLine();
                itemView = tv;
            }
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickedListener != null && position < values.length) {
                        clickedListener.onLooperItemClicked(position, values[position]);
                    }
                }
            });
            addView(itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (position < values.length && looperAdapter != null) {
            looperAdapter.onBindView(itemView, values[position], position);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    public interface LooperAdapter {
        /** 返回 null 时用一个 TextView */
        View createView(android.view.ViewGroup parent);

        void onBindView(View view, Object value, int position);
    }

    public interface OnLooperItemClickedListener {
        void onLooperItemClicked(int position, Object value);
    }
}
