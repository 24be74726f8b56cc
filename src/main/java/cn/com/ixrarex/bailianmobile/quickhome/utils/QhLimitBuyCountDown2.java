/*
 * Drives seven digit views for a countdown with no separators: three hour digits, two minute
 * digits and two second digits. Each tick recomputes the remaining time from the absolute endTime
 * against the wall clock, not from the millis the timer passes in, so the display stays tied to
 * the target moment. The timer cancels itself once any view has been collected, and subclasses
 * must supply onFinish.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.Date;

/**
 * 不带分割符的时分秒计时器
 */
public abstract class QhLimitBuyCountDown2 extends CountDownTimer{

    /**
     * Absolute target in epoch milliseconds, compared with Date.getTime() on every tick.
     */
    private long endTime;
    /**
     * Views are held weakly so a running timer does not keep them reachable; onTick checks all
     * seven before using them.
     */
    private WeakReference<TextView> tvOne;
    private WeakReference<TextView> tvTwo;
    private WeakReference<TextView> tvThree;
    private WeakReference<TextView> tvFour;
    private WeakReference<TextView> tvFive;
    private WeakReference<TextView> tvSix;
    private WeakReference<TextView> tvSeven;

    public QhLimitBuyCountDown2(long millisInFuture, long countDownInterval, WeakReference<TextView> tvOne, WeakReference<TextView> tvTwo, WeakReference<TextView> tvThree,
                                WeakReference<TextView> tvFour, WeakReference<TextView> tvFive, WeakReference<TextView> tvSix, WeakReference<TextView> tvSeven, long endTime) {
        super(millisInFuture, countDownInterval);
        this.tvOne = tvOne;
        this.tvTwo = tvTwo;
        this.tvThree = tvThree;
        this.tvFour = tvFour;
        this.tvFive = tvFive;
        this.tvSix = tvSix;
        this.tvSeven = tvSeven;
        this.endTime = endTime;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (tvOne.get() == null || tvTwo.get() == null || tvThree.get() == null
                || tvFour.get() == null || tvFive.get() == null
                || tvSix.get() == null
                || tvSeven.get() == null) {
            cancel();
            return;
        }

        Date date = new Date();
        long timenow = date.getTime();
        long hourOne = 0;//小时的百位
        long hourTwo = 0;//小时的十位
        long hourThree = 0;//小时的个位
        long minuteOne = 0;//分的十位
        long minuteTwo = 0;//分的个位
        long secondOne = 0;//秒的十位
        long secondTwo = 0;//秒的个位
        // An end time at or before now leaves every digit at 0. Example: 3,723,000 ms left (1 h 2
        // min 3 s) gives digits 0,0,1,0,2,0,3. The hundreds digit is not capped, so 1000 or more
        // hours prints as two characters in the first view.
        if (endTime > timenow) {
            long ms = endTime - timenow;
            hourOne = ms / (100 * 60 * 60 * 1000);
            hourTwo = ms % (100 * 60 * 60 * 1000) / (10 * 60 * 60 * 1000);
            hourThree = (ms % (10 * 60 * 60 * 1000)) / (60 * 60 * 1000);
            minuteOne = (ms % (60 * 60 * 1000)) / (10 * 60 * 1000);
            minuteTwo = (ms % (10 * 60 * 1000)) / (60 * 1000);
            secondOne = (ms % (60 * 1000)) / (10 * 1000);
            secondTwo = (ms % (10 * 1000)) / 1000;
        }

        String[] strArray = new String[7];
        strArray[0] = hourOne + "";
        strArray[1] = hourTwo + "";
        strArray[2] = hourThree + "";
        strArray[3] = minuteOne + "";
        strArray[4] = minuteTwo + "";
        strArray[5] = secondOne + "";
        strArray[6] = secondTwo + "";

        // Checked again because a weak referent can be cleared at any moment, including after the
        // earlier check.
        if (tvOne.get() != null && tvTwo.get() != null && tvThree.get() != null
                && tvFour.get() != null && tvFive.get() != null
                && tvSix.get() != null
                && tvSeven.get() != null) {
            tvOne.get().setText(strArray[0]);
            tvTwo.get().setText(strArray[1]);
            tvThree.get().setText(strArray[2]);
            tvFour.get().setText(strArray[3]);
            tvFive.get().setText(strArray[4]);
            tvSix.get().setText(strArray[5]);
            tvSeven.get().setText(strArray[6]);
        }
    }
}
