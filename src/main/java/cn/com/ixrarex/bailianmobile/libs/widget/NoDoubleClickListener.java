/*
 * Drops repeat clicks: subclasses put their handler in onNoDoubleClick, and onClick forwards only
 * clicks that come more than a second after the last accepted one.
 */
package cn.com.ixrarex.bailianmobile.libs.widget;

import android.view.View;

import java.util.Calendar;

/**
 * 防连点监听类
 */
public abstract class NoDoubleClickListener implements View.OnClickListener{

    /**
     * Clicks closer than this many milliseconds to the last accepted click are dropped; a gap of
     * exactly 1000 ms is also dropped.
     */
    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        // For example, after a click accepted at 5000 ms, a tap at 5800 is dropped and one at 6200
        // is accepted. The starting value 0 lets the first click through. Views that share one
        // listener instance share its window.
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // lastClickTime only moves on accepted clicks, so a burst of rapid taps cannot keep
        // extending the lockout.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
