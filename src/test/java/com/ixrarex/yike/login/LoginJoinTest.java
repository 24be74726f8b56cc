/*
 * Saves a member through SpUserInfo and checks that both the LoginComponent status action and
 * YKUserInfoUtil see it. It then checks that the logout action clears the member for both and
 * starts the yike LoginActivity from the caller.
 */
package com.ixrarex.yike.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.login.ui.LoginActivity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The two login components answer from the one login store; "LoginComponent" answers the account
 * login actions and, after logout, opens the yike login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJoinTest {

    /**
     * 登录状态在单例里，留给后面的测试的是未登录
     */
    @After
    public void tearDown() {
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bothLoginComponentsShareTheUser() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        // Saved directly without a login request, so no server is needed; only the id and token
        // are set.
        SpUserInfo.getInstance().saveUserInfo(caller, user);

        CCResult status = CC.obtainBuilder("LoginComponent").setActionName("actionLoginStatus").build().call();
        // The status answer carries an isLogin flag, and in userInfo the saved user as a JSON
        // string.
        assertTrue(status.getData().getBoolean("isLogin"));
        assertEquals("mt-100001-seed", new JSONObject(status.getData().getString("userInfo")).getString("member_token"));
        assertTrue(YKUserInfoUtil.isLogin());

        // The caller is passed as context so the login screen started after logout can be read
        // back from its shadow.
        CCResult logout = CC.obtainBuilder("LoginComponent").setContext(caller).setActionName("actionAfterLogoutSuccess").build().call();
        assertTrue(logout.isSuccess());
        // Logout cleared the shared store, so YKUserInfoUtil also reports logged out.
        assertFalse(YKUserInfoUtil.isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(caller).getNextStartedActivity().getComponent().getClassName());
    }
}
