// Stand-in for the InfiniteIndicator library (cn.lightsky.infiniteindicator): only the members the app calls.
package cn.lightsky.infiniteindicator.indicator;

import android.support.v4.view.ViewPager;

/**
 * Shows which page of a pager is current.
 */
public interface PageIndicator {
    void setViewPager(ViewPager viewPager);
}
