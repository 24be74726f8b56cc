/*
 * Opens the partner results screen through CC partner.myResult and checks its title, total and
 * rows for the type chosen beforehand through YKJumpUtil. openResults builds the started activity,
 * and awaitLoaded polls until the list has rows and the total is no longer 0, so the asserts see
 * loaded data. The last test calls PartnerActivity.groupListByQuantity directly, with no screen.
 */
package com.ixrarex.yike.partner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.ixrarex.yike.partner.ui.PartnerActivity;
import com.ixrarex.yike.partner.ui.PartnerMyResultsActivity;
import com.ixrarex.yike.widget.utils.YKJumpUtil;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The partner's results screen as CC partner.myResult opens it: the points or the rewards the partner
 * page chose, their total and the entries grouped by month.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerResultsTest {

    private Activity host;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        // Plain activity that serves as the CC context and records the started intent.
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private PartnerMyResultsActivity openResults() throws Exception {
        CC.obtainBuilder("partner").setContext(host).setActionName("myResult").build().callAsync();
        // callAsync has already started the page, so its intent is available right away.
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PartnerMyResultsActivity.class.getName(), started.getComponent().getClassName());
        PartnerMyResultsActivity results = Robolectric.buildActivity(PartnerMyResultsActivity.class, started).setup().get();
        awaitLoaded(results);
        return results;
    }

    /**
     * Polls every 20 ms for up to 10 s. An empty list and a total of 0 both count as not loaded,
     * so this wait suits only data with a non-zero total.
     */
    private static void awaitLoaded(final PartnerMyResultsActivity results) throws Exception {
        final RecyclerView list = results.findViewById(R.id.recycler_view);
        long end = System.currentTimeMillis() + 10000;
        while (list.getAdapter().getItemCount() == 0 || "0".equals(text(results, R.id.integral_count))) {
            Thread.sleep(20);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("results not loaded");
            }
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void rewardsChosenOnThePartnerPageAreShownWithTheirTotal() throws Exception {
        // 2 selects rewards; without this call the screen shows points, as pointsAreTheDefault
        // checks.
        YKJumpUtil.setJumpMyReward(host, "2");
        PartnerMyResultsActivity results = openResults();
        assertEquals("我的奖励金", text(results, R.id.tv_title));
        assertEquals("20", text(results, R.id.integral_count));
        assertEquals("本月 8奖励金", text(results, R.id.total_intergle_title));
        // the total, the two entries and the end of the list
        assertEquals(4, ((RecyclerView) results.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void pointsAreTheDefault() throws Exception {
        PartnerMyResultsActivity results = openResults();
        assertEquals("我的积分", text(results, R.id.tv_title));
        assertEquals("320", text(results, R.id.integral_count));
        // Six rows for the default points data.
        assertEquals(6, ((RecyclerView) results.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void recommendedGoodsArePagedByThree() {
        // Seven items in groups of three give [1,2,3], [4,5,6] and a last group [7] holding the
        // remainder.
        List<List<Integer>> pages = PartnerActivity.groupListByQuantity(Arrays.asList(1, 2, 3, 4, 5, 6, 7), 3);
        assertEquals(Arrays.asList(Arrays.asList(1, 2, 3), Arrays.asList(4, 5, 6), Arrays.asList(7)), pages);
        // A null list yields null rather than an empty list.
        assertEquals(null, PartnerActivity.groupListByQuantity(null, 3));
    }
}
