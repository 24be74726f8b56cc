/*
 * Checks the partner and team-leader pages for a member written directly into SpUserInfo, with
 * StandInServer supplying figures, goods and rankings. Each page is reached by a CC call from a
 * plain host activity. call() returns the activity the component started, and the test builds it
 * with Robolectric and polls until the awaited text arrives. Without a stored member the same
 * calls start LoginActivity instead.
 */
package com.ixrarex.yike.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.login.ui.LoginActivity;
import com.ixrarex.yike.partner.ui.ListActivity;
import com.ixrarex.yike.partner.ui.PartnerActivity;
import com.ixrarex.yike.partner.ui.PartnerMyResultsActivity;
import com.ixrarex.yike.regimentalcommander.ui.RCHomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * The partner page as CC partner.partnerMain opens it for a logged-in member (ranks, month figures,
 * task, recommended goods, activities), its ranking list, and the team-leader home; both components
 * send a member who is not logged in to the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerPageTest {

    /**
     * Plain activity used as the CC context; the intents the components start are read from its
     * shadow.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        host = Robolectric.setupActivity(Activity.class);
        // Starts logged out; tests that need a member call login.
        SpUserInfo.getInstance().cleanUserInfo(host);
    }

    private void login() {
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        // The mobile is set too because the team-leader home shows it as the name.
        user.mobile = "13800000000";
        SpUserInfo.getInstance().saveUserInfo(host, user);
    }

    private Intent call(String component, String action) {
        // The started intent is read straight after callAsync returns, so this relies on the
        // component starting its page during the call itself.
        CC.obtainBuilder(component).setContext(host).setActionName(action).build().callAsync();
        return shadowOf(host).getNextStartedActivity();
    }

    /**
     * Looks id up under a view rather than an activity, so a window's decor view can be searched;
     * polls every 20 ms for up to 10 s.
     */
    private static void idleUntil(View view, String text, int id) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!text.equals(((TextView) view.findViewById(id)).getText().toString())) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected " + text + " but was " + ((TextView) view.findViewById(id)).getText());
            }
        }
    }

    /**
     * Drains the main looper for ms of wall time, so replies that arrive after the awaited text
     * also land.
     */
    private static void idle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void partnerPageShowsTheMembersFiguresAndLeadsToTheRanking() throws Exception {
        login();
        Intent started = call("partner", "partnerMain");
        assertEquals(PartnerActivity.class.getName(), started.getComponent().getClassName());
        PartnerActivity page = Robolectric.buildActivity(PartnerActivity.class, started).setup().get();
        // The decor view is passed so idleUntil searches the whole window.
        View root = page.getWindow().getDecorView();
        idleUntil(root, "1580", R.id.sales_amount);
        // sales_amount arriving marks the first reply, and the half-second idle lets the other
        // figures land.
        idle(500);
        assertEquals("320", ((TextView) page.findViewById(R.id.income_integral)).getText().toString());
        // 销售榜第 2 名，拉新榜第 2 名
        assertEquals("第2名", ((TextView) ((View) page.findViewById(R.id.sales_view)).findViewById(R.id.ranking)).getText().toString());
        assertEquals("0", ((TextView) page.findViewById(R.id.task_num)).getText().toString());
        // These counts follow the lists StandInServer returns for the pager, hot goods and stores.
        assertEquals(2, ((ViewPager) page.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals(2, ((RecyclerView) page.findViewById(R.id.mHotRecyclerView)).getAdapter().getItemCount());
        assertEquals(3, ((RecyclerView) page.findViewById(R.id.mStoreRecyclerView)).getAdapter().getItemCount());

        // The ranking area opens ListActivity from the partner page.
        page.findViewById(R.id.ranking_layout).performClick();
        Intent list = shadowOf(page).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), list.getComponent().getClassName());
        ListActivity ranking = Robolectric.buildActivity(ListActivity.class, list).setup().get();
        // Fixed idle, since no text marks the end of the ranking load.
        idle(1500);
        RecyclerView rows = ranking.findViewById(R.id.recycler_view);
        // 四个伙伴和榜单的尾部
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void teamLeaderHomeShowsTheMember() throws Exception {
        login();
        Intent started = call("regimentalcommander", "headMainpage");
        assertEquals(RCHomeActivity.class.getName(), started.getComponent().getClassName());
        RCHomeActivity home = Robolectric.buildActivity(RCHomeActivity.class, started).setup().get();
        // rc_name comes from another module's R class and must show the stored mobile.
        assertEquals("13800000000", ((TextView) home.findViewById(cn.com.ixrarex.bailianmobile.yike.R.id.rc_name)).getText().toString());
    }

    /** 伙伴组件打开页面后即刻回答调用方，不让它等到超时 */
    @Test
    public void partnerCallsAreAnsweredOnceThePageOpens() throws Exception {
        login();
        // A synchronous call, so isSuccess is read only once the component has answered.
        assertTrue(CC.obtainBuilder("partner").setContext(host).setActionName("myResult").build().call().isSuccess());
        assertEquals(PartnerMyResultsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void notLoggedInGoesToLogin() throws Exception {
        // Each call's intent is read and consumed in turn, so both components must redirect to
        // LoginActivity.
        assertEquals(LoginActivity.class.getName(), call("partner", "partnerMain").getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), call("regimentalcommander", "headMainpage").getComponent().getClassName());
    }
}
