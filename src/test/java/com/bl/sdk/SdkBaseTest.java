/*
 * Checks that the loading dialog IxraRexProgressDialog creates for a BaseActivity shows an
 * animated icon and is no longer showing once the activity is destroyed.
 */
package com.bl.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.view.IxraRexProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SdkBaseTest {

    /**
     * The smallest concrete BaseActivity: initVariables must be implemented and is left empty.
     */
    public static class Screen extends BaseActivity {
        @Override
        protected void initVariables() {
        }
    }

    @Test
    public void loadingDialogSpinsUntilTheScreenGoes() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        IxraRexProgressDialog dialog = IxraRexProgressDialog.createDialog(controller.get());
        dialog.show();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.iv_loading).getAnimation());

        // Taking the activity through pause, stop and destroy is what this test expects to close
        // the dialog.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }
}
