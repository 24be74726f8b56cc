/*
 * Drives the scan-and-buy flow end to end under Robolectric. A code typed in, or seen by the
 * camera, fills the cart; the cart dialog opens the confirm-order page; and submitting launches
 * the cashier. Each test then feeds back a payment result or inspects the order list, order code
 * and order detail. setUp resets StandInServer, logs in member 100001 and opens the scan page
 * through CC, so every test starts with a resumed scan page whose store name has loaded. The
 * helpers are layered: scanCode or cameraSees must run before openConfirmOrder, which submitOrder
 * calls in turn. Server effects are read straight from StandInServer.data(), mostly through
 * lastOrder, and UI rows are read only after forcing layout.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy;

import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhAddressListActivity;
import cn.com.ixrarex.bailianmobile.quickhome.fragment.QhTimelyDeliveryDialogFragment;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.activity.SCCodeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.activity.SCOrderListActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.activity.ScSuccessActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.confirmorder.ScConfirmOrderActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.orderdetail.ScOrderDetailActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.scancode.ScScanCodeActivity;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.ScConfirmOrderCouponsDialog;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.camera.CameraManager;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhConfirmOrderInputPwdDialog;

import com.amap.api.location.AMapLocationClient;
import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.cashier.activity.PCCashierActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import standin.CashierEndpoints;
import standin.StandInServer;

/**
 * 扫码购：扫到（或输入）的条码进购物车，去结算、下单、收银台支付、支付成功；订单在扫码购订单列表、订单码和订单详情里
 */
@RunWith(RobolectricTestRunner.class)
public class ScScanOrderTest {

    /**
     * Plain host activity that issues the CC calls. Its recorded started intents are how the scan
     * page, and in one test the order detail page, are obtained.
     */
    Activity caller;
    /**
     * Kept so a test can drive the scan page through pause, stop, restart and resume, as when the
     * user comes back to it.
     */
    ActivityController<ScScanCodeActivity> scanPage;
    ScScanCodeActivity scan;
    /**
     * Set by openConfirmOrder to the last confirm page opened; the rotation test needs this
     * controller to recreate that page.
     */
    ActivityController<ScConfirmOrderActivity> confirmPage;

    @Before
    public void setUp() throws Exception {
        // start comes before reset so the server exists before its data is restored; tests then
        // edit StandInServer.data() before any request reads it.
        StandInServer.start();
        StandInServer.reset();
        // Location is supplied through a JVM-wide system property, so tearDown must clear it; the
        // scan page resolves its store from it.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, ScScanCodeTest.AT_S001);
        // Without the camera permission the scan page would not reach the camera path that
        // cameraSees relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 手机静音：扫到时只振动，不放提示音
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        caller = Robolectric.setupActivity(Activity.class);
        // This member id recurs throughout: in the cart key "S001-100001", in the seeded coupon's
        // memberId and in the orders read back.
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(caller, user);
        // 首页等处经 CC 打开扫码购
        CC.obtainBuilder("QuickHomeScanCodeBuyComponent").setActionName("navigateScanCode").setContext(caller).build().call();
        // The CC call posts its work, so the main looper is idled before asking caller for the
        // activity it started. getNextStartedActivity also removes that intent from the queue.
        shadowOf(Looper.getMainLooper()).idle();
        scanPage = Robolectric.buildActivity(ScScanCodeActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        scan = scanPage.get();
        // Drains every start-for-result the scan page issued while opening. Later
        // peekNextStartedActivityForResult checks then see only intents caused by the test's own
        // taps.
        while (shadowOf(scan).getNextStartedActivityForResult() != null) {
            // 之前打开的页面
        }
        TextView store = scan.findViewById(R.id.tv_store_name);
        // Waiting for the resolved store name ensures the store request has returned before any
        // code is scanned.
        waitFor(() -> "一刻便利 南京西路店".equals(store.getText().toString()));
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
        // System properties live for the whole JVM, so both are cleared here. CODE_PROPERTY is
        // cleared again in case a test stopped inside cameraSees before clearing it.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        System.clearProperty(CameraManager.CODE_PROPERTY);
        // Removes the saved member so the next setUp saves it from scratch.
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    /**
     * Idles the main looper so any posted startActivity has run, then takes and removes the next
     * intent started by from. It checks that intent's target class and builds the activity through
     * setup (create, start, resume). If nothing was started the intent is null and the call throws
     * NullPointerException.
     */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Returns the most recently added order in the server's "orders" array. With an empty array
     * getJSONObject(-1) throws JSONException, so it must only follow a submitted order.
     */
    static JSONObject lastOrder() throws Exception {
        JSONArray orders = StandInServer.data().getJSONArray("orders");
        return orders.getJSONObject(orders.length() - 1);
    }

    /** 输入条码加入购物车 */
    void scanCode(String code) throws Exception {
        ScScanCodeTest.typeCode(scan, code);
        TextView num = scan.findViewById(R.id.tv_cart_num);
        // Only waits for the cart badge to become visible. It therefore returns at once when the
        // cart already had items, which is why a second scan of the same code waits for the count
        // instead.
        waitFor(() -> num.getVisibility() == View.VISIBLE);
    }

    /** 确认订单页提交订单，等收银台打开 */
    ShadowActivity.IntentForResult submitOrder(ScConfirmOrderActivity[] confirmOut) throws Exception {
        ScConfirmOrderActivity confirm = openConfirmOrder();
        // 29.90 is one unit of 869000000003, so callers must have exactly one such item in the
        // cart.
        assertEquals("应付： ¥ 29.90", ((TextView) confirm.findViewById(R.id.tv_deal_with)).getText().toString());
        ScScanCodeTest.tap(confirm.findViewById(R.id.tv_confirm_order));
        // peek leaves the intent queued; getNextStartedActivityForResult then takes it and returns
        // it together with its request code.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        // The confirm page goes back through a one-element array because the method already
        // returns the cashier intent; the payment test later delivers the cashier result to it.
        confirmOut[0] = confirm;
        return shadowOf(confirm).getNextStartedActivityForResult();
    }

    /** 购物车弹窗去结算，打开确认订单 */
    ScConfirmOrderActivity openConfirmOrder() throws Exception {
        // Tapping the cart bar opens the cart dialog; idling lets its fragment transaction commit.
        ScScanCodeTest.tap(scan.findViewById(R.id.rl_cart));
        shadowOf(Looper.getMainLooper()).idle();
        // The cart dialog is found as the first child fragment of the first fragment on the scan
        // page, so this lookup depends on that nesting and order.
        View settle = scan.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.go_confirm_order);
        ScScanCodeTest.tap(settle);
        waitFor(() -> shadowOf(scan).peekNextStartedActivityForResult() != null);
        // Taking the intent removes it from the scan page's queue, so a later order flow on the
        // same scan page waits for a fresh one.
        Intent intent = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(ScConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        // Built by hand from the scan page's intent, since Robolectric only records the start; the
        // controller is kept in confirmPage.
        confirmPage = Robolectric.buildActivity(ScConfirmOrderActivity.class, intent).setup();
        return confirmPage.get();
    }

    /** 相机（替身）对着条码：解出的条码经 CC quickhome.handleScanCodeResult 交给扫码页 */
    void cameraSees(String code) throws Exception {
        // The property is set before surfaceCreated is called by hand on the preview holder, which
        // starts the camera path.
        System.setProperty(CameraManager.CODE_PROPERTY, code);
        SurfaceView preview = scan.findViewById(R.id.preview_view);
        scan.surfaceCreated(preview.getHolder());
        TextView num = scan.findViewById(R.id.tv_cart_num);
        // Like scanCode, this waits only for the badge to appear, so it suits a first scan into an
        // empty cart.
        waitFor(() -> num.getVisibility() == View.VISIBLE);
        // 加购后扫码页接着扫：相机移开
        System.clearProperty(CameraManager.CODE_PROPERTY);
    }

    @Test
    public void scannedCodeBecomesAnOrderPaidAtTheCashierThenShowsItsSuccessPage() throws Exception {
        // The only test that scans through the camera path rather than by typing.
        cameraSees("869000000003");
        assertEquals("1", ((TextView) scan.findViewById(R.id.tv_cart_num)).getText().toString());
        ScConfirmOrderActivity[] confirm = new ScConfirmOrderActivity[1];
        ShadowActivity.IntentForResult cashier = submitOrder(confirm);
        assertEquals(PCCashierActivity.class.getName(), cashier.intent.getComponent().getClassName());
        // The cashier's request code is checked as a fixed value. receiveResult later matches
        // cashier.intent to route the result back to that same request.
        assertEquals(0x1701, cashier.requestCode);
        String payNo = cashier.intent.getStringExtra("merOrderNo");
        // orderAmt is a two-decimal string: one item at 29.90, no discount.
        assertEquals("29.90", cashier.intent.getStringExtra("orderAmt"));
        // 待付款的扫码购订单，购物车已清空
        JSONObject order = lastOrder();
        // The cashier's merOrderNo is the order's parentOrderNo, not its orderNo; the detail tests
        // read orderNo separately.
        assertEquals(payNo, order.getString("parentOrderNo"));
        assertEquals("1001", order.getString("orderStatus"));
        // The submitted line was removed from the server cart kept under store S001 and member
        // 100001.
        assertEquals(0, StandInServer.data().getJSONObject("scanCarts").getJSONObject("S001-100001").getJSONArray("lines").length());

        // 只有测试自己告诉支付服务订单已付；收银台带回支付结果
        CashierEndpoints.markPaid(payNo, "2990", "0006");
        // payAmt arrives as "29.9" with one decimal, and the success page must show it as "29.90".
        Intent paid = new Intent().putExtra("PayStatue", "1").putExtra("payAmt", "29.9").putExtra("userPayType", "0006");
        // receiveResult finds the pending request by cashier.intent and delivers result code 0x14
        // with the paid extras to the confirm page.
        shadowOf(confirm[0]).receiveResult(cashier.intent, 0x14, paid);
        // After a paid result the confirm page finishes itself and starts the success page, which
        // next then reads.
        assertTrue(confirm[0].isFinishing());
        ScSuccessActivity success = next(confirm[0], ScSuccessActivity.class);
        assertEquals("29.90", ((TextView) success.findViewById(R.id.tv_money)).getText().toString());
        assertEquals("微信支付", ((TextView) success.findViewById(R.id.tv_pay_type)).getText().toString());
    }

    /** 确认订单选一张领到的券，应付与收银台的金额都减去券面 */
    @Test
    public void chosenCouponLowersWhatTheOrderAsks() throws Exception {
        // Seeds coupon C001 as already taken by member 100001 before any request, so the confirm
        // page finds exactly one usable coupon.
        StandInServer.data().put("takenCoupons", new JSONArray().put(new JSONObject().put("couponTemplateId", "C001").put("memberId", "100001")));
        scanCode("869000000003");
        // scanCode cannot be reused for this second scan because the badge is already visible, so
        // the wait below checks for the count "2".
        ScScanCodeTest.typeCode(scan, "869000000003");
        TextView num = scan.findViewById(R.id.tv_cart_num);
        waitFor(() -> "2".equals(num.getText().toString()));
        ScConfirmOrderActivity confirm = openConfirmOrder();
        TextView pay = confirm.findViewById(R.id.tv_deal_with);
        // 2 × 29.90 = 59.80 before the coupon.
        assertEquals("应付： ¥ 59.80", pay.getText().toString());
        RecyclerView rows = confirm.findViewById(R.id.list);
        waitFor(() -> {
            // Layout is redone on every check because the coupon row is bound only after the
            // coupon query answers.
            layout(rows);
            TextView coupon = rows.findViewById(R.id.tv_coupon);
            return coupon != null && "有1张优惠券可用".equals(coupon.getText().toString());
        });
        rows.findViewById(R.id.rl_coupon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScConfirmOrderCouponsDialog coupons = (ScConfirmOrderCouponsDialog) confirm.getSupportFragmentManager()
                .findFragmentByTag(ScConfirmOrderCouponsDialog.class.getSimpleName());
        RecyclerView list = coupons.getView().findViewById(R.id.recyclerview);
        layout(list);
        // Keeps a reference to the first entry. The wait below ends when the list holds a new
        // object, not when fields of the old one change.
        Object before = coupons.getCouponList().get(0);
        list.findViewById(R.id.rl_coupon_item).performClick();
        // 勾选后重新查到的可用券
        waitFor(() -> coupons.getCouponList().get(0) != before);
        coupons.getView().findViewById(R.id.tv_coupon_confirm).performClick();
        // 59.80 minus the coupon gives 49.80, so the coupon takes 10.00 off here.
        waitFor(() -> "应付： ¥ 49.80".equals(pay.getText().toString()));

        ScScanCodeTest.tap(confirm.findViewById(R.id.tv_confirm_order));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        // The cashier asks for the discounted amount, not the 59.80 total.
        assertEquals("49.80", shadowOf(confirm).getNextStartedActivityForResult().intent.getStringExtra("orderAmt"));
    }

    /** 打开配送：默认收货地址在门店范围内，加上运费（不满 39 元收 5 元）与配送时间，下单为配送订单 */
    @Test
    public void deliveryAddsFreightAndTheDefaultAddressToTheOrder() throws Exception {
        scanCode("869000000003");
        ScConfirmOrderActivity confirm = openConfirmOrder();
        TextView pay = confirm.findViewById(R.id.tv_deal_with);
        RecyclerView rows = confirm.findViewById(R.id.list);
        layout(rows);
        // Tapping the delivery switch's click delegate turns delivery on. The wait then needs both
        // the recalculated amount and the first time slot.
        ScScanCodeTest.tap(rows.findViewById(R.id.v_click_delegate));
        waitFor(() -> {
            layout(rows);
            TextView time = rows.findViewById(R.id.tv_delivery_time);
            // 29.90 is under 39, so 5.00 freight is added: 29.90 + 5.00 = 34.90.
            return "应付： ¥ 34.90".equals(pay.getText().toString()) && time.getText().toString().startsWith("配送时间：今天 09:00-11:00");
        });
        assertEquals("配送费：5.00元", ((TextView) rows.findViewById(R.id.tv_delivery_money)).getText().toString());
        // 配送时间弹框里选今天 11:00-13:00
        ScScanCodeTest.tap(rows.findViewById(R.id.rl_delivery_time));
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment times = (DialogFragment) confirm.getSupportFragmentManager()
                .findFragmentByTag(QhTimelyDeliveryDialogFragment.class.getSimpleName());
        RecyclerView periods = times.getView().findViewById(R.id.rv_period);
        layout(periods);
        // Child 1 is the second period row; the layout just above is what makes it exist.
        periods.getChildAt(1).performClick();
        // 换了时间的一行重新绑定（动画过后只剩新的一行）
        waitFor(() -> {
            // Each check advances the clock 500 ms before reading the text.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            layout(rows);
            return "配送时间：今天 11:00-13:00".equals(((TextView) rows.findViewById(R.id.tv_delivery_time)).getText().toString());
        });

        ScScanCodeTest.tap(confirm.findViewById(R.id.tv_confirm_order));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        assertEquals("34.90", shadowOf(confirm).getNextStartedActivityForResult().intent.getStringExtra("orderAmt"));
        JSONObject order = lastOrder();
        // The saved order records delivery: sendTypeSid "1", the 5.00 freight, the default
        // address's receiver and the chosen slot's start time.
        assertEquals("1", order.getString("sendTypeSid"));
        assertEquals("5.00", order.getString("sendCost"));
        assertEquals("张一刻", order.getString("receptName"));
        assertEquals("11:00", order.getString("sendStartTime"));

        // 付款后订单列表的配送详情：预计送达为选的日期与时段
        CashierEndpoints.markPaid(order.getString("parentOrderNo"), "3490", "0006");
        // Opened after markPaid, so the row offers the delivery detail entry tapped next.
        SCOrderListActivity list = openOrderList();
        ScScanCodeTest.tap(list.findViewById(R.id.swipe_target).findViewById(R.id.tv_delivery_detail));
        RecyclerView detail = next(list, ScOrderDetailActivity.class).findViewById(R.id.recyclerview);
        // Today's date, formatted yyyy-MM-dd in the default time zone; the detail line joins it to
        // the slot with two spaces.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        waitFor(() -> {
            layout(detail);
            TextView time = detail.findViewById(R.id.tv_delivery_time);
            return time != null && ("预计送达时间：" + today + "  11:00-13:00").equals(time.getText().toString());
        });
    }

    /** 配送时间弹框开着时转屏：重建的确认订单照常显示，没有配送时段数据的弹框不再出现 */
    @Test
    public void deliveryTimeDialogOpenWhenTheScreenTurnsLeavesTheOrderUsable() throws Exception {
        scanCode("869000000003");
        ScConfirmOrderActivity confirm = openConfirmOrder();
        RecyclerView rows = confirm.findViewById(R.id.list);
        layout(rows);
        // Only the prefix "配送时间：今天" is awaited, since the slot itself is not checked here.
        ScScanCodeTest.tap(rows.findViewById(R.id.v_click_delegate));
        waitFor(() -> {
            layout(rows);
            TextView time = rows.findViewById(R.id.tv_delivery_time);
            return time != null && time.getText().toString().startsWith("配送时间：今天");
        });
        ScScanCodeTest.tap(rows.findViewById(R.id.rl_delivery_time));
        shadowOf(Looper.getMainLooper()).idle();
        String tag = QhTimelyDeliveryDialogFragment.class.getSimpleName();
        // The time dialog must be showing before recreate for the check below to mean anything.
        assertTrue(confirm.getSupportFragmentManager().findFragmentByTag(tag) != null);

        // recreate destroys and rebuilds the activity as a configuration change does.
        // confirmPage.get() afterwards returns the new instance, not confirm.
        confirmPage.recreate();
        // Lets the rebuilt page's requests finish before its views are checked.
        StandInServer.settle();
        ScConfirmOrderActivity turned = confirmPage.get();
        assertTrue(turned.getSupportFragmentManager().findFragmentByTag(tag) == null);
        assertTrue(((TextView) turned.findViewById(R.id.tv_deal_with)).getText().toString().startsWith("应付："));
    }

    /** 门店当天没有配送时段了：打开配送照样加上运费 */
    @Test
    public void deliveryWithoutTimeSlotsStillAddsFreight() throws Exception {
        // Empties the store's slot list before the confirm page loads it.
        StandInServer.data().getJSONObject("orderRules").put("deliverySlots", new JSONArray());
        scanCode("869000000003");
        ScConfirmOrderActivity confirm = openConfirmOrder();
        TextView pay = confirm.findViewById(R.id.tv_deal_with);
        RecyclerView rows = confirm.findViewById(R.id.list);
        layout(rows);
        ScScanCodeTest.tap(rows.findViewById(R.id.v_click_delegate));
        // Freight is still added without any time slot: 29.90 + 5.00 = 34.90.
        waitFor(() -> "应付： ¥ 34.90".equals(pay.getText().toString()));
        // Settling before layout lets late responses rebind the delivery row before it is read.
        StandInServer.settle();
        layout(rows);
        assertEquals("配送费：5.00元", ((TextView) rows.findViewById(R.id.tv_delivery_money)).getText().toString());
    }

    /** 配送地址换成收货地址列表里选的另一条（门店范围按首页的当前门店查），运费按它重新查，订单送到那里 */
    @Test
    public void addressChosenOnTheListReplacesTheDefault() throws Exception {
        // Saves S001 as the home page's current store, which the range check for the chosen
        // address uses.
        YkStoreUtil.saveStore(new Gson().fromJson("{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"bizId\":\"2010\"}", YkStoreEntity.class));
        scanCode("869000000003");
        ScConfirmOrderActivity confirm = openConfirmOrder();
        RecyclerView rows = confirm.findViewById(R.id.list);
        layout(rows);
        ScScanCodeTest.tap(rows.findViewById(R.id.v_click_delegate));
        waitFor(() -> {
            layout(rows);
            TextView address = rows.findViewById(R.id.tv_delivery_address);
            return address != null && address.getText().toString().contains("南京西路");
        });
        // The address row starts the address list for a result; its request code is checked as a
        // fixed value.
        ScScanCodeTest.tap(rows.findViewById(R.id.rl_delivery_address));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult opened = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(5890, opened.requestCode);
        // Built by hand from the recorded intent, since Robolectric only records the start.
        QhAddressListActivity list = Robolectric.buildActivity(QhAddressListActivity.class, opened.intent).setup().get();
        RecyclerView addresses = list.findViewById(R.id.rv_address_list);
        waitFor(() -> {
            layout(addresses);
            // Two saved addresses: the default one and the one chosen next.
            return addresses.getChildCount() == 2;
        });
        // Index 1 is the second address, not the default.
        ScScanCodeTest.tap(addresses.getChildAt(1).findViewById(R.id.ll_addr));
        waitFor(list::isFinishing);
        // Robolectric does not pass results between separately built activities, so the list's
        // result code and intent are handed to the confirm page by hand.
        shadowOf(confirm).receiveResult(opened.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());

        TextView pay = confirm.findViewById(R.id.tv_deal_with);
        // Needs both the new address text and the recalculated amount, since freight is queried
        // again for the new address; 34.90 means freight stayed 5.00.
        waitFor(() -> {
            layout(rows);
            return ((TextView) rows.findViewById(R.id.tv_delivery_address)).getText().toString().contains("肇嘉浜路 1111 号")
                    && "应付： ¥ 34.90".equals(pay.getText().toString());
        });
        ScScanCodeTest.tap(confirm.findViewById(R.id.tv_confirm_order));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        // Receiver of the chosen address, not of the default.
        assertEquals("李一刻", lastOrder().getString("receptName"));
    }

    /** 积分抵扣：输入支付密码后下单，收银台只收余下的钱，会员的积分扣掉 */
    @Test
    public void pointsDeductionAsksThePayPasswordAndLowersWhatTheCashierAsks() throws Exception {
        scanCode("869000000003");
        ScConfirmOrderActivity confirm = openConfirmOrder();
        TextView pay = confirm.findViewById(R.id.tv_deal_with);
        RecyclerView rows = confirm.findViewById(R.id.list);
        // The row shows the member's 1200 points once the points query answers.
        waitFor(() -> {
            layout(rows);
            TextView points = rows.findViewById(R.id.tv_integral);
            return points != null && "1200积分".equals(points.getText().toString());
        });
        // Turning on the deduction takes 1200 points as 12.00: 29.90 − 12.00 = 17.90. The amount
        // is asserted right away, with no wait.
        rows.findViewById(R.id.rl_integral).performClick();
        assertEquals("应付： ¥ 17.90", pay.getText().toString());

        ScScanCodeTest.tap(confirm.findViewById(R.id.tv_confirm_order));
        // With points on, submitting first shows the pay-password dialog instead of going to the
        // cashier.
        waitFor(() -> confirm.getSupportFragmentManager().findFragmentByTag(QhConfirmOrderInputPwdDialog.class.getSimpleName()) != null);
        View dialog = confirm.getSupportFragmentManager().findFragmentByTag(QhConfirmOrderInputPwdDialog.class.getSimpleName()).getView();
        ((TextView) dialog.findViewById(R.id.et_pwd)).setText("123456");
        // The order is placed only after the password is confirmed; only then is the cashier
        // started.
        ScScanCodeTest.tap(dialog.findViewById(R.id.tv_ok));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        assertEquals("17.90", shadowOf(confirm).getNextStartedActivityForResult().intent.getStringExtra("orderAmt"));
        // All 1200 points are spent, and the order's first pay entry records them as 12.00.
        assertEquals(0, StandInServer.data().getJSONObject("member").getInt("point"));
        assertEquals("12.00", lastOrder().getJSONArray("orderPayList").getJSONObject(0).getString("payAmount"));
        // 订单列表：商品总额与积分抵的优惠
        View order = openOrderList().findViewById(R.id.swipe_target);
        // The list shows the 29.90 goods total before deduction, with the 12.00 points as the
        // discount.
        assertEquals("商品总额：29.90", ((TextView) order.findViewById(R.id.total_commodity)).getText().toString());
        assertEquals("优惠总额：-¥12.00", ((TextView) order.findViewById(R.id.total_discount)).getText().toString());
    }

    /** 一单选的购物袋不带到下一单：下了单回到扫码页，下一个购物车像新的一样没选购物袋 */
    @Test
    public void bagsChosenForOneOrderAreNotChargedAgain() throws Exception {
        scanCode("869000000003");
        ScScanCodeTest.tap(scan.findViewById(R.id.rl_cart));
        shadowOf(Looper.getMainLooper()).idle();
        // Same fragment path openConfirmOrder uses to reach the cart dialog.
        DialogFragment cart = (DialogFragment) scan.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().get(0);
        RecyclerView list = cart.getView().findViewById(R.id.list);
        layout(list);
        // Opens the bag section; layout runs again so its new rows, including the plus button,
        // exist.
        list.findViewById(R.id.tv_open).performClick();
        layout(list);
        // Adds one bag. The amount below shows it costs 0.20: 29.90 + 0.20 = 30.10.
        list.findViewById(R.id.btn_plus_small).performClick();
        // Dismissed first so openConfirmOrder reopens the cart dialog and finds its fragment at
        // index 0 again.
        cart.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        ScConfirmOrderActivity confirm = openConfirmOrder();
        assertEquals("应付： ¥ 30.10", ((TextView) confirm.findViewById(R.id.tv_deal_with)).getText().toString());
        ScScanCodeTest.tap(confirm.findViewById(R.id.tv_confirm_order));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        // The cashier launch is consumed, and no payment result is delivered in this test.
        shadowOf(confirm).getNextStartedActivityForResult();
        // Two detail lines: the scanned item and the bag.
        assertEquals(2, lastOrder().getJSONArray("orderDetailList").length());

        // 付款后回到扫码页，再扫一件
        scanPage.pause().stop().restart().resume();
        StandInServer.settle();
        // The new cart starts empty, so scanCode's visibility wait still works for this item.
        scanCode("869000000003");
        // submitOrder asserts 29.90, so the bag's 0.20 was not charged again.
        submitOrder(new ScConfirmOrderActivity[1]);
        // One detail line: the bag did not carry into the new order.
        assertEquals(1, lastOrder().getJSONArray("orderDetailList").length());
    }

    /**
     * Measures and lays out the view at exactly 1080×6000 px. Otherwise Robolectric views stay at
     * zero size, a RecyclerView binds no rows, and findViewById on it returns null. The tall
     * height lets several rows be bound at once.
     */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** 扫码页的订单入口打开扫码购订单列表 */
    SCOrderListActivity openOrderList() throws Exception {
        ScScanCodeTest.tap(scan.findViewById(R.id.tv_order_list));
        // next consumes the list intent from the scan page and checks that it targets
        // SCOrderListActivity.
        SCOrderListActivity list = next(scan, SCOrderListActivity.class);
        RecyclerView orders = list.findViewById(R.id.swipe_target);
        waitFor(() -> {
            orders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            orders.layout(0, 0, 1080, 6000);
            // Ends once the adapter is set and at least one order row with its state view is
            // bound.
            return orders.getAdapter() != null && orders.findViewById(R.id.state) != null;
        });
        return list;
    }

    @Test
    public void paidOrderShowsInTheOrderListWithItsCodeAndDetail() throws Exception {
        scanCode("869000000003");
        ShadowActivity.IntentForResult cashier = submitOrder(new ScConfirmOrderActivity[1]);
        // Amount given as "2990" for the 29.90 order, the same pattern as "3490" for 34.90.
        CashierEndpoints.markPaid(cashier.intent.getStringExtra("merOrderNo"), "2990", "0006");

        SCOrderListActivity list = openOrderList();
        RecyclerView orders = list.findViewById(R.id.swipe_target);
        // Checks the paid order's first row, with the store's name.
        assertEquals("待校验", ((TextView) orders.findViewById(R.id.state)).getText().toString());
        assertEquals("一刻便利 南京西路店", ((TextView) orders.findViewById(R.id.name)).getText().toString());
        // 订单码：门店核销时出示
        ScScanCodeTest.tap(orders.findViewById(R.id.er_code));
        SCCodeActivity code = next(list, SCCodeActivity.class);
        // The order code page opens from the row's code icon; its number contains "SC".
        assertTrue(((TextView) code.findViewById(R.id.tv_order_no)).getText().toString().contains("SC"));

        // 订单详情（配送信息）经 CC 打开
        String orderNo = lastOrder().getString("orderNo");
        CC.obtainBuilder("QuickHomeScanCodeBuyComponent").setActionName("navigateOrderDetail").setContext(list)
                .addParam("orderNo", orderNo).build().call();
        // The CC action starts the detail page from list, so next reads list's started intent.
        ScOrderDetailActivity detail = next(list, ScOrderDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.recyclerview);
        waitFor(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 6000);
            // Waits for the package info row, which is bound after the detail query answers.
            return rows.findViewById(R.id.tv_package_info) != null;
        });
        assertTrue(((TextView) rows.findViewById(R.id.tv_order_no)).getText().toString().contains(orderNo));
    }

    /** 订单详情还没查回来就离开，再回到这页：重新查，配送信息照样显示 */
    @Test
    public void orderDetailLeftWhileLoadingShowsOnReturn() throws Exception {
        scanCode("869000000003");
        // The order stays unpaid; only the detail query matters here.
        submitOrder(new ScConfirmOrderActivity[1]);
        String orderNo = lastOrder().getString("orderNo");
        // Started from caller this time, so the intent is read from caller below.
        CC.obtainBuilder("QuickHomeScanCodeBuyComponent").setActionName("navigateOrderDetail").setContext(caller)
                .addParam("orderNo", orderNo).build().call();
        shadowOf(Looper.getMainLooper()).idle();
        ActivityController<ScOrderDetailActivity> page;
        // 替身答得慢：查询还在路上时用户就离开了
        synchronized (StandInServer.class) {
            page = Robolectric.buildActivity(ScOrderDetailActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
            page.pause().stop();
        }
        // After the block, settle lets the delayed answer arrive while the page is stopped.
        StandInServer.settle();
        // Returning to the page; the wait below shows that it queries again and binds the detail.
        page.restart().resume();
        RecyclerView rows = page.get().findViewById(R.id.recyclerview);
        waitFor(() -> {
            layout(rows);
            return rows.findViewById(R.id.tv_order_no) != null;
        });
        assertTrue(((TextView) rows.findViewById(R.id.tv_order_no)).getText().toString().contains(orderNo));
    }

    @Test
    public void unpaidOrderIsCancelledFromTheOrderList() throws Exception {
        scanCode("869000000003");
        submitOrder(new ScConfirmOrderActivity[1]);
        SCOrderListActivity list = openOrderList();
        RecyclerView orders = list.findViewById(R.id.swipe_target);
        ScScanCodeTest.tap(orders.findViewById(R.id.cancel));
        // The cancel tap shows an AlertDialog, and its reasons RadioGroup is found by searching
        // the decor view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup reasons = first(dialog.getWindow().getDecorView(), RadioGroup.class);
        // The second reason is chosen by index; the positive button then submits the cancellation.
        reasons.getChildAt(1).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONObject order = lastOrder();
        // order is the object already read from the server data, and the wait watches its
        // orderStatus change.
        waitFor(() -> "1029".equals(order.getString("orderStatus")));
        // 取消的回复到了之后，列表隔 200 ms 刷新
        waitFor(() -> {
            // Each check advances the clock 50 ms, so about four checks cover the 200 ms refresh
            // delay.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return "已取消".equals(((TextView) orders.findViewById(R.id.state)).getText().toString());
        });
    }

    /**
     * Depth-first search in child order that checks a view before its children. It returns the
     * view itself if it matches, else the first matching descendant, or null when none exists.
     */
    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
