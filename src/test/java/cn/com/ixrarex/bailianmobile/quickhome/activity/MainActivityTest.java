package cn.com.ixrarex.bailianmobile.quickhome.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.view.CustomViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * The main screen's tabs: the tab an intent asks for, tab clicks, and the cart badge.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;

    /** 首页、我的页的 Fragment 是进程里唯一的：关掉主页面，它们不留在这个页面上 */
    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void opensOnTheTabTheIntentAsksFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.TAB_INDEX, 1)
                .putExtra(MainActivity.CATEGORY_ID, "C01");
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        MainActivity main = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        CustomViewPager pages = main.findViewById(R.id.vp_list);
        assertEquals(1, pages.getCurrentItem());

        main.findViewById(R.id.lly_mine).performClick();
        assertEquals(3, pages.getCurrentItem());
    }

    @Test
    public void badgeShowsTheCartCount() {
        controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = controller.setup().get();
        TextView badge = main.findViewById(R.id.tv_cart_num);

        main.updateBasketTotalGoodsNumber(3, true);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        main.updateBasketTotalGoodsNumber(0, false);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
