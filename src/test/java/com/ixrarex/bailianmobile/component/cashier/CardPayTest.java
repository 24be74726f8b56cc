/*
 * Drives the member-card and points-card payment screens, starting each time from a cashier opened
 * with CashierTest.openCashier and stepping from screen to screen with next. Each screen is built
 * by Robolectric from the intent its predecessor started, so amounts and card data reach it only
 * through that intent and through StandInServer. setUp starts and resets StandInServer before
 * every test. Replies arrive asynchronously, so every check that depends on a server answer polls
 * through CashierTest.waitFor or waitForToast instead of reading the view straight away.
 */
package com.ixrarex.bailianmobile.component.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.bailianmobile.component.cashier.activity.PCCashierActivity;
import com.ixrarex.bailianmobile.component.cashier.activity.PCMemberActivity;
import com.ixrarex.bailianmobile.component.cashier.activity.PCMemberBindPayActivity;
import com.ixrarex.bailianmobile.component.cashier.activity.PCMemberConfirmPayActivity;
import com.ixrarex.bailianmobile.component.cashier.activity.PCPointActivity;
import com.ixrarex.bailianmobile.component.cashier.activity.PCPointConfirmPayActivity;
import com.ixrarex.bailianmobile.component.lib_barcodescanner.activity.BarCodeScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Member card and points card from the cashier's floors: card typed or scanned, balance from the
 * stand-in, binding an unbound card, the confirmation that leaves the order unpaid, and a wrong password.
 */
@RunWith(RobolectricTestRunner.class)
public class CardPayTest {

    /**
     * A fresh cashier for 128.50 in every test; the member screen must echo that amount.
     */
    private PCCashierActivity cashier;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Reset comes after start so that each test begins from the same server data; the first
        // test binds a card and later sees it as bound, which would otherwise carry over between
        // tests.
        StandInServer.reset();
        // The network configuration must be in place before openCashier makes the cashier's first
        // request.
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        cashier = CashierTest.openCashier(Robolectric.buildActivity(Activity.class).setup().get(), "128.50");
    }

    /**
     * Waits until from has started an activity for result, checks its class and builds it from
     * that exact intent so its extras arrive intact. getNextStartedActivityForResult consumes the
     * start, so a later call on the same from waits for a new one, as the second member_next click
     * in the first test needs.
     */
    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        CashierTest.waitFor(() -> shadowOf(from).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /**
     * Setting text this way fires the field's text watchers just as typing would.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Compares only with the latest toast, so it returns at once if an earlier step already showed
     * the same text.
     */
    private static void waitForToast(String text) throws Exception {
        CashierTest.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void unboundMemberCardIsBoundThenPaymentStaysUnpaid() throws Exception {
        // floor finds the row by its pay_name label, which works only because openCashier laid the
        // list out.
        CashierTest.floor(cashier, "会员卡支付").performClick();
        PCMemberActivity member = next(cashier, PCMemberActivity.class);
        // The member screen shows the bare amount "128.50", while the cashier shows "¥128.50".
        assertEquals("128.50", ((TextView) member.findViewById(R.id.member_need_money)).getText().toString());

        type(member, R.id.membercard_num, "8800000000000002");
        type(member, R.id.membercard_secret, "123456");
        member.findViewById(R.id.member_next).performClick();
        PCMemberBindPayActivity bind = next(member, PCMemberBindPayActivity.class);
        // Card 8800000000000002 is not yet bound, so next leads to the bind screen, which shows
        // that card's balance from the server.
        assertEquals("¥80.00", ((TextView) bind.findViewById(R.id.member_balance)).getText().toString());

        type(bind, R.id.mobile_number, "13900000000");
        bind.findViewById(R.id.get_identify).performClick();
        // There is no condition to poll for the code request, so a fixed pause lets it reach the
        // server before the code is typed.
        Thread.sleep(300);
        type(bind, R.id.identify, "123456");
        type(bind, R.id.renzheng, "654321");
        bind.findViewById(R.id.member_confirm_pay).performClick();
        // Confirming reports that payment is unavailable, and the bind screen stays open instead
        // of finishing.
        waitForToast("支付服务暂不可用，订单未支付");
        assertFalse(bind.isFinishing());

        // 绑定之后同一张卡直接进入确认支付，手机号已记在卡上
        member.findViewById(R.id.member_next).performClick();
        // The earlier start was consumed, so this waits for the new one; the bound phone
        // 13900000000 is shown masked as 139****0000, keeping its first three and last four
        // digits.
        PCMemberConfirmPayActivity confirm = next(member, PCMemberConfirmPayActivity.class);
        assertEquals("139****0000", ((TextView) confirm.findViewById(R.id.mobile_number_binded)).getText().toString());
    }

    @Test
    public void wrongMemberCardPasswordIsRefused() throws Exception {
        CashierTest.floor(cashier, "会员卡支付").performClick();
        PCMemberActivity member = next(cashier, PCMemberActivity.class);

        // An existing card with a wrong password.
        type(member, R.id.membercard_num, "8800000000000001");
        type(member, R.id.membercard_secret, "000000");
        member.findViewById(R.id.member_next).performClick();

        waitForToast("卡号或密码错误");
        // The refusal is only a toast; no next screen is started.
        assertEquals(null, shadowOf(member).peekNextStartedActivityForResult());
    }

    @Test
    public void scannedPointCardConfirmsWithoutPaying() throws Exception {
        CashierTest.floor(cashier, "积点卡支付").performClick();
        PCPointActivity point = next(cashier, PCPointActivity.class);

        // The scanner start is read without waitFor, so the scan button starts it synchronously.
        point.findViewById(R.id.scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(point).getNextStartedActivityForResult();
        assertEquals(BarCodeScannerActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Returning the scanner's RESULT_CODE with a "Code" extra fills the card number field
        // directly.
        shadowOf(point).receiveResult(scan.intent, BarCodeScannerActivity.RESULT_CODE, new Intent().putExtra("Code", "6600000000000001"));
        assertEquals("6600000000000001", ((TextView) point.findViewById(R.id.pointcard_num)).getText().toString());

        type(point, R.id.pointcard_secret1, "3456");
        point.findViewById(R.id.point_next).performClick();
        PCPointConfirmPayActivity confirm = next(point, PCPointConfirmPayActivity.class);
        // The points balance shown on the confirm screen comes from the server for the scanned
        // card.
        assertEquals("¥200.00", ((TextView) confirm.findViewById(R.id.point_balance)).getText().toString());

        confirm.findViewById(R.id.confirm_pay).performClick();
        waitForToast("支付服务暂不可用，订单未支付");
        // As with the member card, confirming leaves the order unpaid and the confirm screen open.
        assertFalse(confirm.isFinishing());
    }
}
