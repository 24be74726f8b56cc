/*
 * Scroller that runs every startScroll call, with or without a duration argument, for mDuration
 * milliseconds (1500 unless changed), so any duration chosen by the owner is replaced by one fixed
 * value.
 */
package com.bl.sdk.utils.scrollspeed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

@Deprecated
class ScrollSpeed extends Scroller{

    /**
     * 滚动时长
     */
    private int mDuration = 1500;

    public ScrollSpeed(Context context) {
        super(context);
    }

    public ScrollSpeed(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // 忽略传入的时长，统一使用mDuration
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    /**
     * Values of zero or below are ignored and keep the current duration, so the Scroller never
     * gets a zero or negative duration from here.
     */
    public void setmDuration(int time) {
        if (time>0) {
            mDuration = time;
        }
    }

    public int getmDuration() {
        return mDuration;
    }

}
