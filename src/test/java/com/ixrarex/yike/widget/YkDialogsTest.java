/*
 * Shows the widget module's dialogs in a FragmentActivity and checks what they display and how
 * their buttons behave. DialogFragments are shown through the support FragmentManager, and the
 * main looper is idled so the transaction runs and getView is non-null before views are read. Two
 * tests rebuild the activity, once by recreate and once from saved state passed through a Parcel,
 * to check that what a dialog shows survives the rebuild. The share test waits in real time for an
 * image that arrives off the main thread, and the banner test adds its dialog directly with
 * commitNow.
 */
package com.ixrarex.yike.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;

import com.ixrarex.yike.widget.dialog.BannerDialog;
import com.ixrarex.yike.widget.dialog.PreferenceDialog;
import com.ixrarex.yike.widget.dialog.ShareGoodsDialog;
import com.ixrarex.yike.widget.dialog.UpdateDialog;
import com.ixrarex.yike.widget.dialog.YkChooseImageDialog;
import com.ixrarex.yike.widget.entity.HobbysListEntity;
import com.ixrarex.yike.widget.entity.YKShareBean;
import com.ixrarex.yike.widget.entity.YKUpdataVersionEntity;
import com.ixrarex.yike.widget.entity.YkResourceEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.ixrarex.yike.widget.utils.DialogManger;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class YkDialogsTest {

    /**
     * Built fresh for each test method, so dialogs from one test never sit in another test's
     * FragmentManager.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    /**
     * show only schedules the fragment transaction; idling the main looper runs it, so the
     * dialog's view exists when the helper returns.
     */
    private UpdateDialog show(String versionJson) {
        UpdateDialog dialog = new UpdateDialog();
        // The version data is set before show, so it is already in place when the view is built
        // during the idle below.
        dialog.setVersionData(new Gson().fromJson(versionJson, YKUpdataVersionEntity.class));
        dialog.show(activity.getSupportFragmentManager(), "update");
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void updateDialogShowsTheNewVersion() {
        // With isForceUpdate 0 the close button stays usable; the version is shown with a "V"
        // prefix, so "2.1.0" becomes "V2.1.0".
        UpdateDialog dialog = show("{\"version\":\"2.1.0\",\"content\":\"修复问题\",\"isForceUpdate\":0}");
        View view = dialog.getView();
        assertEquals("V2.1.0", ((TextView) view.findViewById(R.id.tv_version)).getText().toString());
        assertEquals("修复问题", ((TextView) view.findViewById(R.id.tv_content)).getText().toString());

        // Close dismisses the dialog, and the removal commit only runs on the idle that follows,
        // so isAdded is checked after it.
        view.findViewById(R.id.img_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isAdded());
    }

    @Test
    public void forcedUpdateCannotBeClosedAndKeepsTheAdAway() {
        UpdateDialog dialog = show("{\"version\":\"3.0.0\",\"content\":\"\",\"isForceUpdate\":1}");
        // performClick fires the listener even on a GONE view, so the isAdded check below proves
        // the click handler itself refuses to dismiss a forced update.
        assertEquals(View.GONE, dialog.getView().findViewById(R.id.img_close).getVisibility());
        dialog.getView().findViewById(R.id.img_close).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(dialog.isAdded());
        // the ad popup (BannerDialog, type 2) is not shown over the update dialog
        assertFalse(DialogManger.getInstance().showDialog(null, 2));
    }

    @Test
    public void updateDialogOutlivesARotation() {
        // A separate controller is built because recreate needs the ActivityController, which the
        // activity field does not keep.
        ActivityController<FragmentActivity> phone = Robolectric.buildActivity(FragmentActivity.class).setup();
        UpdateDialog dialog = new UpdateDialog();
        dialog.setVersionData(new Gson().fromJson("{\"version\":\"2.1.0\",\"isForceUpdate\":0}", YKUpdataVersionEntity.class));
        dialog.show(phone.get().getSupportFragmentManager(), "update");
        ShadowLooper.idleMainLooper();
        // recreate destroys and rebuilds the activity; the FragmentManager restores the dialog
        // under the same tag, and phone.get() now returns the new activity.
        phone.recreate();
        // The tag must match the one passed to show above, or the lookup returns null.
        DialogFragment restored = (DialogFragment) phone.get().getSupportFragmentManager().findFragmentByTag("update");
        // Closing the restored dialog and seeing it leave shows it came back with a working,
        // non-forced close button.
        restored.getView().findViewById(R.id.img_close).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(restored.isAdded());
    }

    @Test
    public void hobbyPickerComesBackAfterTheAppWasKilled() {
        ActivityController<FragmentActivity> phone = Robolectric.buildActivity(FragmentActivity.class).setup();
        // A TypeToken is needed because the generic list type is erased at runtime, and Gson would
        // otherwise not know the element class.
        ArrayList<HobbysListEntity.HobbysEntity> hobbies = new Gson().fromJson("[{\"code\":\"01\",\"value\":\"美食\",\"selected\":true}]",
                new TypeToken<ArrayList<HobbysListEntity.HobbysEntity>>() {}.getType());
        // Only the list given here can fill the restored adapter, so one item after the rebuild
        // means the hobbies were restored along with the dialog.
        PreferenceDialog.newInstance(hobbies, PreferenceDialog.TYPE_SETTING).show(phone.get().getSupportFragmentManager(), "hobbys");
        ShadowLooper.idleMainLooper();
        // 进程被系统回收：保存的状态经 Parcel 交给重新打开的页面
        Bundle state = new Bundle();
        // Saves state the way the system does before it kills the process in the background.
        phone.saveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        // Passing the bundle through a Parcel forces every Parcelable inside it to be written out
        // and recreated, which an in-memory Bundle would skip; setDataPosition(0) rewinds before
        // the read.
        parcel.writeBundle(state);
        parcel.setDataPosition(0);
        // setup(Bundle) hands the saved state to onCreate, so the FragmentManager recreates the
        // dialog under its tag "hobbys"; the class loader lets the bundle find the app's classes.
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup(parcel.readBundle(getClass().getClassLoader())).get();
        PreferenceDialog dialog = (PreferenceDialog) again.getSupportFragmentManager().findFragmentByTag("hobbys");
        assertEquals(1, ((RecyclerView) dialog.getView().findViewById(R.id.rv_labels)).getAdapter().getItemCount());
    }

    @Test
    public void chooseImageDialogReportsTheChosenSource() {
        // A one-element array lets the anonymous listener write the result; -1 means the listener
        // was never called.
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
        // The album choice reports 2 and also dismisses the dialog.
        assertEquals(2, chosen[0]);
        assertFalse(dialog.isShowing());

        // The same instance is shown again after being dismissed, so the listener set earlier is
        // still attached.
        dialog.show();
        dialog.findViewById(R.id.tv_cancel).performClick();
        // Cancel also calls the listener, reporting 0 and overwriting the earlier 2.
        assertEquals(0, chosen[0]);
    }

    @Test
    public void goodsShareShowsTheGoodsAndItsMiniProgramCode() throws Exception {
        // The server starts before NetworkConfig.setup, and a current store is saved, so both are
        // in place when the dialog builds its content.
        StandInServer.start();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        YkStoreUtil.saveStore(new Gson().fromJson("{\"storeCode\":\"S001\",\"shopId\":\"P001\"}", YkStoreEntity.class));
        ArrayList<YKShareBean> goods = new ArrayList<>();
        goods.add(new Gson().fromJson("{\"id\":\"G0001\",\"goodsName\":\"红富士苹果 4 个装\",\"salePrice\":\"12.8\",\"oringlePrice\":\"15.8\"}", YKShareBean.class));

        ShareGoodsDialog dialog = ShareGoodsDialog.newInstance(goods, ShareGoodsDialog.TYPE_SHARE_GOODS);
        dialog.show(activity.getSupportFragmentManager(), "share");
        ShadowLooper.idleMainLooper();
        View view = dialog.getView();
        assertEquals("红富士苹果 4 个装", ((TextView) view.findViewById(R.id.tv_goods_name)).getText().toString());
        // The sale price "12.8" is shown with two decimals as "12.80".
        assertEquals("12.80", ((TextView) view.findViewById(R.id.tv_goods_price)).getText().toString());

        ImageView code = view.findViewById(R.id.iv_code);
        // The code image arrives off the main thread, so the loop sleeps in wall-clock time and
        // idles the looper to run posted callbacks; after 10 s the final assert fails if no
        // drawable has been set.
        long end = System.currentTimeMillis() + 10000;
        while (code.getDrawable() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(code.getDrawable() != null);
    }

    @Test
    public void bannerShowsTheAdAndOpensItsPage() throws Exception {
        YkResourceEntity ad = new Gson().fromJson("{\"mediaUrl\":\"http://127.0.0.1/img/ad/1.png\",\"jumpType\":\"14\","
                + "\"jumpUrl\":\"https://m.example/h5/new.html\"}", YkResourceEntity.class);
        BannerDialog dialog = BannerDialog.newInstance(ad);
        // added directly: DialogManger's turn is covered by the update dialog test
        activity.getSupportFragmentManager().beginTransaction().add(dialog, "banner").commitNow();
        assertTrue(dialog.getDialog().isShowing());

        // Clicking the banner image opens its jumpUrl with query parameters appended; the idle
        // runs the start before the queue is read.
        dialog.getView().findViewById(R.id.sdv_banner).performClick();
        ShadowLooper.idleMainLooper();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertTrue(new JSONObject(web.getStringExtra("params")).getString("url").startsWith("https://m.example/h5/new.html?"));
    }
}
