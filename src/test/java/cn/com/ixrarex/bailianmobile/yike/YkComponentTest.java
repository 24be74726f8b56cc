/*
 * Calls the app's YkComponent through CC exactly as a web page would, passing an empty
 * permission-result array, and expects the call to fail.
 */
package cn.com.ixrarex.bailianmobile.yike;

import static org.junit.Assert.assertFalse;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's own component, as the web pages call it from their permission results.
 */
@RunWith(RobolectricTestRunner.class)
public class YkComponentTest {

    @Test
    public void aCancelledPermissionRequestIsNotAGrant() throws Exception {
        // 权限弹窗被打断时，系统给的结果是空数组
        CCResult result = CC.obtainBuilder("YkComponent").setActionName("checkPermission")
                .setParams(new JSONObject().put("permissions", new int[0])).build().call();

        // call() hands back the CCResult directly, so the result can be checked without running
        // the looper.
        assertFalse(result.isSuccess());
    }
}
