/*
 * Opens the cashier the way a confirm-order caller does, through the CC component
 * "BLCashierComponent" and its "actionCashier" action. The tests check the pay-method floors and
 * amounts, the hand-offs to web pages, and the result the cashier sends back to its caller. The
 * static helpers waitFor, openCashier, openMore, floor and hasFloor are shared with CardPayTest.
 * Floors load asynchronously, so openCashier polls until they arrive and then measures and lays
 * out the list by hand, because floor can only find rows that exist as laid-out children. An order
 * counts as paid only after the test calls CashierEndpoints.markPaid.
 */
package com.ixrarex.bailianmobile.component.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbiz.sp.SpUtil;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.bailianmobile.component.cashier.activity.PCCashierActivity;
import com.ixrarex.bailianmobile.component.cashier.activity.PCSafepassWebActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.CashierEndpoints;
import standin.StandInServer;

/**
 * The cashier as confirm order starts it (CC BLCashierComponent.actionCashier): pay-method floors and
 * amounts from the stand-in, the hand-offs that leave the order unpaid, and the result back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    /**
     * Sent as merOrderNo. The same value must later appear in the bank page token and is passed to
     * markPaid.
     */
    private static final String ORDER = "PAY20260101001";

    /**
     * A plain activity serves as the CC context, so the cashier start is recorded on its shadow.
     */
    private Activity caller;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        caller = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Polls every 10 ms for at most 10 s and fails with an AssertionError on timeout. The
     * condition is tested first, so one that already holds returns without running the looper.
     */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            // Runs callbacks posted to the main looper, such as network replies and clicks handled
            // later; without this they would not run while the test thread sits in this loop.
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** 收银台：确认订单的参数经 CC 交给收银台，收银台按订单状态与支付方式显示 */
    static PCCashierActivity openCashier(Activity caller, String amount) throws Exception {
        // tranDate and tranTime come from the current clock, formatted as yyyyMMdd and HHmmss.
        Date now = new Date();
        // orderAmt and discountAmt both get the same amount, and that amount decides which
        // installment floors appear.
        JSONObject params = new JSONObject().put("merId", "YOUR_MERCHANT_ID").put("memberId", "100001").put("merOrderNo", ORDER)
                .put("CommodityMsg", "逸刻商品").put("tranDate", new SimpleDateFormat("yyyyMMdd").format(now))
                .put("tranTime", new SimpleDateFormat("HHmmss").format(now)).put("orderExpiryEndTime", "30")
                .put("orderAmt", amount).put("discountAmt", amount).put("marAfterUrl", "https://oms.example/notify");
        // The requestCode 1025 given here must come back on the intent the component starts.
        CCResult result = CC.obtainBuilder("BLCashierComponent").setContext(caller).setActionName("actionCashier")
                .setParams(new JSONObject().put("requestCode", 1025).put("params", params)).build().call();
        assertTrue(result.isSuccess());
        // The component starts the cashier from the caller, and the cashier is then built from
        // that recorded intent.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(1025, started.requestCode);
        final PCCashierActivity cashier = Robolectric.buildActivity(PCCashierActivity.class, started.intent).setup().get();
        final RecyclerView floors = (RecyclerView) cashier.findViewById(R.id.pc_pay_content);
        final TextView needPay = (TextView) cashier.findViewById(R.id.ready_pay);
        // Both conditions are needed: the floors list and the amount text are filled by separate
        // steps.
        waitFor(() -> floors.getAdapter() != null && needPay.length() > 0);
        // A fixed 1080×5000 size keeps every floor on screen as a child; with a smaller height,
        // rows off screen would not exist and floor would miss them.
        floors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        floors.layout(0, 0, 1080, 5000);
        return cashier;
    }

    /** 展开"更多支付方式" */
    static void openMore(PCCashierActivity cashier) {
        // Clicks the "更多支付方式" row and lays the list out again so that the newly added rows become
        // children; fails if that row is absent.
        RecyclerView floors = (RecyclerView) cashier.findViewById(R.id.pc_pay_content);
        for (int i = 0; i < floors.getChildCount(); i++) {
            View child = floors.getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText().toString().startsWith("更多支付方式")) {
                child.performClick();
                floors.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
                floors.layout(0, 0, 1080, 5000);
                return;
            }
        }
        throw new AssertionError("no more methods");
    }

    /**
     * Turns the AssertionError from floor into false, so absence can be asserted.
     */
    static boolean hasFloor(PCCashierActivity cashier, String name) {
        try {
            floor(cashier, name);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Searches only laid-out children for an exact pay_name match. Rows without a pay_name view,
     * such as the more row, are skipped.
     */
    static View floor(PCCashierActivity cashier, String name) {
        RecyclerView floors = (RecyclerView) cashier.findViewById(R.id.pc_pay_content);
        for (int i = 0; i < floors.getChildCount(); i++) {
            View child = floors.getChildAt(i);
            TextView payName = (TextView) child.findViewById(R.id.pay_name);
            // contentEquals compares against any CharSequence, so the label matches even if it is
            // not a plain String.
            if (payName != null && name.contentEquals(payName.getText())) {
                return child;
            }
        }
        throw new AssertionError("no floor " + name);
    }

    @Test
    public void cashierShowsFloorsAndLeavingReturnsCancelToCaller() throws Exception {
        PCCashierActivity cashier = openCashier(caller, "128.50");

        // The cashier shows the amount with a ¥ prefix.
        assertEquals("¥128.50", ((TextView) cashier.findViewById(R.id.ready_pay)).getText().toString());
        floor(cashier, "微信支付");
        floor(cashier, "会员卡支付");

        // Back does not leave at once; it opens a dialog warning that the order will be cancelled,
        // and only the positive button finishes.
        cashier.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("内未完成支付将会被取消"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(cashier.isFinishing());
        // Result code 20 is used for cancel and for paid alike; the outcome lies in the PayStatue
        // extra, which is "2" here and "1" in the paid test.
        assertEquals(20, shadowOf(cashier).getResultCode());
        assertEquals("2", shadowOf(cashier).getResultIntent().getStringExtra("PayStatue"));
    }

    @Test
    public void okPayHandsOffToWebPageAndOnlyAPaidOrderReturnsSuccess() throws Exception {
        PCCashierActivity cashier = openCashier(caller, "128.50");

        floor(cashier, "OK支付").performClick();
        // The OK floor reaches the server before it starts the web page, hence the wait.
        waitFor(() -> shadowOf(cashier).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult web = shadowOf(cashier).getNextStartedActivityForResult();
        assertEquals(PCSafepassWebActivity.class.getName(), web.intent.getComponent().getClassName());
        assertTrue(web.intent.getStringExtra("url").endsWith("/gateway/page.htm"));
        assertEquals("blmodule://talnoNor/cashier", web.intent.getStringExtra("pageReturnUrl"));

        // 网页返回，订单仍未支付：收银台留下
        shadowOf(cashier).receiveResult(web.intent, 500, new Intent());
        // The pause and idle give the status query after the page returns time to finish; the
        // order is still unpaid, so the cashier stays.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(cashier.isFinishing());

        // 只有测试自己告诉支付服务订单已付
        CashierEndpoints.markPaid(ORDER, "12850", "0043");
        // Once the order is marked paid, the same return makes the query find it paid and the
        // cashier finishes.
        shadowOf(cashier).receiveResult(web.intent, 500, new Intent());
        waitFor(cashier::isFinishing);
        Intent result = shadowOf(cashier).getResultIntent();
        assertEquals(20, shadowOf(cashier).getResultCode());
        assertEquals("1", result.getStringExtra("PayStatue"));
        // markPaid was given 12850, which comes back as 128.5 (12850 / 100, printed without a
        // trailing zero); "0043" passes through unchanged as userPayType.
        assertEquals("128.5", result.getStringExtra("payAmt"));
        assertEquals("0043", result.getStringExtra("userPayType"));
    }

    @Test
    public void wechatAlipayAndUnionPayAnswerUnpaid() throws Exception {
        PCCashierActivity cashier = openCashier(caller, "60.00");

        // These three floors are clicked in a row; none of them finishes the cashier or shows a
        // toast.
        floor(cashier, "微信支付").performClick();
        floor(cashier, "支付宝").performClick();
        floor(cashier, "云闪付").performClick();
        // A fixed pause, because the test expects nothing to happen and so has no condition to
        // poll.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(cashier.isFinishing());
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void installmentsFollowTheAmountAndAbcInstallmentsHandOffToTheBankPage() throws Exception {
        // At 60.00 the more list holds the bank quick-pay floor but neither installment floor.
        PCCashierActivity small = openCashier(caller, "60.00");
        openMore(small);
        assertTrue(hasFloor(small, "农行快e付"));
        assertFalse(hasFloor(small, "花呗分期") || hasFloor(small, "农行分期"));

        // At 30000.00 only the first installment floor appears and the bank one does not.
        PCCashierActivity large = openCashier(caller, "30000.00");
        openMore(large);
        assertTrue(hasFloor(large, "花呗分期"));
        assertFalse(hasFloor(large, "农行分期"));

        // At 600.00 the bank installment floor is present, and tapping it opens a popup instead of
        // a page.
        PCCashierActivity cashier = openCashier(caller, "600.00");
        openMore(cashier);
        floor(cashier, "农行分期").performClick();
        waitFor(() -> latestPopup() != null);
        PopupWindow popup = latestPopup();
        assertEquals("农行分期", ((TextView) popup.getContentView().findViewById(R.id.title)).getText().toString());
        RecyclerView periods = (RecyclerView) popup.getContentView().findViewById(R.id.rv_installment);
        // The popup offers three installment periods.
        assertEquals(3, periods.getAdapter().getItemCount());

        popup.getContentView().findViewById(R.id.tv_confirm_pay).performClick();
        waitFor(() -> shadowOf(cashier).peekNextStartedActivityForResult() != null);
        Intent web = shadowOf(cashier).getNextStartedActivityForResult().intent;
        assertEquals("农行分期", web.getStringExtra("title_font"));
        // The bank page URL carries a token made of "ABC" followed by ORDER.
        assertTrue(web.getStringExtra("url").contains("TOKEN=ABC" + ORDER));
    }

    /**
     * Popups are tracked on the application shadow, not on the activity.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void initAndroidSeTypeClearsTypeWhenDeviceHasNoSePay() throws Exception {
        // Stores "02" first, so that clearing to an empty string can be seen.
        SpUtil.saveAndroidSeType(caller, "02");

        CC.obtainBuilder("BLCashierComponent").setContext(caller).setActionName("initAndroidSeType").build().callAsync();

        // Read right after callAsync with no wait, so the value is expected to be cleared by then.
        assertEquals("", SpUtil.getAndroidSeType(caller));
    }
}
