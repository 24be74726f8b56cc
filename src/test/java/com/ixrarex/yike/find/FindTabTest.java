/*
 * Robolectric tests for the home tab fragment returned by
 * QhHandleMainCompnentHelper.getFindFragment(), hosted in an AppCompatActivity and fed from
 * StandInServer data. setUp resets the server, clears the saved member and grants location
 * permissions. Each test then edits server data such as store hours or addresses, optionally logs
 * in, adds the fragment with showHome, and polls the main looper until views show the expected
 * text. The same fragment instance is returned across tests, so showHome detaches it from any
 * earlier host and tearDown removes it again. A location fix is supplied through the system
 * property named by AMapLocationClient.LOCATION_PROPERTY, which is cleared in finally.
 */
package com.ixrarex.yike.find;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhFavourableActivity;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.GoodsDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;

import com.amap.api.location.AMapLocationClient;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.yk.webcontent.BLWebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The home tab as the main screen gets it (CC find.findFragment): without a location it falls back
 * to the member's default address, finds the store there and shows its delivery label and feed;
 * without a member it tells the location failed; CC find.refresh shows the unread messages.
 */
@RunWith(RobolectricTestRunner.class)
public class FindTabTest {

    private AppCompatActivity host;
    /**
     * The fragment under test; it stays set after showHome so that tearDown can remove it from its
     * host.
     */
    private Fragment home;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        host = Robolectric.setupActivity(AppCompatActivity.class);
        // Clearing the saved member makes every test start logged out; only tests that call
        // login() have a member.
        SpUserInfo.getInstance().cleanUserInfo(host);
        // Both location permissions are granted, so the location path runs in every test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** 首页是进程里唯一的一个：测试结束时从页面上移走，下一个测试再加到新的页面上 */
    @After
    public void tearDown() throws Exception {
        // The fragment is removed with commitNowAllowingStateLoss because some tests stop or
        // recreate the host; after the state is saved, a plain commit would throw
        // IllegalStateException.
        StandInServer.settle();
        if (home != null) {
            host.getSupportFragmentManager().beginTransaction().remove(home).commitNowAllowingStateLoss();
        }
    }

    /**
     * Saves a member with a fixed id and token, so the tab takes the member path: the default
     * address and unread messages.
     */
    private void login() {
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(host, user);
    }

    /** 所有门店全天营业（或全天打烊），配送标签不随测试的时刻变 */
    private static void businessHours(String hours) throws Exception {
        // Edits the server's data in place, so it must run before showHome triggers the store
        // query.
        JSONArray stores = StandInServer.data().getJSONArray("stores");
        for (int i = 0; i < stores.length(); i++) {
            stores.getJSONObject(i).put("businessHours", hours);
        }
    }

    private void showHome() throws Exception {
        home = QhHandleMainCompnentHelper.getFindFragment();
        assertNotNull(home);
        // A non-null fragment manager means the shared fragment is still attached to an earlier
        // host; it must be removed first, because adding a fragment that is already added throws.
        if (home.getFragmentManager() != null) {
            // 还在之前测试的主页上
            home.getFragmentManager().beginTransaction().remove(home).commitNowAllowingStateLoss();
        }
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // The tab is marked visible only after commitNow, so its view already exists when the hint
        // arrives.
        home.setUserVisibleHint(true);
    }

    private String text(int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    /**
     * Polls every 20 ms until the view shows the expected text, idling the main looper on each
     * pass so that posted network answers run. After 10 seconds it fails and reports the last text
     * it saw.
     */
    private void idleUntil(int id, String expected) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(text(id))) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected " + expected + " but was " + text(id));
            }
        }
    }

    /**
     * Unlike idleUntil, runs for a fixed time with no condition, which lets later answers such as
     * the feed or the unread count arrive after the first match.
     */
    private static void idle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void memberWithoutLocationGetsTheStoreOfTheDefaultAddress() throws Exception {
        businessHours("00:00-24:00");
        login();
        showHome();
        idleUntil(R.id.tv_store_name, "一刻便利 南京西路店");
        idle(1000);
        // With no location fix, the address line comes from the member's default address, and the
        // store is the one found for that address.
        assertEquals("送至:上海静安区南京西路 1000 号 5 楼", text(R.id.tv_locate_msg));
        assertEquals("最快30分钟送达", text(R.id.tv_label));
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.tv_label).getVisibility());
        // YkStoreUtil holds the current store globally; S001 is the store the server returns for
        // the default address.
        assertEquals("S001", YkStoreUtil.getCurrentStore().getStoreCode());
        // 头部时段、公告、轮播、商品分页四层
        assertEquals(4, ((RecyclerView) home.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());

        // refresh asks for unread messages; after the wait, the marker view is expected to be
        // visible.
        CC.obtainBuilder("find").setActionName("refresh").build().call();
        idle(1000);
        assertEquals(View.VISIBLE, home.getView().findViewById(R.id.v_marker).getVisibility());
    }

    @Test
    public void resourcesOpenTheirScreens() throws Exception {
        businessHours("00:00-24:00");
        login();
        showHome();
        idleUntil(R.id.tv_store_name, "一刻便利 南京西路店");
        idle(1000);
        // Drains the intents started earlier, so the following getNextStartedActivity calls see
        // only the screens opened by the clicks below. The loop body is empty because
        // getNextStartedActivity itself removes each intent.
        while (shadowOf(host).getNextStartedActivity() != null) {
            // 之前打开的页面
        }
        RecyclerView feed = home.getView().findViewById(R.id.recyclerview);
        // Measuring the feed at an exact 1080 by 4000 lays out its rows, so that findViewById can
        // reach the notice and banner views inside them.
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 4000);
        View notice = ((ViewGroup) feed.findViewById(R.id.looper_layout)).getChildAt(0);
        // The icon is found by climbing two parents above the banner pager, so this line depends
        // on that layout nesting.
        View icon = ((View) feed.findViewById(R.id.banner_viewpager).getParent().getParent()).findViewById(R.id.dv_icon);
        // 轮播右侧的图：分类的商品列表
        icon.performClick();
        idle(100);
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals(QhFavourableActivity.class.getName(), list.getComponent().getClassName());
        // jsonBody is a JSON string extra; its jumpId of 30 comes from the resource data on the
        // server.
        assertEquals("30", new JSONObject(list.getStringExtra("jsonBody")).getString("jumpId"));
        // 浮层：商品详情
        home.getView().findViewById(R.id.dv_layer).performClick();
        // No idle follows this click, so the detail screen is expected to start during
        // performClick itself.
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G0003", new JSONObject(detail.getStringExtra("params")).getString("goodsId"));
        // 公告：网页
        notice.performClick();
        idle(300);
        assertEquals(BLWebActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closedStoreIsMarkedClosed() throws Exception {
        // "00:00-00:00" closes every store, so the tab shows the closed text and hides the store
        // name.
        businessHours("00:00-00:00");
        login();
        showHome();
        idleUntil(R.id.tv_content, "已打烊");
        assertEquals(View.GONE, home.getView().findViewById(R.id.tv_store_name).getVisibility());
    }

    @Test
    public void addressWithoutStoreLeavesTheFeedEmpty() throws Exception {
        JSONArray addresses = StandInServer.data().getJSONArray("addresses");
        // Moving the first address to a province and city that have no store leaves the store name
        // empty and the feed adapter with 0 items.
        addresses.getJSONObject(0).put("province", "861").put("city", "8611");
        login();
        showHome();
        // There is no text to poll for, so a fixed wait gives the store query time to come back
        // empty.
        idle(2000);
        assertEquals("", text(R.id.tv_store_name));
        assertEquals(0, ((RecyclerView) home.getView().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void withoutMemberOrLocationTheFailureLeadsToTheSettings() throws Exception {
        // With no member and no location fix, the tab shows the location failure and opens an
        // AlertDialog.
        showHome();
        idle(300);
        assertEquals("定位失败", text(R.id.tv_content));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        String action = shadowOf(host).getNextStartedActivity().getAction();
        // Either settings screen is accepted: the location source settings or the app's details
        // page.
        assertTrue(action, Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(action)
                || Settings.ACTION_APPLICATION_DETAILS_SETTINGS.equals(action));

        // Without a member, refresh leaves the unread marker hidden; this is checked right away,
        // with no idling.
        CC.obtainBuilder("find").setActionName("refresh").build().call();
        assertEquals(View.GONE, home.getView().findViewById(R.id.v_marker).getVisibility());
    }

    /** 从定位失败的提示去设置里打开定位，回到首页时重新定位，首页换成那里的门店 */
    @Test
    public void returningFromTheSettingsLocatesAgain() throws Exception {
        businessHours("00:00-24:00");
        showHome();
        idle(300);
        assertEquals("定位失败", text(R.id.tv_content));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        // The settings screen is started for a result; returning any result, here RESULT_CANCELED,
        // makes the tab try to locate again.
        Intent settings = shadowOf(host).getNextStartedActivityForResult().intent;
        // The property is set only after the first attempt has failed, so only the retry gets this
        // fix; it is cleared in finally so that later tests have no location.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "31.2304,121.4597,上海市,上海市,静安区,南京西路1000号");
        try {
            shadowOf(host).receiveResult(settings, Activity.RESULT_CANCELED, null);
            idleUntil(R.id.tv_store_name, "一刻便利 南京西路店");
        } finally {
            System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        }
    }

    /** 头部时段：门店商品到了以后头部有各时段的页，点午餐显示午餐那一类（蔬菜）的商品 */
    @Test
    public void tappingASlotShowsItsGoods() throws Exception {
        businessHours("00:00-24:00");
        login();
        showHome();
        idleUntil(R.id.tv_store_name, "一刻便利 南京西路店");
        idle(1000);
        RecyclerView feed = home.getView().findViewById(R.id.recyclerview);
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 5000);
        // Position 0 of the feed is the header holding the time-slot pager.
        View header = feed.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(((ViewPager) header.findViewById(R.id.head_viewpager)).getAdapter().getCount() > 0);

        ViewGroup titles = header.findViewById(R.id.title_layout);
        // Gives 600 ms of wall-clock time to the header before the tap, without idling the looper.
        Thread.sleep(600);
        // Clicks every title whose text is the lunch slot; if none matches, the goods list stays
        // unchanged and the count check below fails.
        for (int i = 0; i < titles.getChildCount(); i++) {
            if ("午餐".equals(((TextView) titles.getChildAt(i)).getText().toString())) {
                titles.getChildAt(i).performClick();
            }
        }
        idle(100);
        RecyclerView goods = header.findViewById(R.id.rv_goods);
        goods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        goods.layout(0, 0, 1080, 600);
        // The lunch slot holds one item in the server data: the cucumber entry checked next.
        assertEquals(1, goods.getAdapter().getItemCount());
        assertEquals("黄瓜 3 根", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /** 从首页的地址页去登录：首页的页面盖在下面时它的查询回来，不弹活动与优惠券，首页照样换成门店 */
    @Test
    public void answersArrivingUnderAnotherPageShowNoDialogs() throws Exception {
        businessHours("00:00-24:00");
        // A controller of its own lets the host be paused and stopped; host is replaced so that
        // tearDown removes home from this activity.
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        showHome();
        idle(300);
        // Saving the state before stop leaves the host as it is when another page covers it;
        // answers arriving after this must not show dialogs.
        controller.pause().saveInstanceState(new Bundle()).stop();
        login();
        // 登录页登录后
        CC.obtainBuilder("find").setActionName("refreshLocation").build().callAsync();
        idleUntil(R.id.tv_store_name, "一刻便利 南京西路店");
        idle(1000);
        // No fragment tagged "bannner" may exist on the stopped host, which means no activity
        // dialog was shown.
        assertNull(host.getSupportFragmentManager().findFragmentByTag("bannner"));
    }

    /** 门店的优惠券弹出时转屏：重建的页面不再留着没有券的框 */
    @Test
    public void rotatingWithTheCouponsShownDropsTheirDialog() throws Exception {
        businessHours("00:00-24:00");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        host = controller.get();
        login();
        showHome();
        idleUntil(R.id.tv_store_name, "一刻便利 南京西路店");
        // 到了另一家门店：弹出那里的券
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "31.195,121.437,上海市,上海市,徐汇区,肇嘉浜路1111号");
        try {
            CC.obtainBuilder("find").setActionName("refreshLocation").build().callAsync();
            idleUntil(R.id.tv_store_name, "一刻便利 徐家汇店");
            idle(1000);
            // The new store's coupons are expected as a fragment with the tag findCoupon.
            assertNotNull(host.getSupportFragmentManager().findFragmentByTag("findCoupon"));

            // recreate() destroys and rebuilds the activity, restoring its fragments from saved
            // state. home is looked up again by container id, and the coupon fragment must not be
            // among the restored ones.
            host = controller.recreate().get();
            home = host.getSupportFragmentManager().findFragmentById(android.R.id.content);
            assertNull(host.getSupportFragmentManager().findFragmentByTag("findCoupon"));
        } finally {
            System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        }
    }
}
