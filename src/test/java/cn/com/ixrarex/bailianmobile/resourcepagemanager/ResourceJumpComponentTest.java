package cn.com.ixrarex.bailianmobile.resourcepagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

@RunWith(RobolectricTestRunner.class)
public class ResourceJumpComponentTest {

    @Test
    public void targetOutsideThisAppOpensNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // jumpType 3: 单品详情 of the parent app (GoodsDetailComponent is not in this app)
        JSONObject advert = new JSONObject().put("jumpType", "3").put("jumpId", "10768080").put("resourceId", "1");

        CCResult result = CC.obtainBuilder("ResourceJumpComponent").setContext(activity)
                .setActionName("resourceJump").setParams(advert).build().call();
        ShadowLooper.idleMainLooper();

        assertTrue(result.isSuccess());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(CC.obtainBuilder("GoodsDetailComponent").setActionName("showGoodsDetail").build().call().isSuccess());
    }

    @Test
    public void pageManagerNeedsAnActivity() {
        CCResult result = CC.obtainBuilder("ResourceJumpComponent").setContext(RuntimeEnvironment.getApplication())
                .setActionName("pageManager").addParam("id", "shoppingcart2").build().call();

        assertFalse(result.isSuccess());
    }

    @Test
    public void unknownActionIsAnError() {
        CCResult result = CC.obtainBuilder("ResourceJumpComponent").setActionName("jump").build().call();

        assertFalse(result.isSuccess());
        assertEquals("actionName not specified", result.getErrorMessage());
    }
}
