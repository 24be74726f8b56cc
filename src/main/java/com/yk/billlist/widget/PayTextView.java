/*
 * Countdown text for a pay button. When the view is attached, it stores its current text as the
 * label and posts a runnable that appends the remaining time from TimeUtil.getPayTime. The
 * runnable reposts itself every second until no time is left. Detaching removes the runnable and
 * puts the plain label back.
 */
package com.yk.billlist.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;

import com.yk.billlist.utils.TimeUtil;

/**
 * 待支付按钮：文字后面显示剩余支付时间，每秒刷新，超时后只显示按钮文字
 */
public class PayTextView extends AppCompatTextView {

    private final String endTime;
    private CharSequence label;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            String rest = TextUtils.isEmpty(endTime) ? null : TimeUtil.INSTANCE.getPayTime(endTime);
            // An empty end time or an empty result ends the loop without reposting, leaving only
            // the label.
            if (TextUtils.isEmpty(rest)) {
                setText(label);
                return;
            }
            setText(label + " " + rest.trim());
            postDelayed(this, 1000);
        }
    };

    /**
     * @param endTime 支付截止时间 yyyy-MM-dd HH:mm:ss
     */
    public PayTextView(Context context, String endTime) {
        super(context);
        this.endTime = endTime;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Text must be set before the view is attached. Because detaching restores the label, a
        // reattached view reads the plain label again rather than an old countdown.
        label = getText();
        post(tick);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(tick);
        setText(label);
        super.onDetachedFromWindow();
    }
}
