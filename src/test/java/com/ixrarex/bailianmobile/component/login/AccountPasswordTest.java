/*
 * Covers the account screens besides plain login: registering, forgetting and changing the
 * password, binding an account, the slider security dialog and the agreement page. Each test
 * starts from a CC call or a logged-in user, drives fragments of LoginOperateActivity by tag, and
 * checks the outcome in SpUserInfo, in toasts, or in StandInServer.data(). Passwords are stored on
 * the server as CryptoUtil.genMD5Str hashes in "loginPasswords", keyed by phone, so the tests
 * compare hashes and never plain text. Screens started from the login activity are picked up with
 * start(activity, type).
 */
package com.ixrarex.bailianmobile.component.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.util.CryptoUtil;

import com.ixrarex.bailianmobile.component.login.activity.LoginModifyPwdActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginOperateActivity;
import com.ixrarex.bailianmobile.component.login.activity.LoginWebActivity;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.bailianmobile.component.login.util.LoginCodeUtil;
import com.ixrarex.weblib.bljsbridge.BridgeWebView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * Register, forget and modify password, account bind, the slider security dialog and the
 * agreements page of the account login screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountPasswordTest extends AccountTestBase {

    /**
     * A phone other than PHONE, so registration is not refused as an existing account.
     */
    private static final String NEW_PHONE = "13900000001";

    @Test
    public void registerSavesTheNewMember() throws Exception {
        call("actionRegister");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        View register = fragment(activity, "register");
        text(register, R.id.et_register_phone_num, NEW_PHONE);
        // The sms button is the bl_sms_code_tv nested inside btn_register_sms_code.
        register.findViewById(R.id.btn_register_sms_code).findViewById(R.id.bl_sms_code_tv).performClick();
        text(register, R.id.et_register_sms_code, sentCode(NEW_PHONE));
        text(register, R.id.et_register_pwd, "Abc12345");
        register.findViewById(R.id.btn_register).performClick();

        // Registration ends with the new member logged in.
        waitFor(() -> SpUserInfo.getInstance().isLogin(activity));
        assertEquals(NEW_PHONE, SpUserInfo.getInstance().getUserInfo(activity).mobile);
        // The server keeps the MD5 of "Abc12345" under the new phone.
        assertEquals(CryptoUtil.genMD5Str("Abc12345"), StandInServer.data().getJSONObject("loginPasswords").getString(NEW_PHONE));
    }

    @Test
    public void registeredPhoneIsRefused() throws Exception {
        call("actionRegister");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        View register = fragment(activity, "register");
        text(register, R.id.et_register_phone_num, PHONE);
        // PHONE is already registered, so asking for a code is refused.
        register.findViewById(R.id.bl_sms_code_tv).performClick();

        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        // No "loginCodes" entry exists, so no code was sent for the refused phone.
        assertFalse(StandInServer.data().has("loginCodes"));
    }

    @Test
    public void agreementOpensTheWebPage() throws Exception {
        call("actionRegister");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        // The agreement is the first clickable span in rule_tv; calling onClick stands for a tap
        // on it.
        TextView rule = fragment(activity, "register").findViewById(R.id.rule_tv);
        ((Spanned) rule.getText()).getSpans(0, rule.length(), ClickableSpan.class)[0].onClick(rule);

        // Picks up the web activity that the span started from the login activity.
        LoginWebActivity web = start(activity, LoginWebActivity.class).get();
        assertEquals(View.GONE, web.findViewById(R.id.rlt_title).getVisibility());
        // The agreement page hides its title bar and loads the register protocol under the H5 base
        // URL.
        assertEquals(NetworkConfig.getH5Url() + "h5/protocol/blt-register-protocol",
                shadowOf((WebView) web.findViewById(R.id.web_content)).getLastLoadedUrl());
    }

    @Test
    public void forgetPasswordSetsANewOne() throws Exception {
        call("actionLogin");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        // The forget-password link switches to the "forget_pwd" fragment.
        fragment(activity, "login").findViewById(R.id.llt_forget_pwd).performClick();
        View forget = fragment(activity, "forget_pwd");
        text(forget, R.id.et_forget_pwd_phone_num, PHONE);
        forget.findViewById(R.id.bl_sms_code_tv).performClick();
        text(forget, R.id.et_forget_pwd_sms_code, sentCode(PHONE));
        text(forget, R.id.et_forget_pwd_pwd, "Xyz98765");
        forget.findViewById(R.id.btn_forget_pwd_confirm).performClick();

        // A successful reset hides the forget fragment and shows the login fragment again.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("forget_pwd").isHidden());
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("login").isVisible());
        // The new password replaces the old hash for PHONE.
        assertEquals(CryptoUtil.genMD5Str("Xyz98765"), StandInServer.data().getJSONObject("loginPasswords").getString(PHONE));
    }

    @Test
    public void weakPasswordLeadsToModifyPassword() throws Exception {
        // A password of only lower-case letters and digits logs in but then raises a dialog; its
        // right button leads to the modify-password screen.
        setPassword("abc12345");
        call("actionLogin");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        passwordLogin(activity, "abc12345");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.text_right).performClick();

        // Follows the screen started from the dialog's button.
        LoginModifyPwdActivity modify = start(activity, LoginModifyPwdActivity.class).get();
        ((EditText) modify.findViewById(R.id.et_current_pwd)).setText("abc12345");
        ((EditText) modify.findViewById(R.id.et_new_pwd)).setText("Xyz98765");
        ((EditText) modify.findViewById(R.id.et_confirm_pwd)).setText("Xyz98765");
        modify.findViewById(R.id.btn_submit).performClick();

        waitFor(modify::isFinishing);
        // A successful change ends by logging the user out.
        assertFalse(SpUserInfo.getInstance().isLogin(modify));
        assertEquals(CryptoUtil.genMD5Str("Xyz98765"), StandInServer.data().getJSONObject("loginPasswords").getString(PHONE));
    }

    @Test
    public void modifyWithAWrongPasswordIsRefused() throws Exception {
        login();
        // Opened directly, without the login screen, because the user is already logged in.
        LoginModifyPwdActivity modify = org.robolectric.Robolectric.setupActivity(LoginModifyPwdActivity.class);
        ((EditText) modify.findViewById(R.id.et_current_pwd)).setText("Wrong1234");
        ((EditText) modify.findViewById(R.id.et_new_pwd)).setText("Xyz98765");
        ((EditText) modify.findViewById(R.id.et_confirm_pwd)).setText("Xyz98765");
        modify.findViewById(R.id.btn_submit).performClick();

        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong current password keeps the user logged in.
        assertTrue(SpUserInfo.getInstance().isLogin(modify));
    }

    @Test
    public void accountBindLogsIn() throws Exception {
        call("actionLogin");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        // The bind fragment is shown directly by its tag.
        activity.showFragmentByTag("bind_afb");
        View bind = fragment(activity, "bind_afb");
        text(bind, R.id.user, PHONE);
        // "x" is not the graphic code, so the first submit below is refused.
        text(bind, R.id.verify_code, "x");
        ((CheckBox) bind.findViewById(R.id.cb_agree)).setChecked(true);
        bind.findViewById(R.id.get_sms).findViewById(R.id.bl_sms_code_tv).performClick();
        // The password field takes the sms code here.
        text(bind, R.id.password, sentCode(PHONE));
        bind.findViewById(R.id.login_bt).performClick();
        // Read right after the click with no wait, so the graphic code check happens locally
        // before any request.
        assertEquals(activity.getString(R.string.login_graphic_code_error), ShadowToast.getTextOfLatestToast());

        // LoginCodeUtil holds the code currently shown, so typing it passes the check.
        text(bind, R.id.verify_code, LoginCodeUtil.getInstance().getCode());
        bind.findViewById(R.id.login_bt).performClick();
        waitFor(activity::isFinishing);
        assertEquals(TOKEN, SpUserInfo.getInstance().getUserInfo(activity).member_token);
    }

    @Test
    public void sliderVerificationLogsIn() throws Exception {
        call("actionLogin");
        LoginOperateActivity activity = start(LoginOperateActivity.class).get();
        // start() returns the server's base address, used here to build the page URL;
        // onSecurityCheck shows a dialog whose web view loads it.
        activity.onSecurityCheck(StandInServer.start() + "/verify");
        Dialog dialog = ShadowDialog.getLatestDialog();
        BridgeWebView webView = dialog.findViewById(R.id.webView);
        assertEquals(StandInServer.start() + "/verify", shadowOf(webView).getLastLoadedUrl());

        // Calls the bridge's call(String, String, String) by reflection on its runtime class,
        // passing the verification handler name, a JSON payload with member_id and member_token,
        // and "1", as the page would.
        Object bridge = shadowOf(webView).getJavascriptInterface(BridgeWebView.BRIDGE_NAME);
        bridge.getClass().getMethod("call", String.class, String.class, String.class).invoke(bridge,
                "BLLoginVerification#loginverificationsucess",
                new JSONObject().put("member_id", "100001").put("member_token", TOKEN).toString(), "1");

        // The bridge call alone logs the user in with the given token and finishes the screen.
        waitFor(activity::isFinishing);
        assertEquals(TOKEN, SpUserInfo.getInstance().getUserInfo(activity).member_token);
    }
}
