/*
 * Runs YKJumpUtil's jump helpers inside a Robolectric activity and checks which activity each one
 * starts. When the target is BLWebActivity, webUrl drains the main looper, takes the next started
 * intent, and reads the URL out of that intent's JSON "params" extra. The @After hook keeps login
 * state from leaking between tests.
 */
package com.ixrarex.yike.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ContextThemeWrapper;

import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.utils.YKJumpUtil;
import com.ixrarex.yike.login.ui.LoginActivity;
import com.yk.webcontent.BLWebActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * YKJumpUtil's jumps reach their pages through the components and routes the program has.
 */
@RunWith(RobolectricTestRunner.class)
public class YKJumpUtilTest {

    /**
     * JUnit makes a new instance for every test method, so each test gets its own resumed activity
     * and an empty queue of started activities.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @After
    public void logOut() {
        // the login store is process-wide: leave no member for the next test
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    private String webUrl() throws Exception {
        // Idling first runs any start that was posted to the main looper; without it the queue
        // could still be empty, and the next line would throw on a null intent.
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(BLWebActivity.class.getName(), intent.getComponent().getClassName());
        // The URL is a field inside a JSON string extra; a missing "params" or "url" throws
        // JSONException, which fails the test.
        return new JSONObject(intent.getStringExtra("params")).getString("url");
    }

    @Test
    public void pointsDetailOpensTheH5PointsPage() throws Exception {
        YKJumpUtil.jump2PointDetail(activity);
        // Only the "#/points" suffix is asserted, so the check holds whatever base address
        // precedes it.
        assertTrue(webUrl().endsWith("#/points"));
    }

    @Test
    public void resourceClickedInADialogOpensItsPage() throws Exception {
        YkResourceEntity resource = new Gson().fromJson(
                "{\"resourceId\":\"3010018\",\"jumpType\":\"14\",\"jumpUrl\":\"https://m.example/h5/sale.html\"}",
                YkResourceEntity.class);
        // a dialog's context wraps the activity
        YKJumpUtil.jumpByResourse(new ContextThemeWrapper(activity, 0), resource);
        // The trailing "?" shows the jump appends query parameters to jumpUrl instead of passing
        // it through unchanged.
        assertTrue(webUrl().startsWith("https://m.example/h5/sale.html?"));
    }

    @Test
    public void partnerAsksAVisitorToLogIn() {
        // Clearing before the call makes the visitor state explicit instead of relying on an
        // earlier test's @After.
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        YKJumpUtil.jump2Partner(activity);
        // No looper idle is needed here: the login start is already recorded when jump2Partner
        // returns.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
