/*
 * Builds vertical slide animations measured in the view's own height, where 1 means one full
 * height below its place and 0 means its place.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * 弹窗内容自底部滑入滑出
 */
public class AnimUtils {

    /** 滑入 */
    public static Animation openAnimation(int duration) {
        return slide(1f, 0f, duration);
    }

    /** 滑出 */
    public static Animation closeAnimation(int duration) {
        return slide(0f, 1f, duration);
    }

    private static Animation slide(float fromY, float toY, int duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        // Fill-after keeps the end offset, so a closed view stays shifted down once the animation
        // ends.
        animation.setFillAfter(true);
        return animation;
    }
}
