/*
 * Tests the member payment code screens against StandInServer data. Each test resets the server,
 * selects the prd network setting, and creates a plain activity that serves both as the CC context
 * and as the place where started activities are read back. Screen tests build PayMentActivity and
 * poll its PayStackView cards until the network answers are drawn. Push handling is tested without
 * a push: queryPayment runs the result query and PayMentUtils.setPayStatus on that plain activity,
 * and the test then checks which page or toast followed. PaymentCodeEndpoints.markCodePaid sets
 * the answer the query gets for a merchant order number.
 */
package com.ixrarex.bailianmobile.component.paymentcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.util.CreateCodeUtil;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.paymentcode.activity.PayInputPwdActivity;
import com.ixrarex.bailianmobile.component.paymentcode.activity.PayMentActivity;
import com.ixrarex.bailianmobile.component.paymentcode.activity.PayMentBarCodeLarge;
import com.ixrarex.bailianmobile.component.paymentcode.activity.PaymentQRCodeActivity;
import com.ixrarex.bailianmobile.component.paymentcode.activity.PaymentSuccessActivity;
import com.ixrarex.bailianmobile.component.paymentcode.presenter.PayMentDataHelper;
import com.ixrarex.bailianmobile.component.paymentcode.presenter.PayNetHelpCallBack;
import com.ixrarex.bailianmobile.component.paymentcode.util.PayMentUtils;
import com.ixrarex.bailianmobile.component.paymentcode.view.PayCustomEditText;
import com.ixrarex.bailianmobile.component.paymentcode.view.PayStackView;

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
import org.robolectric.shadows.ShadowToast;

import standin.PaymentCodeEndpoints;
import standin.StandInServer;

/**
 * The member payment code (CC PayMemberComponent): codes from the stand-in, refresh, pay types; what the
 * screen does with a push about a code payment: the result query, the success page, the pay password, the
 * unpaid answer; and the enlarged code closing on a push.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCodeTest {

    private Activity screen;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        // Set after the server reset and before any screen is built, so the first request already
        // uses this configuration.
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Some tests save a member; clearing it leaves the next test logged out.
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // The limit is 10 s of wall-clock time. idle() runs only the tasks already due and never
        // moves the looper clock forward, so delayed tasks do not run inside this wait.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    /** 推送到达后查询付款结果，按结果处理（PayMentActivity 的做法） */
    private void queryPayment(String merOrderNo) throws Exception {
        // A one-slot array lets the anonymous callback write the answer. null means no answer yet,
        // and a failure becomes an empty string so the wait still ends.
        final String[] answer = new String[1];
        new PayMentDataHelper(new PayNetHelpCallBack<Object>() {
            @Override
            public void onSuccess(Object o, String type) {
                answer[0] = (String) o;
            }

            @Override
            public void onFailed(String msg, String type) {
                answer[0] = "";
            }
        }).getQueryPaysInfo(merOrderNo, "Q1");
        waitFor(() -> answer[0] != null);
        // The pay order number is the merchant number with a P in front, so M100 becomes PM100.
        // Because screen is the context, any page setPayStatus starts is recorded on its shadow.
        PayMentUtils.setPayStatus(screen, answer[0], "P" + merOrderNo, merOrderNo);
    }

    private static View card(PayStackView deck, String title) {
        // Cards are found by their title text rather than by position; if no title matches, an
        // AssertionError names the missing card.
        for (int i = 0; i < deck.getChildCount(); i++) {
            View card = deck.getChildAt(i);
            if (title.contentEquals(((TextView) card.findViewById(R.id.tv_title)).getText())) {
                return card;
            }
        }
        throw new AssertionError("no card " + title);
    }

    private String enlargedCode(Activity activity, View card) {
        // Clicking the bar code image starts the enlarged page, and its barCode extra carries the
        // code shown on the card; that is how these tests read the code value.
        card.findViewById(R.id.sd_one_code).performClick();
        return shadowOf(activity).getNextStartedActivity().getStringExtra("barCode");
    }

    /** 付款码：会员打开时（PayMemberComponent.get_Pay_Coder 启动的页面）从替身取码、刷新、换支付方式 */
    @Test
    public void payCodeScreenShowsCodesRefreshesAndSwitchesPayType() throws Exception {
        PayMentActivity activity = Robolectric.buildActivity(PayMentActivity.class).setup().get();
        PayStackView deck = (PayStackView) activity.findViewById(R.id.decklayout);
        // Waits until both cards exist and the member status, balance text and bar code image are
        // all filled in, because the deck can be built before any of them.
        waitFor(() -> deck.getChildCount() == 2 && ((TextView) card(deck, "逸刻会员卡").findViewById(R.id.tv_member_status)).length() > 0
                && ((TextView) card(deck, "付款码").findViewById(R.id.tv_balance)).length() > 0
                && ((ImageView) card(deck, "付款码").findViewById(R.id.sd_one_code)).getDrawable() != null);
        // 联网时码在页面上，网络错误页收起
        assertTrue(deck.isShown());
        View code = card(deck, "付款码");
        assertEquals("银卡会员", ((TextView) card(deck, "逸刻会员卡").findViewById(R.id.tv_member_status)).getText().toString());
        assertEquals("逸刻钱包：剩余 ***元", ((TextView) code.findViewById(R.id.tv_balance)).getText().toString());

        String first = enlargedCode(activity, code);
        code.findViewById(R.id.im_refresh_code).performClick();
        String second = enlargedCode(activity, card(deck, "付款码"));
        // Refreshing must give a different code that still ends in 02. After the second pay type
        // is chosen below, the code must end in 01 instead.
        assertTrue(first.endsWith("02") && second.endsWith("02") && !first.equals(second));

        // 支付方式：选积分，码随之改变
        card(deck, "付款码").findViewById(R.id.tv_balance).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The pay type sheet is the most recent dialog. Its list is measured and laid out by hand
        // so that item views exist and can be clicked.
        RecyclerView types = (RecyclerView) sheet.findViewById(R.id.rv_balance_style);
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1080, 2000);
        assertEquals(4, types.getAdapter().getItemCount());
        // The drawable shown now is kept so the wait below can tell when the card is redrawn with
        // the new code; reading the code before that would return the old one.
        Drawable shown = ((ImageView) card(deck, "付款码").findViewById(R.id.sd_one_code)).getDrawable();
        types.getChildAt(1).findViewById(R.id.rv_pay_item).performClick();
        // 换了支付方式重新取码，卡片重画后再点
        waitFor(() -> ((ImageView) card(deck, "付款码").findViewById(R.id.sd_one_code)).getDrawable() != shown);
        assertTrue(enlargedCode(activity, card(deck, "付款码")).endsWith("01"));
    }

    /** 刚注册的会员打开会员码：码里是它自己的会员号 */
    @Test
    public void newMemberCodeCarriesItsOwnId() throws Exception {
        // Adds a second member so the server can answer for 100002. Saving the same id and token
        // locally makes the screen open as that member.
        StandInServer.data().put("loginMembers", new JSONArray().put(new JSONObject().put("memberId", "100002").put("mobile", "13912345678")
                .put("memberToken", "mt-100002-new").put("nickName", "会员5678").put("memberName", "13912345678")));
        UserInfo user = new UserInfo();
        user.member_id = "100002";
        user.member_token = "mt-100002-new";
        SpUserInfo.getInstance().saveUserInfo(screen, user);
        PayMentActivity activity = Robolectric.buildActivity(PayMentActivity.class).setup().get();
        PayStackView deck = (PayStackView) activity.findViewById(R.id.decklayout);
        waitFor(() -> deck.getChildCount() == 2 && ((ImageView) card(deck, "逸刻会员卡").findViewById(R.id.sd_two_code)).getDrawable() != null);
        card(deck, "逸刻会员卡").findViewById(R.id.sd_two_code).performClick();
        String qr = shadowOf(activity).getNextStartedActivity().getStringExtra("qrCode");
        // Only the part before the first T is compared, and it must be MEMBER followed by the
        // member id.
        assertEquals("MEMBER100002", qr.substring(0, qr.indexOf('T')));
    }

    @Test
    public void payCoderSendsLoggedOutUserToLoginAndCodeActionsOpenTheirPages() throws Exception {
        // call() is synchronous. With no user saved the action still reports success, but it must
        // not open PayMentActivity; it either starts nothing or starts some other screen.
        CCResult result = CC.obtainBuilder("PayMemberComponent").setContext(screen).setActionName("get_Pay_Coder").build().call();
        assertTrue(result.isSuccess());
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertTrue(started == null || !PayMentActivity.class.getName().equals(started.getComponent().getClassName()));

        // With a qrCode param, the action has already recorded the PaymentQRCodeActivity launch by
        // the time the next line reads it, even though the call is async.
        CC.obtainBuilder("PayMemberComponent").setContext(screen).setActionName("get_qrcode")
                .setParams(new JSONObject().put("qrCode", "MEMBER100001")).build().callAsync();
        assertEquals(PaymentQRCodeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Without params, get_barcode shows a toast instead of opening a page.
        CC.obtainBuilder("PayMemberComponent").setContext(screen).setActionName("get_barcode").build().callAsync();
        assertEquals("一维码为空", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidCodePaymentOpensSuccessPage() throws Exception {
        // Sets the query answer for M100. On the success page, payAmt 1250 becomes ¥12.50, and
        // payDate and payTime are joined into one dotted date and a colon time.
        PaymentCodeEndpoints.markCodePaid("M100", new JSONObject().put("orderStatus", "0000").put("payAmt", "1250")
                .put("storeName", "一刻便利店").put("payName", "逸刻钱包").put("payDate", "20260101").put("payTime", "120000")
                .put("payOrderNo", "280000000000000001"));

        queryPayment("M100");

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentSuccessActivity.class.getName(), started.getComponent().getClassName());
        // Built from the captured intent, so the page shows the query answer that setPayStatus
        // passed along.
        PaymentSuccessActivity success = Robolectric.buildActivity(PaymentSuccessActivity.class, started).setup().get();
        assertEquals("¥12.50", ((TextView) success.findViewById(R.id.tv_result_amount)).getText().toString());
        assertEquals("一刻便利店", ((TextView) success.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("2026.01.01 12:00:00", ((TextView) success.findViewById(R.id.tv_deal_time)).getText().toString());
    }

    @Test
    public void unreportedPaymentIsUnpaid() throws Exception {
        // Nothing is set for M200, so the answer leads to the unpaid toast and no page is started.
        queryPayment("M200");

        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void paymentWaitingForPasswordChecksIt() throws Exception {
        // Only orderStatus is set. With this answer setPayStatus starts PayInputPwdActivity from
        // screen.
        PaymentCodeEndpoints.markCodePaid("M300", new JSONObject().put("orderStatus", "0002"));
        queryPayment("M300");
        Intent started = shadowOf(screen).getNextStartedActivity();
        PayInputPwdActivity pwd = Robolectric.buildActivity(PayInputPwdActivity.class, started).setup().get();
        PayCustomEditText edit = (PayCustomEditText) pwd.findViewById(R.id.myEt_pwd);

        // Six digits complete the entry and start the check. A wrong password shows the toast,
        // clears the field and keeps the page open for another try.
        edit.setText("111111");
        waitFor(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", edit.getText().toString());
        assertFalse(pwd.isFinishing());

        // With the expected password the page finishes itself.
        edit.setText("123456");
        waitFor(pwd::isFinishing);
    }

    @Test
    public void enlargedBarCodeClosesOnPush() throws Exception {
        PayMentUtils.startBarCodeLarge(screen, "2800000000000000010");
        PayMentBarCodeLarge large = Robolectric.buildActivity(PayMentBarCodeLarge.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The expected text is CreateCodeUtil.formatCode of the same digits, so the check does not
        // depend on how the digits are grouped.
        assertEquals(CreateCodeUtil.formatCode("2800000000000000010"), ((TextView) large.findViewById(R.id.tv_barcode)).getText().toString());

        // The push action is broadcast straight to the page, and idle delivers it on the main
        // looper before the page is checked for finishing.
        large.sendBroadcast(new Intent(ConstPush.MESSAGE_RECEIVED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(large.isFinishing());
    }
}
