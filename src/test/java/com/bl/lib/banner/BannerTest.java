/*
 * Checks that BannerHandler, given a three-page ViewPager laid out inside an activity, moves the
 * pager on by one page after about three and a half seconds of main-looper time.
 */
package com.bl.lib.banner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class BannerTest {

    @Test
    public void bannerTurnsThePageEveryThreeAndAHalfSeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        // A fixed-size view above the pager, together with explicit pager sizes, gives the pager a
        // real layout once the content is set.
        root.addView(new View(activity), new LinearLayout.LayoutParams(100, 100));
        ViewPager pager = new ViewPager(activity);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        root.addView(pager, new LinearLayout.LayoutParams(300, 200));
        activity.setContentView(root);
        // Runs the pending layout so the pager has bound its pages before the handler is created.
        ShadowLooper.idleMainLooper();

        new BannerHandler(pager);
        // At 3400 ms the page is still 0 and at 3600 ms it is 1, so the first turn falls between
        // the two; the looper clock is only advanced and no real time passes.
        ShadowLooper.idleMainLooper(3400, TimeUnit.MILLISECONDS);
        assertEquals(0, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(1, pager.getCurrentItem());
    }
}
