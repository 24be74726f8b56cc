/*
 * A submit button whose whole layout is the click target. Clicks reach SubmitButtonClickListener
 * only while canClick is true, and setCanClick also switches the text between full and dimmed
 * white. startAnimation slides the label 100 px right over 300 ms, then shows and spins the
 * loading image; stopAnimation slides the label back, then stops and hides the image. The
 * canClick, text and animation XML attributes are read in the two-argument constructor and applied
 * in onFinishInflate.
 */
package com.ixrarex.bailianmobile.component.login.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.login.R;

import java.lang.ref.WeakReference;

public class LoginSubmitButton extends LinearLayout {

    private static final String TAG = LoginSubmitButton.class.getSimpleName();
    private TextView text;
    private ImageView loading;
    private RelativeLayout rltSubmitButton;
    private WeakReference<Context> mContext;
    private SubmitButtonClickListener submitButtonClickListener;
    /**
     * Defaults to false, so clicks are ignored until the attribute or setCanClick enables them.
     */
    private boolean canClick = false;
    private boolean isAnimation = false;
    private String attrText;

    public LoginSubmitButton(Context context) {
        super(context);
        mContext = new WeakReference<>(context);
        init();
    }

    public LoginSubmitButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = new WeakReference<>(context);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoginSubmitButton);
        // Only this constructor reads the styled attributes; the other constructors keep the field
        // defaults.
        canClick = a.getBoolean(R.styleable.LoginSubmitButton_canClick, false);
        attrText = a.getString(R.styleable.LoginSubmitButton_text);
        isAnimation = a.getBoolean(R.styleable.LoginSubmitButton_animation, false);
        a.recycle();
        init();
    }

    public LoginSubmitButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = new WeakReference<>(context);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.login_submit_button, this);
        this.rltSubmitButton = (RelativeLayout) findViewById(R.id.rlt_submit_button);
        this.text = (TextView) findViewById(R.id.bl_submit_text);
        this.loading = (ImageView) findViewById(R.id.bl_submit_loading);

        // The listener sits on this LinearLayout itself and checks canClick at click time, so
        // enabling the button later needs no re-registration.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (submitButtonClickListener != null && canClick) {
                    submitButtonClickListener.onSubmitButtonClick();
                }
            }
        });
    }

    public void setText(String text) {
        this.text.setText(text);
    }

    public void setAnimation(boolean animation) {
        if (animation) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public void startAnimation() {
        // Always starts from 0 and ends at 100, whatever the label's current offset is.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(text, "translationX", 0, 100);
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The spinner appears only after the 300 ms slide ends. LinearInterpolator keeps
                // its rotation speed constant.
                loading.setVisibility(VISIBLE);
                Animation animationLoading = AnimationUtils.loadAnimation(getContext(), R.anim.login_rotate);
                animationLoading.setInterpolator(new LinearInterpolator());
                loading.startAnimation(animationLoading);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    public void stopAnimation() {
        // Always starts from 100. When onFinishInflate runs with the animation attribute false,
        // this slide also plays once at startup and leaves the loading image hidden.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(text, "translationX", 100, 0);
        objectAnimator.setDuration(300);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                loading.clearAnimation();
                loading.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    public void setTextColor(int color) {
        this.text.setTextColor(color);
    }

    public boolean isCanClick() {
        return canClick;
    }

    public void setCanClick(boolean canClick) {
        // The color changes only on a transition; calling with the current value does nothing.
        // #50FFFFFF is white with alpha 0x50, which is 80 of 255.
        if (canClick != this.canClick) {
            this.canClick = canClick;
            if (this.canClick) {
                text.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                text.setTextColor(Color.parseColor("#50FFFFFF"));
            }
        }
    }

    public void setSubmitBtnColor(String color) {
        try {
            // Expects the background to be a GradientDrawable. A failed cast, a null background or
            // an unparseable string such as "FF0000" without '#' is caught and only logged, so the
            // background stays unchanged.
            GradientDrawable backgroundDrawable = (GradientDrawable) rltSubmitButton.getBackground();
            backgroundDrawable.setColor(Color.parseColor(color));
        } catch (Exception e) {
            Logger.d(TAG, "颜色格式有误，是否忘记加#号？");
        }
    }

    public void setSubmitButtonClickListener(SubmitButtonClickListener submitButtonClickListener) {
        this.submitButtonClickListener = submitButtonClickListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setCanClick(canClick);
        // With no text attribute, attrText is null and the label shows empty text.
        setText(attrText);
        setAnimation(isAnimation);
    }

    public interface SubmitButtonClickListener {
        void onSubmitButtonClick();
    }
}
