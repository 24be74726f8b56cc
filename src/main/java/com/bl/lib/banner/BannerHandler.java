/*
 * Auto-advances a ViewPager on a timer, for a banner. The constructor hooks the pager's touch and
 * page-change events and posts the first delayed Runnable. Each Runnable sends a message, and
 * handleMessage either advances one page or, on the last page, jumps back to the middle. Every
 * page selection, automatic or manual, calls replay, which cancels the pending Runnables and
 * schedules a new one, so at most one countdown is active. The pager is held weakly; once it is
 * gone or cleared, messages and play return early and the cycle stops.
 */
package com.bl.lib.banner;

import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

public final class BannerHandler extends Handler {
    /**
     * Message codes for the "jump back from last page" and "advance one page" steps.
     */
    private static final int MSG_LAST = -900003;
    private static final int MSG_PLAY = -900002;
    /**
     * Default delay in milliseconds between automatic page changes.
     */
    private static final int DELY_TIME = 3500;
    private WeakReference<ViewPager> mPager;
    private WeakReference<Runnable> last;
    private WeakReference<Runnable> normal;
    private int mDelay;
    /**
     * True while a finger is down or moving on the pager; pauses advancing.
     */
    private boolean isTouch;
    public BannerHandler(ViewPager pager) {
        this(pager, DELY_TIME);
    }

    /**
     * The implicit super() binds this handler to the Looper of the constructing thread.
     */
    public BannerHandler(ViewPager pager, int delay) {
        this.mDelay = delay;
        pager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isTouch = true;
                        break;

                    default:
                        isTouch = false;
                        break;
                }
                // Returns false so the pager still receives and handles the touch itself.
                return false;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Restarts the countdown after any page change, so a manual swipe also gets the
                // full delay.
                replay();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Must be set before play(), which reads the pager from this reference.
        mPager = new WeakReference<>(pager);
        play();
    }

    public boolean isEmpty() {
        return mPager == null || mPager.get() == null;
    }

    public void clear() {
        // Dropping the pager makes handleMessage and play return early, ending the cycle after the
        // next pending message.
        if (mPager != null) {
            mPager.clear();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        ViewPager pager = mPager.get();
        if (pager == null) {
            return;
        }
        if (MSG_PLAY == msg.what) {
            int[] location = new int[2];
            pager.getLocationOnScreen(location);
            // Advances only while the pager's top edge is below the screen's top and no touch is
            // in progress; otherwise it just reschedules.
            if (location[1] > 0 && !isTouch) {
                // The resulting onPageSelected calls replay, which schedules the next step.
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            } else {
                play();
            }
        } else if (MSG_LAST == msg.what) {
            int count = pager.getAdapter().getCount();
            // Jumps to the middle page, rounding up for an odd count; e.g. 1000 pages give 500, 7
            // give 4.
            pager.setCurrentItem((count + count % 2) / 2, true);
        }
    }

    private WeakReference getNormal() {
        return new WeakReference(new Runnable() {
            @Override
            public void run() {
                obtainMessage(MSG_PLAY).sendToTarget();
            }
        });
    }

    private WeakReference getLast() {
        return new WeakReference(new Runnable() {
            @Override
            public void run() {
                obtainMessage(MSG_LAST).sendToTarget();
            }
        });
    }

    private void play() {
        ViewPager pager = mPager.get();
        if (pager == null) {
            return;
        }
        // On the adapter's last page the jump-back Runnable is posted instead of the advance one.
        if (pager.getCurrentItem() == (pager.getAdapter().getCount() - 1)) {
            // The Runnables are held only weakly, so they are recreated when the reference has
            // been cleared.
            if (last == null || last.get() == null) {
                last = getLast();
            }
            postDelayed(last.get(), mDelay);
        } else {
            if (normal == null || normal.get() == null) {
                normal = getNormal();
            }
            postDelayed(normal.get(), mDelay);
        }

    }

    private void replay() {
        // Removes both kinds of pending step so a new countdown never runs alongside an old one.
        if (last != null && last.get() != null) {
            removeCallbacks(last.get());
        }
        if (normal != null && normal.get() != null) {
            removeCallbacks(normal.get());
        }
        play();
    }
}
