/*
 * Checks the order center end to end under Robolectric. Each test calls the CC component
 * OrderCenterComponent and builds whichever activity it started from the recorded intent. Before
 * that, setUp starts and resets StandInServer and saves a logged-in member, and a test may edit
 * StandInServer.data() before opening a page. The test then polls with waitFor until the server's
 * answers have reached the main looper, and only then asserts on lists, tab badges, buttons and
 * the intents they start. RefundTest imports the static helpers open, waitFor and text, so both
 * classes share their behaviour.
 */
package com.yk.billlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.yk.billlist.activity.BillActivity;
import com.yk.billlist.activity.DetailsActivity;
import com.yk.billlist.activity.LogisticsActivity;
import com.yk.billlist.adapter.BillPagerAdapter;
import com.yk.billlist.fragment.BillFragment;
import com.yk.billlist.widget.BadeView;
import com.yk.webcontent.BLWebActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The order center through OrderCenterComponent: the order list tabs, the detail with its buttons,
 * logistics, and cancelling an order to pay.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCenterTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Reset runs before every test because tests edit StandInServer.data() in place, such as
        // an order's storeCode or the loginMembers list, while the other tests expect the default
        // orders.
        StandInServer.reset();
        // Member 100001 owns the orders the tests count; newMemberHasNoOrders logs in again as
        // another member after this.
        login("100001", "mt-100001-seed");
    }

    @After
    public void tearDown() throws Exception {
        // Settles StandInServer first, the same call tests use to let outstanding answers arrive,
        // and only then removes the saved member.
        StandInServer.settle();
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    /** 订单中心从我的页进入，会员已登录 */
    static void login(String memberId, String token) {
        // Only the id and token are filled in before saving to SpUserInfo, the store tearDown
        // clears; newMemberHasNoOrders first lists the same id and token in StandInServer's
        // loginMembers.
        UserInfo user = new UserInfo();
        user.member_id = memberId;
        user.member_token = token;
        SpUserInfo.getInstance().saveUserInfo(RuntimeEnvironment.getApplication(), user);
    }

    /** 调用 OrderCenterComponent，返回它打开的页面 */
    static <T extends Activity> T open(String action, JSONObject params, Class<T> page) {
        // A bare activity, built and set up, serves as the component's context so that whatever
        // the component starts is recorded on its shadow and can be read back below.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        CCResult result = CC.obtainBuilder("OrderCenterComponent").setContext(caller).setActionName(action)
                .setParams(params).build().call();
        assertTrue(result.isSuccess());
        // getNextStartedActivity returns null when nothing was started, and then the next line
        // throws a NullPointerException instead of failing an assertion.
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(page.getName(), intent.getComponent().getClassName());
        // The page is built from that same intent, so the extras it carries reach the page; setup
        // takes it through create, start and resume.
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /** 等待主线程上的回调（含延时任务）直到条件成立 */
    static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            // The deadline is checked before each wait, so a condition that never holds fails with
            // "timed out" after about ten seconds instead of hanging the run.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // The real 10 ms sleep gives other threads time to post their answers, then idleFor
            // moves the main looper's clock on by 100 ms and runs whatever is due, delayed posts
            // included; a task posted with a 250 ms delay runs in the third round.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static String text(View root, int id) {
        // Throws ClassCastException if the view with this id is not a TextView, and
        // NullPointerException if root holds no such id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(BillActivity page, int tab) {
        ViewPager pager = page.findViewById(R.id.vp_bill);
        // getView() stays null until that fragment's view has been created, so tests read the tab
        // the page was opened on.
        BillFragment fragment = ((BillPagerAdapter) pager.getAdapter()).getFragments().get(tab);
        return fragment.getView().findViewById(R.id.billContent);
    }

    /** 第 index 个标签的角标 */
    private static String badge(View view, int index) {
        // Collects every BadeView below view in depth-first layout order, so index counts badges
        // rather than children; index 1 is the second tab, which these tests check.
        List<BadeView> tabs = new ArrayList<>();
        collect(view, tabs);
        return ((TextView) tabs.get(index).findViewById(R.id.tv_bade_num)).getText().toString();
    }

    private static void collect(View view, List<BadeView> tabs) {
        // The search stops at a BadeView, so a BadeView nested inside another one is not counted.
        if (view instanceof BadeView) {
            tabs.add((BadeView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), tabs);
            }
        }
    }

    /** 一单的按钮 */
    private static LinearLayout buttons(RecyclerView list, int position) {
        // A MeasureSpec of 0 is UNSPECIFIED; laying the list out into a fixed 1080 by 5000 box
        // makes it bind rows. Without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.ll_buttons);
    }

    @Test
    public void orderListShowsTheTabsOrdersAndCounts() throws Exception {
        BillActivity page = open("orderList", new JSONObject().put("index", 0), BillActivity.class);

        RecyclerView all = list(page, 0);
        // three orders and the footer
        waitFor(() -> all.getAdapter().getItemCount() == 4);
        LinearLayout first = buttons(all, 0);
        assertEquals("取消订单", ((TextView) first.getChildAt(0)).getText().toString());
        // Only the first four characters are compared, so anything the label shows after them is
        // not checked.
        assertEquals("立即支付", ((TextView) first.getChildAt(1)).getText().toString().substring(0, 4));

        // 待付款 tab badge from the counts
        waitFor(() -> "1".equals(badge(page.findViewById(R.id.mi_bill), 1)));
    }

    /** 刚注册的会员没有订单：列表是空的，标签上没有数 */
    @Test
    public void newMemberHasNoOrders() throws Exception {
        // JSONObject.put replaces the whole loginMembers array, so after this member 100002 is the
        // only one listed.
        StandInServer.data().put("loginMembers", new JSONArray().put(new JSONObject().put("memberId", "100002").put("mobile", "13912345678")
                .put("memberToken", "mt-100002-new")));
        login("100002", "mt-100002-new");
        BillActivity page = open("orderList", new JSONObject().put("index", 0), BillActivity.class);
        // An empty list looks the same before and after the server answers, so waitFor cannot tell
        // loading from loaded here; settle is called instead before the state is checked.
        StandInServer.settle();
        // only the footer
        assertEquals(1, list(page, 0).getAdapter().getItemCount());
        // A member with no orders gets "0" on the second tab's badge, not an empty badge.
        assertEquals("0", badge(page.findViewById(R.id.mi_bill), 1));
    }

    @Test
    public void cancellingAnOrderToPayRefreshesTheList() throws Exception {
        // Index 1 opens on the second tab, so its fragment's view exists for list(page, 1).
        BillActivity page = open("orderList", new JSONObject().put("index", 1), BillActivity.class);
        RecyclerView toPay = list(page, 1);
        // The one order to pay plus the footer.
        waitFor(() -> toPay.getAdapter().getItemCount() == 2);

        // Child 0 of the row's buttons is the cancel button, which asks for confirmation in a
        // dialog first.
        buttons(toPay, 0).getChildAt(0).performClick();
        // getLatestDialog is null if the click showed no dialog, which ends the test with a
        // NullPointerException.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tips_confirm).performClick();

        waitFor(() -> toPay.getAdapter().getItemCount() == 1);
        // The cancelled order is the first entry of StandInServer's orders, whose orderStatus is
        // now 1029.
        assertEquals("1029", StandInServer.data().getJSONArray("orders").getJSONObject(0).getString("orderStatus"));
    }

    @Test
    public void detailShowsTheOrderAndOpensItsLogistics() throws Exception {
        DetailsActivity page = open("orderDetail", new JSONObject().put("orderNo", "O0002"), DetailsActivity.class);
        RecyclerView floors = page.findViewById(R.id.rv_details);
        // status, address, divider, title, goods, divider, post, price
        waitFor(() -> floors.getAdapter().getItemCount() == 8);
        // The tips text is filled in apart from the floors, so it gets its own wait.
        waitFor(() -> "如有疑问请联系客服".equals(text(page.getWindow().getDecorView(), R.id.tv_tips)));
        LinearLayout buttons = page.findViewById(R.id.ll_buttons);
        assertEquals("联系客服", ((TextView) buttons.getChildAt(0)).getText().toString());
        // 联系客服: the service center page in the web container
        buttons.getChildAt(0).performClick();
        // Runs what the click posted to the main thread, so the web page has been started before
        // it is read back.
        shadowOf(Looper.getMainLooper()).idle();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(BLWebActivity.class.getName(), web.getComponent().getClassName());
        // BLWebActivity receives its arguments as one JSON string in the params extra, and the url
        // field in it must end with the service center route.
        assertTrue(new JSONObject(web.getStringExtra("params")).getString("url").endsWith("#/userCenter/serviceCenter"));

        floors.measure(0, 0);
        floors.layout(0, 0, 1080, 5000);
        // the status opens the logistics through OrderCenterComponent.toLogistics
        floors.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(LogisticsActivity.class.getName(), intent.getComponent().getClassName());
        LogisticsActivity logistics = Robolectric.buildActivity(LogisticsActivity.class, intent).setup().get();
        RecyclerView steps = logistics.findViewById(R.id.rv_logistics);
        waitFor(() -> steps.getAdapter().getItemCount() == 5);
        assertEquals("快递公司：一刻配送", text(logistics.getWindow().getDecorView(), R.id.tv_company));
        waitFor(() -> "配送时间以骑手实际送达为准".equals(text(logistics.getWindow().getDecorView(), R.id.tv_notice)));
    }

    @Test
    public void selfPickupDetailShowsItsStoreAfterTheDivider() throws Exception {
        // O0003 is the self-pickup order and the third entry of StandInServer's orders, the entry
        // other tests edit.
        DetailsActivity page = open("orderDetail", new JSONObject().put("orderNo", "O0003"), DetailsActivity.class);
        RecyclerView floors = page.findViewById(R.id.rv_details);
        // status, address, divider, store, title, two goods, divider, post, price
        waitFor(() -> floors.getAdapter().getItemCount() == 10);
        floors.measure(0, 0);
        floors.layout(0, 0, 1080, 5000);
        // Position 3 is the store floor, the one right after the first divider.
        View store = floors.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("一刻便利 徐家汇店", text(store, R.id.detail_store_name));
        assertEquals("08:00-22:00", text(store, R.id.detail_store_open_time));
    }

    /** 自提门店已不在门店列表中：详情照常显示，只是没有门店 */
    @Test
    public void selfPickupDetailWithoutItsStoreShowsTheRest() throws Exception {
        // The third order is O0003; this gives it a store code that is not in the store list.
        StandInServer.data().getJSONArray("orders").getJSONObject(2).put("storeCode", "S009");
        DetailsActivity page = open("orderDetail", new JSONObject().put("orderNo", "O0003"), DetailsActivity.class);
        RecyclerView floors = page.findViewById(R.id.rv_details);
        // status, address, divider, title, two goods, divider, post, price
        waitFor(() -> floors.getAdapter().getItemCount() == 9);
        // Settling and asserting again checks that no late store answer adds the floor back after
        // the wait first passed.
        StandInServer.settle();
        assertEquals(9, floors.getAdapter().getItemCount());
    }

    @Test
    public void payingAnOrderHandsItToTheCashier() throws Exception {
        BillActivity page = open("orderList", new JSONObject().put("index", 1), BillActivity.class);
        RecyclerView toPay = list(page, 1);
        waitFor(() -> toPay.getAdapter().getItemCount() == 2);

        // Child 1 is the pay button, next to cancel.
        buttons(toPay, 0).getChildAt(1).performClick();
        // The cashier is started for a result, so it is read from that queue; a plain start would
        // leave this null.
        Intent cashier = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("P0001", cashier.getStringExtra("merOrderNo"));
        // The cashier gets the pay number P0001 rather than the order number, and the amount as a
        // string with two decimals.
        assertEquals("30.60", cashier.getStringExtra("orderAmt"));
    }
}
