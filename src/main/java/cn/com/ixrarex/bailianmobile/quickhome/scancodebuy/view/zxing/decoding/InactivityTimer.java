/*
 * Finishes the given activity after five minutes without a call to onActivity. One Runnable is
 * posted on the main looper: the constructor arms it, onActivity rearms it and shutdown cancels
 * it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.decoding;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * 扫码页面五分钟没有扫到东西就关闭，省电
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishActivity;

    public InactivityTimer(final Activity activity) {
        finishActivity = new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        };
        onActivity();
    }

    /**
     * 每次扫到结果重新计时
     */
    public void onActivity() {
        // Removing first keeps at most one finish pending.
        handler.removeCallbacks(finishActivity);
        handler.postDelayed(finishActivity, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finishActivity);
    }
}
