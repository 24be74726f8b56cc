package com.ixrarex.yike.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.ixrarex.yike.widget.dialog.UpdateDialog;
import com.ixrarex.yike.widget.dialog.YkChooseImageDialog;
import com.ixrarex.yike.widget.entity.YKUpdataVersionEntity;
import com.ixrarex.yike.widget.utils.DialogManger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YkDialogsTest {

    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    private UpdateDialog show(String versionJson) {
        UpdateDialog dialog = new UpdateDialog();
        dialog.setVersionData(new Gson().fromJson(versionJson, YKUpdataVersionEntity.class));
        dialog.show(activity.getSupportFragmentManager(), "update");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void updateDialogShowsTheNewVersion() {
        UpdateDialog dialog = show("{\"version\":\"2.1.0\",\"content\":\"修复问题\",\"isForceUpdate\":0}");
        View view = dialog.getView();
        assertEquals("V2.1.0", ((TextView) view.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复问题", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());

        view.findViewById(R.id.img_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void forcedUpdateCannotBeClosedAndKeepsTheAdAway() {
        UpdateDialog dialog = show("{\"version\":\"3.0.0\",\"content\":\"\",\"isForceUpdate\":1}");
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.img_close).getVisibility());
        dialog.getView().findViewById(R.id.img_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());
        // the ad popup (BannerDialog, type 2) is not shown over the update dialog
        assertFalse(DialogManger.getInstance().showDialog(null, 2));
    }

    @Test
    public void chooseImageDialogReportsTheChosenSource() {
        final int[] chosen = {-1};
        YkChooseImageDialog dialog = new YkChooseImageDialog(activity);
        dialog.setOnSelectPhotoTypeListener(new YkChooseImageDialog.OnSelectPhotoTypeListener() {
            @Override
            public void onSelectPhotoType(int type) {
                chosen[0] = type;
            }
        });
        dialog.show();
        dialog.findViewById(R.id.tv_photo_album).performClick();
        assertEquals(2, chosen[0]);
        assertFalse(dialog.isShowing());

        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        assertEquals(0, chosen[0]);
    }
}
