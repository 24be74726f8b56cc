/*
 * Drives the quick-home confirm-order page from start to finish under Robolectric, against
 * StandInServer. It also provides the shared helpers that the other order tests call. Each test
 * logs a seeded member in at store S001, seeds both the server cart and the routing argument with
 * cartWith, and opens the page through QhRouter. It then waits with waitFor until the pricing and
 * the default address have arrived. Later pages are taken with next, which drains the caller's
 * started-activity queue, and every click goes through singleClick so the shared 500 ms click
 * window never drops it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhConfirmOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhOrderDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhPaySuccessActivity;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.cashier.activity.PCCashierActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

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
import org.robolectric.shadows.ShadowActivity;

import standin.CashierEndpoints;
import standin.StandInServer;

/**
 * 确认订单：购物车结算经路由 /confirmOrder 打开，按门店、地址和购物车计价，提交后交给收银台，付款后到支付结果
 */
@RunWith(RobolectricTestRunner.class)
public class QhConfirmOrderTest {

    /**
     * Store record used in two places: loggedInAtStore saves it as the current store, and cartWith
     * embeds it as qhStoreInfoBean. Its shopCode MS001 is the kdjmerchantID that cartWith gives
     * each cart goods entry.
     */
    static final String STORE = "{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"bizId\":\"2010\",\"shopCode\":\"MS001\",\"comSid\":\"2000\","
            + "\"storeName\":\"一刻便利 南京西路店\",\"addr\":\"上海市静安区南京西路 1000 号\",\"latitude\":\"31.2304\",\"longtitude\":\"121.4597\","
            + "\"shopBeginTime\":\"07:00\",\"shopEndTime\":\"23:00\"}";

    @Before
    public void setUp() throws Exception {
        // The server is started and reset before every test, so each test begins from the seeded
        // data whatever an earlier test changed. NetworkConfig is set up after that, with the
        // application context, for the prd environment.
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
    }

    @After
    public void tearDown() {
        // Only the saved member is cleared here. Changes a test makes to StandInServer data last
        // until the reset in the next test's setUp.
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    /**
     * Polls condition until it returns true, and fails with AssertionError after about 10 seconds.
     * Between polls it runs everything queued on the main looper, so callbacks posted there by
     * responses and clicks get delivered. It then sleeps 10 ms so work on other threads can move
     * on. A condition that is already true returns at once without idling the looper, and a
     * condition that throws ends the wait with that exception.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** OnSingleClickListener 的所有实例共用一个时钟：任何一次点击后 500 ms 内的点击都被丢掉，所以先等过这段时间 */
    static void singleClick(View view) throws InterruptedException {
        Thread.sleep(510);
        // performClick runs the listener synchronously, but nothing queued on the main looper runs
        // here, so callers follow it with waitFor or next.
        view.performClick();
    }

    /** 种子会员登录，当前门店为 S001 */
    static Activity loggedInAtStore() {
        // A bare resumed Activity serves only as the caller whose started-activity queue next
        // inspects.
        Activity caller = Robolectric.setupActivity(Activity.class);
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        // Saved before any page is opened, so every page opened afterwards finds this member. The
        // token shows up again in the comment page body that QhHomeOrderTest checks.
        SpUserInfo.getInstance().saveUserInfo(caller, user);
        YkStoreUtil.saveStore(new Gson().fromJson(STORE, YkStoreEntity.class));
        return caller;
    }

    /** 购物车里放一行商品（购物车的替身记着的行），返回购物车结算交给确认订单的参数 */
    static String cartWith(String goodsId, int number) throws Exception {
        // The checked server-side line is what submission removes: the checkout test expects
        // cartLines to be empty afterwards.
        StandInServer.data().put("cartLines", new JSONArray().put(new JSONObject().put("goodsId", goodsId).put("storeCode", "S001")
                .put("goodsLineNbr", "1").put("goodsNumber", number).put("checked", true)));
        // The routing argument repeats the same goodsId, line number 1 and quantity, so both views
        // of the cart agree. Without qhCartGoodsBeanList the page closes itself, as
        // confirmOrderWithoutCartGoodsCloses shows.
        return new JSONObject().put("qhStoreInfoBean", new JSONObject(STORE)).put("qhCartGoodsBeanList", new JSONArray().put(new JSONObject()
                .put("goodsId", goodsId).put("goodsLineNbr", "1").put("goodsNumber", number).put("kdjmerchantID", "MS001").put("type", "25"))).toString();
    }

    /**
     * Finds the latest start of expected from `from` and builds that page from its Intent through
     * setup, so the page is created, started, resumed and visible. The looper is idled first so
     * that a start posted to the main thread gets recorded. Each getNextStartedActivity call
     * removes the intent it returns, so earlier starts of other classes are dropped. If nothing
     * matches, the assertion fails by comparing the class name with null.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        // 以 startActivityForResult 打开的页面（收银台）也在这个队列里，跳过之前打开的
        while (intent != null && !expected.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        assertEquals(expected.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** 从购物车结算打开确认订单，等计价和默认地址的配送范围回来 */
    static QhConfirmOrderActivity openConfirmOrder(Activity caller, String basket) throws Exception {
        QhRouter.navigate(caller, "/confirmOrder", basket);
        final QhConfirmOrderActivity confirm = next(caller, QhConfirmOrderActivity.class);
        final RecyclerView list = (RecyclerView) confirm.findViewById(R.id.recyclerview);
        // The RecyclerView binds rows only after measure and layout, so each poll lays it out at
        // 1080 × 6000, tall enough for the address and goods rows, before looking them up. A total
        // ending in 0.00 counts as not priced yet.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            TextView total = (TextView) confirm.findViewById(R.id.tv_order_total);
            TextView address = (TextView) list.findViewById(R.id.tv_user_address);
            return total.length() > 0 && !total.getText().toString().endsWith("0.00") && address != null && address.isShown();
        });
        return confirm;
    }

    /** 参数里没有购物车商品：确认订单直接关掉 */
    @Test
    public void confirmOrderWithoutCartGoodsCloses() throws Exception {
        Activity caller = loggedInAtStore();
        // Only the store bean is passed, and after setup the page is already finishing, so nothing
        // else about it is checked.
        QhRouter.navigate(caller, "/confirmOrder", new JSONObject().put("qhStoreInfoBean", new JSONObject(STORE)).toString());
        QhConfirmOrderActivity confirm = next(caller, QhConfirmOrderActivity.class);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void cartSettleOpensConfirmOrderThenCashierThenPayResult() throws Exception {
        Activity caller = loggedInAtStore();
        QhConfirmOrderActivity confirm = openConfirmOrder(caller, cartWith("G0003", 2));

        // 2 × 29.90，满 30 减 5，满 39 免运费；默认地址在门店配送范围内
        assertEquals("实付款：¥54.80", ((TextView) confirm.findViewById(R.id.tv_order_total)).getText().toString());
        RecyclerView list = (RecyclerView) confirm.findViewById(R.id.recyclerview);
        assertTrue(((TextView) list.findViewById(R.id.tv_user_address)).getText().toString().contains("南京西路 1000 号 5 楼"));
        assertEquals("阳光玫瑰葡萄 500g", ((TextView) list.findViewById(R.id.tv_goods_name)).getText().toString());

        // Starts-for-result recorded earlier are drained so that the peek below can only see what
        // the submit click starts.
        while (shadowOf(confirm).getNextStartedActivityForResult() != null) {
            // 之前打开的页面
        }
        singleClick(confirm.findViewById(R.id.tv_submit));
        // Submission is asynchronous, so the queue is polled until the cashier start appears.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult cashier = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(PCCashierActivity.class.getName(), cashier.intent.getComponent().getClassName());
        // The page hands the cashier request code 1025 and an amount of 54.80, which matches the
        // displayed total. merOrderNo is kept so the test can match the order and mark it paid.
        assertEquals(1025, cashier.requestCode);
        String payNo = cashier.intent.getStringExtra("merOrderNo");
        assertEquals("54.80", cashier.intent.getStringExtra("orderAmt"));

        // 订单已生成、待付款，商品离开了购物车
        JSONObject order = StandInServer.data().getJSONArray("orders").getJSONObject(StandInServer.data().getJSONArray("orders").length() - 1);
        assertEquals(payNo, order.getString("parentOrderNo"));
        assertEquals("1001", order.getString("orderStatus"));
        assertEquals(0, StandInServer.data().getJSONArray("cartLines").length());

        // 只有测试自己告诉支付服务订单已付；收银台带回支付结果
        CashierEndpoints.markPaid(payNo, "5480", "0006");
        Intent paid = new Intent().putExtra("PayStatue", "1").putExtra("payAmt", "54.8").putExtra("userPayType", "0006");
        // Delivers the cashier's reply to the confirm page with result code 20 and the extras
        // PayStatue 1, payAmt 54.8 and userPayType 0006. In response the page finishes and starts
        // the pay result page.
        shadowOf(confirm).receiveResult(cashier.intent, 20, paid);
        assertTrue(confirm.isFinishing());

        QhPaySuccessActivity result = next(confirm, QhPaySuccessActivity.class);
        TextView money = (TextView) result.findViewById(R.id.tv_pay_money);
        // The pay type label is set right after setup, but the amount line arrives later, so the
        // amount is polled.
        assertEquals("微信支付", ((TextView) result.findViewById(R.id.tv_pay_type)).getText().toString());
        waitFor(() -> money.getText().toString().equals("支付金额：¥ 54.80"));

        // 查看订单：订单详情里是刚付的这一单
        singleClick(result.findViewById(R.id.tv_go_order));
        QhOrderDetailActivity detail = next(result, QhOrderDetailActivity.class);
        ListView details = (ListView) detail.findViewById(R.id.order_details_content);
        waitFor(() -> details.getAdapter().getCount() > 0);
        // ListView creates its row views only during layout, so the list is laid out before a row
        // is searched.
        GoodsDetailTest.layout(details);
        assertEquals("阳光玫瑰葡萄 500g", ((TextView) details.findViewById(R.id.details_goods_name_tv)).getText().toString());
        // For this paid order two_btn is hidden, while for the unpaid O0001 in QhOrderDetailTest
        // the same button reads 立即付款.
        assertEquals(View.GONE, detail.findViewById(R.id.two_btn).getVisibility());
    }
}
