/*
 * An SMS-code request label that turns into a countdown. Clicks reach SMSClickListener only while
 * clickable is true. Clicking does not start the countdown; the caller must call setStart. The
 * CountDownTimer ticks once a second for time milliseconds, blocking clicks and showing the
 * remaining seconds held in now. When it finishes or setCancel is called, the label, the clickable
 * flag and now are reset so the next start counts from the full time.
 */
package com.ixrarex.bailianmobile.component.login.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.login.R;

public class LoginSmsCodeButton extends LinearLayout {

    private TextView tv;
    private CountDownTimer cTimer;
    private SMSClickListener smsClickListener;
    /**
     * time is in milliseconds (60000 by default), and now is the number of seconds shown on the
     * label (60 by default).
     */
    private int time;
    private int now;
    private boolean clickable = true;

    public LoginSmsCodeButton(Context context) {
        super(context);
        time = 1000 * 60;
        now = time / 1000;
        init();
    }

    public LoginSmsCodeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        time = 1000 * 60;
        now = time / 1000;
        init();
    }

    public LoginSmsCodeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        time = 1000 * 60;
        now = time / 1000;
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.login_sms_code_button,this);

        tv = (TextView) findViewById(R.id.bl_sms_code_tv);
        tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (smsClickListener != null && clickable) {
                    smsClickListener.onSMSClick();
                }
            }
        });
        buildTimer();
    }

    private void buildTimer() {
        // The timer is built with the current time, and setTime builds it again.
        cTimer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The first onTick fires as soon as the timer starts, so the label shows 59
                // immediately; the count comes from now rather than millisUntilFinished.
                clickable = false;
                now -= 1;
                tv.setText(String.format(getContext().getString(R.string.login_hint_sms_resent), String.valueOf(now)));
            }

            @Override
            public void onFinish() {
                // setCancel already resets clickable and now and restores the label text;
                // cancelling an already finished timer has no effect.
                setCancel(true);
                clickable = true;
                now = time / 1000;
            }

        };
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        // A running countdown is stopped without calling onFinish, so the label keeps its last
        // number until the next start or setCancel.
        this.time = time;
        now = time / 1000;
        cTimer.cancel();
        buildTimer();
    }

    public SMSClickListener getSmsClickListener() {
        return smsClickListener;
    }

    public void setSmsClickListener(SMSClickListener smsClickListener) {
        this.smsClickListener = smsClickListener;
    }

    @Override
    public boolean isClickable() {
        return clickable;
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setStart(boolean start) {
        // setStart(false) does nothing; only true applies the color and starts the timer.
        if (start) {
            tv.setTextColor(Color.parseColor("#999999"));
            cTimer.start();
        }
    }

    public void setCancel(boolean cancel) {
        if (cancel) {
            // A manual cancel resets now and clickable, so a later start counts from the full time.
            cTimer.cancel();
            clickable = true;
            now = time / 1000;
            tv.setTextColor(Color.parseColor("#999999"));
            tv.setText(getContext().getString(R.string.login_get_sms_code));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public interface SMSClickListener {
        void onSMSClick();
    }
}
