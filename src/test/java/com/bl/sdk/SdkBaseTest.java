/*
 * Robolectric tests for two SDK widgets: the progress dialog shown over a BaseActivity, and the
 * list built by RecyclerViewInflater. Each test builds its own activity through Robolectric,
 * drives the widget, then checks what it reports, so the two tests share no state.
 */
package com.bl.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import com.bl.sdk.base.BaseActivity;
import com.bl.sdk.view.IxraRexProgressDialog;
import com.bl.sdk.view.commonrecycle.BaseItem;
import com.bl.sdk.view.commonrecycle.RecyclerViewInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SdkBaseTest {

    /**
     * Smallest concrete BaseActivity: initVariables is left empty so setup() runs only the base
     * lifecycle.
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

        // The dialog is never dismissed here; the check below expects that taking its host through
        // pause, stop and destroy is enough to close it.
        controller.pause().stop().destroy();
        assertFalse(dialog.isShowing());
    }

    /**
     * List row whose layout is the platform's one-line list item; the String passed in becomes the
     * item's data.
     */
    static class Row extends BaseItem<ViewDataBinding, String> {
        Row(String data) {
            super(data);
        }

        @Override
        protected int getId() {
            return android.R.layout.simple_list_item_1;
        }
    }

    @Test
    public void aRemovedRowLeavesTheList() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerViewInflater inflater = RecyclerViewInflater.newInstance(new RecyclerView(activity))
                .addItem(new Row("一")).addItem(new Row("二")).build();
        // Two rows were added, so after removing position 0 and notifying the adapter it is
        // expected to report 2 - 1 = 1 item.
        inflater.remove(0);
        inflater.notifyItemRemoved(0);

        assertEquals(1, inflater.getAdapter().getItemCount());
    }
}
