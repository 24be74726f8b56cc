// Stand-in for the com.uis widget libraries (groupadapter, adsorbent, stretch, looperlayout, stackview), not served
// by any registry: only the members the project calls, written from its callers.
package com.uis.stretch;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager (the library adds an over-scroll stretch at its ends).
 */
public class StretchPager extends ViewPager {

    public StretchPager(Context context) {
        super(context);
    }

    public StretchPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
