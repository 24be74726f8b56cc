/*
 * Changes a ViewPager's page animation time by using reflection to replace its private mScroller
 * field with a ScrollSpeed whose fixed duration is the requested one.
 */
package com.bl.sdk.utils.scrollspeed;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.animation.AccelerateInterpolator;

import java.lang.reflect.Field;

@Deprecated
public class ScrollSpeedUtils {


    public static void controlViewPagerSpeed(final ViewPager mViewPager) {
        if (mViewPager!=null) {
            Context context = mViewPager.getContext();
            // Uses the pager's own context and a 500 ms duration.
            controlViewPagerSpeed(context, mViewPager, 500);
        }
    }


    /**
     * 设置ViewPager的滑动时长
     * 可以调用此方法
     * @param mViewPager 要处理的viewpager
     * @param duration 毫秒
     */
    public static void controlViewPagerSpeed(Context context, final ViewPager mViewPager, final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            ScrollSpeed mScroller = new ScrollSpeed(context, new AccelerateInterpolator());
            mScroller.setmDuration(duration);
            // Any failure, such as the field not existing under that name, is only printed and
            // leaves the pager's original scroller in place.
            field.set(mViewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
