/*
 * Drives a limited-time countdown shown in six single-digit TextViews: the tens and ones of hours,
 * minutes and seconds. Each tick works out the time left from the wall clock against the absolute
 * endTime rather than from millisUntilFinished, so the display follows the real deadline even when
 * ticks arrive late. getInstance cancels any earlier timer and keeps one shared instance; the
 * caller still has to call start, and destory cancels and drops it. The views are held weakly, and
 * the timer stops itself once any of them has been collected.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Date;

public class QhLimitBuyCountDown extends CountDownTimer {

    private static QhLimitBuyCountDown instance;

    /**
     * millisInFuture and countDownInterval set how long and how often ticks run; the digits
     * themselves come from end, an epoch time in milliseconds.
     */
    public static QhLimitBuyCountDown getInstance(long millisInFuture, long countDownInterval,
            WeakReference<TextView> tvOne, WeakReference<TextView> tvTwo, WeakReference<TextView> tvThree,
            WeakReference<TextView> tvFour, WeakReference<TextView> tvFive, WeakReference<TextView> tvSix,
            long end) {
        if (null != instance) {
            instance.cancel();
        }
        instance = new QhLimitBuyCountDown(millisInFuture, countDownInterval,
                tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix, end);
        return instance;
    }

    public static void destory() {
        if (null != instance) {
            instance.cancel();
            instance = null;
        }
    }

    private WeakReference<TextView> tvOne, tvTwo, tvThree, tvFour, tvFive, tvSix;

    /**
     * Absolute end time in epoch milliseconds; every tick measures against it.
     */
    private long endTime;

    private QhLimitBuyCountDown(long millisInFuture, long countDownInterval,
            WeakReference<TextView> tvOne, WeakReference<TextView> tvTwo, WeakReference<TextView> tvThree,
            WeakReference<TextView> tvFour, WeakReference<TextView> tvFive, WeakReference<TextView> tvSix,
            long end) {
        super(millisInFuture, countDownInterval);
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
        this.tvSix = tvSix;
        this.endTime = end;
    }

    public QhLimitBuyCountDown(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {

        if (tvOne.get() == null || tvTwo.get() == null || tvThree.get() == null || tvFour.get() == null
                || tvFive.get() == null || tvSix.get() == null) {
            // Once any view has been collected, the timer cancels itself so that it stops updating
            // a screen that has gone away.
            this.cancel();
            return;
        }

        Date date = new Date();
        long now = date.getTime();
        String[] time = new String[6];

        if (endTime > now) {
            // 依次取小时、分钟、秒的十位和个位
            long left = endTime - now;
            // Example: 3,725,000 ms left (1 h 2 min 5 s) splits into 0, 1, 0, 2, 0, 5. The first
            // slot is not capped, so 100 hours or more shows two or more digits there.
            time[0] = left / (60 * 60 * 1000 * 10) + "";
            left = left % (60 * 60 * 1000 * 10);
            time[1] = left / (60 * 60 * 1000) + "";
            left = left % (60 * 60 * 1000);
            time[2] = left / (60 * 1000 * 10) + "";
            left = left % (60 * 1000 * 10);
            time[3] = left / (60 * 1000) + "";
            left = left % (60 * 1000);
            time[4] = left / (1000 * 10) + "";
            time[5] = left % (1000 * 10) / 1000 + "";
        } else {
            time[0] = "0";
            time[1] = "0";
            time[2] = "0";
            time[3] = "0";
            time[4] = "0";
            time[5] = "0";
        }

        if (tvOne.get() != null && tvTwo.get() != null && tvThree.get() != null && tvFour.get() != null
                && tvFive.get() != null && tvSix.get() != null){
            tvOne.get().setText(time[0]);
            tvTwo.get().setText(time[1]);
            tvThree.get().setText(time[2]);
            tvFour.get().setText(time[3]);
            tvFive.get().setText(time[4]);
            tvSix.get().setText(time[5]);
        }
    }

    @Override
    public void onFinish() { // 计时完毕时触发
        // If any view is gone nothing is written; otherwise all six views show 0.
        if (tvOne.get() == null || tvTwo.get() == null || tvThree.get() == null || tvFour.get() == null
                || tvFive.get() == null || tvSix.get() == null) {
            return;
        }
        tvOne.get().setText("0");
        tvTwo.get().setText("0");
        tvThree.get().setText("0");
        tvFour.get().setText("0");
        tvFive.get().setText("0");
        tvSix.get().setText("0");
    }

}
