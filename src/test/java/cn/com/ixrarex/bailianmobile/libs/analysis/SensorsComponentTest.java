/*
 * Robolectric tests that call SensorsComponent synchronously through CC, with the application as
 * context. One seeds the whole-station info and checks that getResourceRecorderParams returns its
 * parts as resource id, deploy id and resource type, and that getDistinctId succeeds. The other
 * checks that an unknown action fails with the component's own error message.
 */
package cn.com.ixrarex.bailianmobile.libs.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;

@RunWith(RobolectricTestRunner.class)
public class SensorsComponentTest {

    private CCResult call(String action) {
        return CC.obtainBuilder("SensorsComponent")
                .setContext(RuntimeEnvironment.getApplication())
                .setActionName(action)
                .build()
                .call();
    }

    @Test
    public void bothActionsAnswer() {
        // The value splits on "_-_" into three parts in order, 3010001, 88 and 2, which the
        // assertions below read back by name.
        SensorsAnalysisUtil.getInstance().setWholeStationInfo("3010001_-_88_-_2");

        CCResult params = call("getResourceRecorderParams");
        assertTrue(params.isSuccess());
        JSONObject data = params.getData();
        assertEquals("3010001", data.optString("resourceId"));
        assertEquals("88", data.optString("deployId"));
        assertEquals("2", data.optString("resourceType"));
        // no login and no networkComponent here: both fall back to ""
        assertEquals("", data.optString("memberId", null));
        assertEquals("", data.optString("imei", null));

        assertTrue(call("getDistinctId").isSuccess());
    }

    @Test
    public void unknownActionIsAnError() {
        CCResult result = call("getNothing");

        assertFalse(result.isSuccess());
        assertEquals("no this actionName", result.getErrorMessage());
    }
}
