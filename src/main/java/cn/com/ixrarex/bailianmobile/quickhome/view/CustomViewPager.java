/*
 * Adds only the two standard view constructors; all of its behaviour comes from
 * QhNoScRollViewPager.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 首页tab的ViewPager，不能滑动，只由底部tab切换
 */
public class CustomViewPager extends QhNoScRollViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
