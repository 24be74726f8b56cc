/*
 * Drops any click that comes within the interval after the previous click and passes the rest to
 * onSingleClick. The last-click time is static, so all instances share it: a tap on one listener
 * can swallow a tap on another.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    /**
     * Starts at 0, so with the default 500 ms the first click passes.
     */
    private static long lastTime;
    private long DEFAULT_INTERVAL_TIME = 500;

    @Override
    public void onClick(View v) {
        if (isDoubleClick()) return;
        onSingleClick(v);
    }

    /**
     * 是否为双击
     *
     * @return
     */
    private boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - lastTime;
        boolean doubleClick = timeInterval < DEFAULT_INTERVAL_TIME;
        // Updated even when a click is dropped, so with a 500 ms interval, taps every 300 ms are
        // all dropped after the first.
        lastTime = currentTime;
        return doubleClick;
    }

    /**
     * 单击
     *
     * @param view
     */
    public abstract void onSingleClick(View view);

    /**
     * 获取两次点击的最小间隔时间
     *
     * @return
     */
    public long getIntervalTime() {
        return DEFAULT_INTERVAL_TIME;
    }

    /**
     * 设置两次点击的最小间隔时间
     *
     * @param intervalTime
     */
    public OnSingleClickListener setIntervalTime(long intervalTime) {
        DEFAULT_INTERVAL_TIME = intervalTime;
        return this;
    }
}
