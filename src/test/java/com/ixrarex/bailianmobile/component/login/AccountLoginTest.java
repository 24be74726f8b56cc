/*
 * Exercises the CC "LoginComponent" actions together with the login screens. A test usually makes
 * the CC call first and then starts LoginOperateActivity, driving its fragments by tag. Results
 * are checked in the CCResult returned to the caller and in SpUserInfo. The helpers call, start,
 * fragment, text, sentCode, login and setPassword, and the values PHONE, TOKEN and caller, come
 * from AccountTestBase. Replies are asynchronous, so outcomes are polled on finishing, toast text
 * or the result reference.
 */
package com.ixrarex.bailianmobile.component.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.widget.LoginSubmitButton;

import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Account login through the CC "LoginComponent" actions and the login screens, against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends AccountTestBase {

    @Test
    public void passwordLoginAnswersTheCaller() throws Exception {
        // The password set here is the one the login with the same string succeeds with; a
        // different string fails in the next test.
        setPassword("Abc123456!");
        // The reference is filled when the component answers and is read only after the screen
        // finishes.
        AtomicReference<CCResult> result = call("actionLoginForResult");
        ActivityController<LoginOperateActivity> controller = start(LoginOperateActivity.class);
        passwordLogin(controller.get(), "Abc123456!");

        waitFor(controller.get()::isFinishing);
        controller.destroy();
        assertTrue(result.get().isSuccess());
        // userInfo and serviceCfg arrive as JSON strings inside the result data and are parsed
        // again here.
        assertEquals(TOKEN, new JSONObject(result.get().getData().getString("userInfo")).getString("member_token"));
        assertEquals("M100001", new JSONObject(result.get().getData().getString("serviceCfg")).getString("realMerId"));
    }

    @Test
    public void wrongPasswordShowsTheServerMessage() throws Exception {
        setPassword("Abc123456!");
        call("actionLogin");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        // Differs from the stored password only in its last character.
        passwordLogin(activity, "Abc123456?");

        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login leaves SpUserInfo logged out.
        assertFalse(SpUserInfo.getInstance().isLogin(activity));
    }

    @Test
    public void submitWaitsForEveryField() throws Exception {
        call("actionLogin");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        View login = fragment(activity, "login");
        text(login, R.id.et_login_member, PHONE);
        text(login, R.id.et_login_pwd, "Abc123456!");

        // With phone and password but no image code, the button stays disabled; it becomes
        // clickable only once input_image_code has text.
        assertFalse(((LoginSubmitButton) login.findViewById(R.id.btn_login)).isCanClick());
        text(login, R.id.input_image_code, "a1b2");
        assertTrue(((LoginSubmitButton) login.findViewById(R.id.btn_login)).isCanClick());
    }

    @Test
    public void fastSmsLoginWithTheSentCode() throws Exception {
        call("actionLogin");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        // The fast-login link switches to the "fast_login" fragment.
        fragment(activity, "login").findViewById(R.id.tv_fast_login).performClick();
        View fast = fragment(activity, "fast_login");
        text(fast, R.id.et_fast_phone_num, PHONE);
        // The clickable text is the bl_sms_code_tv view nested inside btn_fast_sms_code.
        fast.findViewById(R.id.btn_fast_sms_code).findViewById(R.id.bl_sms_code_tv).performClick();
        // The code typed is the one sentCode reports for PHONE.
        text(fast, R.id.et_fast_sms_code, sentCode(PHONE));
        fast.findViewById(R.id.btn_fast_login).performClick();

        waitFor(activity::isFinishing);
        assertEquals(TOKEN, SpUserInfo.getInstance().getUserInfo(activity).member_token);
        assertEquals(PHONE, SpUserInfo.getInstance().getMemberPhone(activity));
    }

    @Test
    public void fastLoginWithAWrongCodeFails() throws Exception {
        call("actionLogin");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        // The fragment is shown directly here instead of through the link.
        activity.showFragmentByTag("fast_login");
        View fast = fragment(activity, "fast_login");
        text(fast, R.id.et_fast_phone_num, PHONE);
        fast.findViewById(R.id.bl_sms_code_tv).performClick();
        sentCode(PHONE);
        // sentCode's value is ignored, and a different code is typed on purpose.
        text(fast, R.id.et_fast_sms_code, "12345");
        fast.findViewById(R.id.btn_fast_login).performClick();

        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(SpUserInfo.getInstance().isLogin(activity));
    }

    @Test
    public void logoutForResultClearsTheUser() throws Exception {
        login();
        // The user must be logged in first; the logout result comes back asynchronously.
        AtomicReference<CCResult> result = call("actionLogoutForResult");

        waitFor(() -> result.get() != null);
        assertTrue(result.get().isSuccess());
        assertFalse(SpUserInfo.getInstance().isLogin(caller));
    }

    @Test
    public void loginStatusAndUserInfo() throws Exception {
        // Without a context, the status call only reports isLogin false.
        assertFalse(CC.obtainBuilder("LoginComponent").setActionName("actionLoginStatus").build().call()
                .getData().getBoolean("isLogin"));
        // With paramNeedLogin and no user, the call starts LoginOperateActivity from caller.
        CC.obtainBuilder("LoginComponent").setContext(caller).setActionName("actionLoginStatus")
                .addParam("paramNeedLogin", true).build().callAsync();
        assertEquals(LoginOperateActivity.class.getName(),
                shadowOf(caller).getNextStartedActivity().getComponent().getClassName());

        login();
        CCResult status = CC.obtainBuilder("LoginComponent").setActionName("actionLoginStatus").build().call();
        CCResult info = CC.obtainBuilder("LoginComponent").setActionName("actionUserInfo").build().call();
        assertTrue(status.getData().getBoolean("isLogin"));
        assertEquals(PHONE, new JSONObject(info.getData().getString("userInfo")).getString("mobile"));
        assertEquals("M100001", new JSONObject(info.getData().getString("serviceCfg")).getString("realMerId"));
    }

    @Test
    public void afterLogoutSuccessClearsTheUser() throws Exception {
        login();
        // This is a synchronous call; afterwards the login flag is cleared and the stored user
        // info is null.
        CC.obtainBuilder("LoginComponent").setContext(caller).setActionName("actionAfterLogoutSuccess").build().call();

        assertFalse(SpUserInfo.getInstance().isLogin(caller));
        assertNull(SpUserInfo.getInstance().getUserInfo(caller));
    }
}
