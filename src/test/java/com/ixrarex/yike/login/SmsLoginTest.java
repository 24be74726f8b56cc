/*
 * Robolectric tests for SMS login. A CC call to YKLoginComponent loginMain, or
 * YKJumpUtil.jump2Login, opens LoginActivity; a confirm dialog leads to CheckSmsCodeActivity; and
 * the code held in StandInServer's loginCodes signs the member in. start() takes the intent that
 * the previous activity started and builds that activity, so each step must already have started
 * the next screen. waitFor pumps the main looper until a screen finishes or a fragment or toast
 * appears. Login state lives in SpUserInfo, which setUp and tearDown both clear.
 */
package com.ixrarex.yike.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.MemberTokenUtils;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.login.ui.CheckSmsCodeActivity;
import com.ixrarex.yike.login.ui.LoginActivity;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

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
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * SMS login through CC "YKLoginComponent" loginMain, LoginActivity and CheckSmsCodeActivity, against
 * the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginTest {

    private static final String PHONE = "13800000000";
    /**
     * The member_token the server returns for PHONE's login; the tests compare the stored and
     * returned tokens against it.
     */
    private static final String TOKEN = "mt-100001-seed";

    private Activity caller;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        caller = Robolectric.setupActivity(Activity.class);
    }

    /**
     * 登录状态在单例里，留给后面的测试的是未登录
     */
    @After
    public void tearDown() {
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void smsLoginAnswersTheCaller() throws Exception {
        AtomicReference<CCResult> result = callLogin();
        ActivityController<CheckSmsCodeActivity> check = enterCode(PHONE, null);

        // The code screen finishing marks the end of login; the caller's result is read only after
        // that.
        waitFor(check.get()::isFinishing);
        check.destroy();
        // The result data carries userInfo as a JSON string, which is parsed here to read
        // member_token.
        assertEquals(TOKEN, new JSONObject(result.get().getData().getString("userInfo")).getString("member_token"));
        assertTrue(YKUserInfoUtil.isLogin());
        assertEquals(TOKEN, YKUserInfoUtil.getMemberToken());
    }

    /**
     * 登录页转屏：页面重建后登录还在进行，调用方不收到结果
     */
    @Test
    public void rotatingTheLoginScreenKeepsTheCallerWaiting() throws Exception {
        AtomicReference<CCResult> result = callLogin();
        // Recreating the login screen must not end the CC call, so the result is still null after
        // the looper idles.
        start(caller, LoginActivity.class).recreate();

        shadowOf(Looper.getMainLooper()).idle();
        assertNull(result.get());
    }

    /**
     * 验证码页转屏后在重建的页面上登录：调用方收到的是登录的结果
     */
    @Test
    public void rotatedCodeScreenStillAnswersTheCaller() throws Exception {
        AtomicReference<CCResult> result = callLogin();
        // The screen is recreated before the code is entered, so the rebuilt screen must still
        // hold the waiting caller.
        ActivityController<CheckSmsCodeActivity> check = codeScreen(PHONE).recreate();
        ((EditText) check.get().findViewById(R.id.et_sms_code)).setText(
                StandInServer.data().getJSONObject("loginCodes").getString(PHONE));
        check.get().findViewById(R.id.ibtn_next).performClick();

        waitFor(check.get()::isFinishing);
        check.destroy();
        assertEquals(TOKEN, new JSONObject(result.get().getData().getString("userInfo")).getString("member_token"));
    }

    @Test
    public void newMemberChoosesPreferences() throws Exception {
        // Opens LoginActivity from caller with no result callback; enterCode then picks up that
        // intent.
        YKJumpUtil.jump2Login(caller);
        CheckSmsCodeActivity check = enterCode("13900000002", null).get();

        // For this number the code screen stays open and shows the preferenceDialog fragment
        // instead of finishing, and the mobile number is already saved.
        waitFor(() -> check.getSupportFragmentManager().findFragmentByTag("preferenceDialog") != null);
        assertFalse(check.isFinishing());
        assertEquals("13900000002", YKUserInfoUtil.getMemberMobile());
    }

    @Test
    public void wrongCodeKeepsTheUserOut() throws Exception {
        YKJumpUtil.jump2Login(caller);
        // "000000" is not PHONE's code, so a wrong-code toast appears and no member is logged in.
        CheckSmsCodeActivity check = enterCode(PHONE, "000000").get();

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(check.isFinishing());
        assertFalse(YKUserInfoUtil.isLogin());
    }

    @Test
    public void emptyOrInvalidPhoneAsksAgain() throws Exception {
        YKJumpUtil.jump2Login(caller);
        LoginActivity login = start(caller, LoginActivity.class).get();
        // With the phone field empty, the next button starts out disabled.
        assertFalse(login.findViewById(R.id.ibtn_next).isEnabled());
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("12345678901");
        // This number is rejected before the confirm dialog: a toast asks for the phone again, and
        // no dialog is ever created.
        login.findViewById(R.id.ibtn_next).performClick();

        assertEquals(login.getString(R.string.please_input_phone), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void tokenExpiryLogsOutAndOpensLogin() throws Exception {
        YKJumpUtil.jump2Login(caller);
        // Logs in first, so that the expiry has a member to log out.
        waitFor(enterCode(PHONE, null).get()::isFinishing);

        // The expiry starts LoginActivity without an activity context, which is why
        // FLAG_ACTIVITY_NEW_TASK is expected on the intent; it also clears the login.
        MemberTokenUtils.expireInAndLoginOut("00100210", "");
        Intent intent = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(YKUserInfoUtil.isLogin());
    }

    /**
     * 登录页输入手机号、确认发送，验证码页输入收到的（或给定的）验证码
     */
    private ActivityController<CheckSmsCodeActivity> enterCode(String phone, String code) throws Exception {
        // When no code is given, the code the server holds for that phone in loginCodes is typed
        // instead.
        ActivityController<CheckSmsCodeActivity> check = codeScreen(phone);
        ((EditText) check.get().findViewById(R.id.et_sms_code)).setText(code != null ? code
                : StandInServer.data().getJSONObject("loginCodes").getString(phone));
        check.get().findViewById(R.id.ibtn_next).performClick();
        return check;
    }

    /**
     * 登录页输入手机号、确认发送，打开验证码页
     */
    private ActivityController<CheckSmsCodeActivity> codeScreen(String phone) throws Exception {
        ActivityController<LoginActivity> login = start(caller, LoginActivity.class);
        ((EditText) login.get().findViewById(R.id.et_phone_num)).setText(phone);
        login.get().findViewById(R.id.ibtn_next).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The login screen finishing shows that it has started the code screen; destroy() then
        // ends it before its intent is read.
        waitFor(login.get()::isFinishing);
        login.destroy();
        // The code screen's intent comes from the finished login activity, not from caller.
        return start(login.get(), CheckSmsCodeActivity.class);
    }

    /**
     * 经组件调起登录，返回调用方收到的结果
     */
    private AtomicReference<CCResult> callLogin() {
        // Holds the caller's result once the callback runs; null means no answer has arrived yet.
        final AtomicReference<CCResult> result = new AtomicReference<>();
        CC.obtainBuilder("YKLoginComponent").setContext(caller).setActionName("loginMain").build()
                .callAsync(new IComponentCallback() {
                    @Override
                    public void onResult(CC cc, CCResult ccResult) {
                        result.set(ccResult);
                    }
                });
        return result;
    }

    private static <T extends Activity> ActivityController<T> start(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume with the intent that the previous activity sent.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Waits up to 30 seconds. Each pass advances the main looper by 100 ms and sleeps 10 ms of
        // real time for background work; on timeout, the last toast is put in the error to show
        // where login stopped.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out, last toast: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
