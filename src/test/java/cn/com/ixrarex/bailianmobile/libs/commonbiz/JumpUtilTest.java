/*
 * Checks that JumpUtil.jump2Cashier starts PCCashierActivity for a result with the request code it
 * was given. It also checks that the order's orderSid and payAmount are copied into string extras
 * of the same names.
 */
package cn.com.ixrarex.bailianmobile.libs.commonbiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixrarex.bailianmobile.component.cashier.activity.PCCashierActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class JumpUtilTest {

    @Test
    public void jump2CashierOpensTheCashierWithTheOrder() throws Exception {
        // setup() takes the activity through create, start and resume, so it can start other
        // activities.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JSONObject order = new JSONObject().put("orderSid", "O20261214001").put("payAmount", "990").put("memberToken", "T1");

        JumpUtil.jump2Cashier(activity, order, 1);

        // Robolectric records activities started for a result instead of launching them; this
        // takes the next recorded one, with its intent and request code.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PCCashierActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1, started.requestCode);
        assertEquals("O20261214001", started.intent.getStringExtra("orderSid"));
        assertEquals("990", started.intent.getStringExtra("payAmount"));
    }
}
