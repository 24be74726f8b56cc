/*
 * A dialog pinned to the bottom of the screen whose content slides up and fades in on show, then
 * slides down and fades out on dismiss. The setContentView overrides record the view so both
 * animations have a target. dismiss starts the exit animation and notifies the listener at once,
 * but the window is removed only when the animation ends, through Dialog's own dismiss. While the
 * exit animation runs, mIsAnimating makes further dismiss calls return early.
 */
package com.talnonor.suitablegoods.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;

import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.utils.SuitableViewUtil;

public class SuitableBottomSheetDialog extends Dialog {
    private static final String TAG = "xp";
    /**
     * In milliseconds, as passed to setDuration for both directions.
     */
    private static final int ANIMATION_DURATION = 200;
    private View mContentView;
    /**
     * Only the exit animation's listener sets this; the enter animation leaves it unchanged.
     */
    private boolean mIsAnimating = false;

    private SuitableBottomSheetListener mBottomSheetListener;

    public SuitableBottomSheetDialog(@NonNull Context context) {
        super(context, R.style.SuitableBottomSheet);
    }

    public View getContentView() {
        return mContentView;
    }
    @Override
    public void setContentView(int layoutResID) {
        mContentView = LayoutInflater.from(getContext()).inflate(layoutResID, null);
        super.setContentView(mContentView);
    }

    @Override
    public void setContentView(@NonNull View view) {
        mContentView = view;
        super.setContentView(view);
    }

    @Override
    public void setContentView(@NonNull View view, ViewGroup.LayoutParams params) {
        mContentView = view;
        super.setContentView(view, params);
    }

    @Override
    public void show() {
        super.show();
        animateUp();
    }

    @Override
    public void dismiss() {
        // Dismiss calls during the exit animation are ignored, so the animation does not restart
        // and the listener is not notified twice.
        if (mIsAnimating) {
            return;
        }
        animateDown();
        // The listener runs right away, before the window is actually removed.
        if (mBottomSheetListener != null) {
            mBottomSheetListener.onDismiss();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int sw = SuitableViewUtil.getScreenWidth(getContext());
        int sh = SuitableViewUtil.getScreenHeight(getContext());
        // The width is the shorter screen side, for example 1080 for both 1080x1920 and 1920x1080.
        params.width = sw >= sh ? sh : sw;
        // 设置dialog的高度
        params.height = 3 * sh / 5 - UnitUtil.dip2px(55.f);
        // The height is 3 * sh / 5 minus dip2px(55), and with BOTTOM gravity, y lifts the window
        // off the bottom edge by that same amount. Example: sh 1920 gives 1152 before the
        // subtraction.
        params.x = 0;
        params.y = UnitUtil.dip2px(55.f);
        getWindow().setAttributes(params);
        setCanceledOnTouchOutside(true);
    }

    private void animateDown() {
        if (mContentView == null) {
            return;
        }
        // Moves down from the view's resting position by the view's own height.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        // Keeps the content at its end state, off-screen and transparent, until the window is
        // removed.
        animationSet.setFillAfter(true);

        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mIsAnimating = false;
                // Posting delays the real dismiss until the animation callback has returned.
                // Calling super skips the overridden dismiss, which would start another animation.
                mContentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SuitableBottomSheetDialog.super.dismiss();
                        } catch (Exception e) {
                            Log.e(TAG, "dismiss error\n" + Log.getStackTraceString(e));
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        mContentView.startAnimation(animationSet);
    }
    private void animateUp() {
        if (mContentView == null) {
            return;
        }

        // Starts one view height below its resting place and rises into position.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);

        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(ANIMATION_DURATION);
        animationSet.setFillAfter(true);

        mContentView.startAnimation(animationSet);
    }
    public void setBottomSheetListener(SuitableBottomSheetListener listener) {
        this.mBottomSheetListener = listener;
    }
}
