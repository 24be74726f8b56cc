/*
 * Calls the ResourceJumpComponent through CC with different action names and parameters, from a
 * bare activity, and checks which screen, if any, was started. nextScreen makes the call, idles
 * the main looper so that any start is recorded, requires a successful result and returns the
 * started class name or null. The tests cover the actions and jump types that open the web screen,
 * a resourceId that takes precedence over the jump type, a target outside the app that succeeds
 * but opens nothing, an application context refused for pageManager, and an action name the
 * component does not accept.
 */
package cn.com.ixrarex.bailianmobile.resourcepagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import com.yk.webcontent.BLWebActivity;

@RunWith(RobolectricTestRunner.class)
public class ResourceJumpComponentTest {

    /**
     * Fails the test if the call does not succeed, so a null return means it succeeded and started
     * nothing.
     */
    private static String nextScreen(Activity activity, String action, JSONObject params) {
        CCResult result = CC.obtainBuilder("ResourceJumpComponent").setContext(activity)
                .setActionName(action).setParams(params).build().call();
        // The start can be posted to the main looper, so idling first keeps a started screen from
        // going unseen.
        ShadowLooper.idleMainLooper();
        assertTrue(result.isSuccess());
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void eachActionReachesTheWebScreen() throws Exception {
        // One activity is used for all three calls, and nextScreen takes each start off its queue,
        // so every call sees only the start it made itself.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // resourceJump, jumpType 5: 频道页 (h5)
        assertEquals(BLWebActivity.class.getName(), nextScreen(activity, "resourceJump",
                new JSONObject().put("jumpType", "5").put("jumpUrl", "http://127.0.0.1/channel").put("deployName", "频道").put("resourceId", "1")));
        // resourceJumpV2, jumpType 33: 抽奖 page through PageManager and WebFilter
        assertEquals(BLWebActivity.class.getName(), nextScreen(activity, "resourceJumpV2",
                new JSONObject().put("jumpType", "33").put("jumpId", "42").put("resourceId", "1")));
        // pageManager: 闪购商品页
        assertEquals(BLWebActivity.class.getName(), nextScreen(activity, "pageManager",
                new JSONObject().put("id", "flashSaleProducts").put("params", "{\"flashId\":\"12\"}")));
    }

    @Test
    public void resourceIdWinsOverJumpType() throws Exception {
        // The same jumpType 3 opens nothing in targetOutsideThisAppOpensNothing, so resourceId
        // 20023 alone is what sends this call to the web screen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // resource 20023 (闪购) opens the web page whatever its jump type says
        assertEquals(BLWebActivity.class.getName(), nextScreen(activity, "resourceJump",
                new JSONObject().put("resourceId", "20023").put("jumpType", "3").put("jumpId", "10768080")));
    }

    @Test
    public void targetOutsideThisAppOpensNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // jumpType 3: 单品详情 of the parent app (GoodsDetailComponent is not in this app)
        JSONObject advert = new JSONObject().put("jumpType", "3").put("jumpId", "10768080").put("resourceId", "1");

        CCResult result = CC.obtainBuilder("ResourceJumpComponent").setContext(activity)
                .setActionName("resourceJump").setParams(advert).build().call();
        ShadowLooper.idleMainLooper();

        // The call still succeeds even though no screen is started.
        assertTrue(result.isSuccess());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // This confirms that the target component is missing, which is why nothing was started
        // above.
        assertFalse(CC.obtainBuilder("GoodsDetailComponent").setActionName("showGoodsDetail").build().call().isSuccess());
    }

    @Test
    public void pageManagerNeedsAnActivity() {
        // An application context is passed instead of an activity, and the call fails for that
        // reason alone.
        CCResult result = CC.obtainBuilder("ResourceJumpComponent").setContext(RuntimeEnvironment.getApplication())
                .setActionName("pageManager").addParam("id", "shoppingcart2").build().call();

        assertFalse(result.isSuccess());
    }

    @Test
    public void unknownActionIsAnError() {
        // The builder has no context and its action name is not one the component accepts.
        CCResult result = CC.obtainBuilder("ResourceJumpComponent").setActionName("jump").build().call();

        assertFalse(result.isSuccess());
        // The error message asserted here says the action name is missing, even though jump was
        // given.
        assertEquals("actionName not specified", result.getErrorMessage());
    }
}
