/*
 * Exercises the address components through component calls made from a plain caller activity, and
 * one shared callback stores each answer in result. Screens that a call starts are read from the
 * caller's next started intent and built with Robolectric. Their asynchronous work is awaited by
 * polling the main looper until a view shows the loaded state. After each save or delete the test
 * reads the addresses array of StandInServer.data() to see what was stored. Each picker wheel is
 * read as a view group whose first child holds its rows.
 */
package com.bl.plugin.addressselection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.component.IComponentCallback;

import com.bl.cc.addressselection.R;
import com.bl.plugin.addressselection.activity.AddressDetail;
import com.bl.plugin.addressselection.activity.AddressList;
import com.bl.plugin.addressselection.util.SpUtils;
import com.bl.plugin.addressselection.view.WheelView;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * The address plugin through its components: the list (AddressSelectComponent.selectAddress), add
 * and edit (addNewDetail, addressDetail) with the region picker (addressSelection.show_view), delete, the
 * sensitive-word refusal and the region library update (addressSelection.update).
 */
@RunWith(RobolectricTestRunner.class)
public class AddressSelectionTest {

    private Activity caller;
    /**
     * Set by the callback and never cleared by the helpers; tests set it to null before a step
     * whose answer they wait for, so an earlier answer cannot end the wait.
     */
    private CCResult result;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        caller = Robolectric.buildActivity(Activity.class).setup().get();
        // 地址是登录会员的：种子会员登录
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(caller, user);
    }

    @After
    public void tearDown() {
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
    }

    private final IComponentCallback callback = new IComponentCallback() {
        @Override
        public void onResult(CC cc, CCResult ccResult) {
            result = ccResult;
        }
    };

    /**
     * Makes the component call from the caller activity, idles the main looper so posted work
     * runs, and returns the next activity the caller started, or null if it started none.
     */
    private Intent call(String component, String action, JSONObject params) {
        CC.obtainBuilder(component).setContext(caller).setActionName(action).setParams(params).build().callAsync(callback);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(caller).getNextStartedActivity();
    }

    /**
     * Polls the condition every 10 ms for up to 10 s and idles the main looper on each pass so
     * callbacks posted from background work can run; on timeout it throws AssertionError, so the
     * test fails instead of hanging.
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    private static JSONArray addresses() throws Exception {
        // Read fresh on every call, so assertions see the stored state after the latest save or
        // delete.
        return StandInServer.data().getJSONArray("addresses");
    }

    @Test
    public void listShowsTheDefaultFirstAndAnswersTheChosenAddress() throws Exception {
        Intent intent = call("AddressSelectComponent", "selectAddress", null);
        assertEquals(AddressList.class.getName(), intent.getComponent().getClassName());
        final AddressList list = Robolectric.buildActivity(AddressList.class, intent).setup().get();
        final ListView listView = list.findViewById(R.id.address_list);
        // The list fills asynchronously; its two rows are the two seeded addresses.
        waitFor(() -> listView.getAdapter().getCount() == 2);

        ViewGroup first = (ViewGroup) listView.getAdapter().getView(0, null, listView);
        assertEquals("张一刻", ((TextView) first.findViewById(R.id.user_name)).getText().toString());
        assertEquals("上海上海市静安区南京西路 1000 号 5 楼", ((TextView) first.findViewById(R.id.address_content)).getText().toString());
        // The first row is the default address and shows it as selected.
        assertTrue(first.findViewById(R.id.im_select).isSelected());

        // Clicking position 1 answers the caller with that row's address id and finishes the list.
        listView.performItemClick(null, 1, 1);
        assertTrue(result.isSuccess());
        assertEquals("1002", result.getData().getString("addressId"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void addWithThePickedRegionThenEditAndDelete() throws Exception {
        // The add action opens an empty AddressDetail; the tips view becomes visible only later,
        // so the test waits for it.
        Intent intent = call("AddressSelectComponent", "addNewDetail", new JSONObject().put("action", "add"));
        final AddressDetail detail = Robolectric.buildActivity(AddressDetail.class, intent).setup().get();
        final TextView tips = detail.findViewById(R.id.tv_address_tips);
        waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("请填写真实的收货人和地址，以便商品准时送达", tips.getText().toString());
        ((EditText) detail.findViewById(R.id.et_receiver_name)).setText("王一刻");
        ((EditText) detail.findViewById(R.id.et_receiver_phone)).setText("13700000000");
        ((EditText) detail.findViewById(R.id.et_address)).setText("淞沪路 8 号");

        // 地区选择框：默认第一个省、市、区
        detail.findViewById(R.id.tv_region).performClick();
        // The dialog exists before its wheels are filled, so the wait also needs the area wheel's
        // row container to have children; confirming without scrolling takes the first province,
        // city and district.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.area)).getChildAt(0)).getChildCount() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        final TextView region = detail.findViewById(R.id.tv_region);
        waitFor(() -> region.getText().length() > 0);
        assertEquals("上海上海市黄浦区", region.getText().toString());

        detail.findViewById(R.id.bt_save).performClick();
        waitFor(() -> result != null);
        assertTrue(result.isSuccess());
        assertTrue(detail.isFinishing());
        // The new address is appended after the two seeded ones, at index 2, and carries the
        // district id of the picked region.
        JSONObject added = addresses().getJSONObject(2);
        assertEquals("王一刻", added.getString("receiverName"));
        assertEquals("86611", added.getString("district"));

        // 编辑：带出原信息，设为默认后保存
        result = null;
        // Modify with the new address id reopens the detail filled from the stored data, which the
        // wait on the name field detects.
        intent = call("AddressSelectComponent", "addNewDetail",
                new JSONObject().put("action", "modify").put("addressId", added.getString("addressId")));
        final AddressDetail edit = Robolectric.buildActivity(AddressDetail.class, intent).setup().get();
        final EditText name = edit.findViewById(R.id.et_receiver_name);
        waitFor(() -> "王一刻".equals(name.getText().toString()));
        assertEquals("上海上海市黄浦区", ((TextView) edit.findViewById(R.id.tv_region)).getText().toString());
        edit.findViewById(R.id.cb_default).performClick();
        edit.findViewById(R.id.bt_save).performClick();
        waitFor(() -> result != null);
        // These assertions show that defaultFlag "0" marks the default: the edited address now
        // holds it, and the first seeded address, the former default, holds "1".
        assertEquals("0", addresses().getJSONObject(2).getString("defaultFlag"));
        assertEquals("1", addresses().getJSONObject(0).getString("defaultFlag"));

        // 删除默认地址后，剩下的第一条成为默认
        result = null;
        intent = call("AddressSelectComponent", "addNewDetail",
                new JSONObject().put("action", "modify").put("addressId", added.getString("addressId")));
        AddressDetail delete = Robolectric.buildActivity(AddressDetail.class, intent).setup().get();
        // Delete asks for confirmation in an AlertDialog, and only its positive button sends the
        // request.
        delete.findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> result != null);
        assertEquals(2, addresses().length());
        // Once the default is deleted, the first remaining address becomes the default.
        assertEquals("0", addresses().getJSONObject(0).getString("defaultFlag"));
    }

    @Test
    public void addressDetailAnswersItsCallerAfterTheSave() throws Exception {
        Intent intent = call("AddressSelectComponent", "addressDetail",
                new JSONObject().put("action", "modify").put("addressId", "1002"));
        final AddressDetail detail = Robolectric.buildActivity(AddressDetail.class, intent).setup().get();
        final EditText name = detail.findViewById(R.id.et_receiver_name);
        waitFor(() -> "李一刻".equals(name.getText().toString()));
        // Saving without changes still answers the caller of addressDetail with the saved address
        // id.
        detail.findViewById(R.id.bt_save).performClick();
        waitFor(() -> result != null);
        assertTrue(result.isSuccess());
        assertEquals("1002", result.getData().getString("addressId"));
    }

    @Test
    public void incompleteOrSensitiveAddressIsNotSent() throws Exception {
        Intent intent = call("AddressSelectComponent", "addNewDetail", new JSONObject().put("action", "add"));
        final AddressDetail detail = Robolectric.buildActivity(AddressDetail.class, intent).setup().get();
        ((EditText) detail.findViewById(R.id.et_receiver_name)).setText("王一刻");
        // With only a name filled in, the refusal toast is already there right after the click
        // with no wait, so this check runs before any request.
        detail.findViewById(R.id.bt_save).performClick();
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());

        detail.findViewById(R.id.tv_region).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.area)).getChildAt(0)).getChildCount() > 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        final TextView region = detail.findViewById(R.id.tv_region);
        waitFor(() -> region.getText().length() > 0);
        ((EditText) detail.findViewById(R.id.et_receiver_phone)).setText("13700000000");
        ((EditText) detail.findViewById(R.id.et_address)).setText("毒品仓库");
        detail.findViewById(R.id.bt_save).performClick();
        // The sensitive-word refusal comes back as a toast that names the word; the screen stays
        // open and only the two seeded addresses are stored.
        waitFor(() -> "地址中含有敏感词：毒品".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(detail.isFinishing());
        assertEquals(2, addresses().length());
    }

    @Test
    public void updateRenamesAnAreaAndThePickerTakesNewRegionsWithoutChildren() throws Exception {
        // 服务端：黄浦区改名，新增一个还没有城市的省和一个还没有区的城市
        StandInServer.data().getJSONArray("areas")
                .put(new JSONObject().put("id", "86611").put("parentId", "8661").put("areaCode", "310101")
                        .put("areaNameS", "黄浦新区").put("operation", 2).put("version", 1))
                .put(new JSONObject().put("id", "8633").put("parentId", "0").put("areaCode", "330000")
                        .put("areaNameS", "浙江").put("operation", 1).put("version", 1))
                .put(new JSONObject().put("id", "86322").put("parentId", "8632").put("areaCode", "320200")
                        .put("areaNameS", "无锡市").put("operation", 1).put("version", 1));
        // Per the comment above, the three appended area records rename a district, add a province
        // with no cities and add a city with no districts, each at version 1. update is called
        // synchronously but the library is written later, so the test waits for the stored version
        // to reach 1.
        assertTrue(CC.obtainBuilder("addressSelection").setContext(caller).setActionName("update").build().call().isSuccess());
        waitFor(() -> SpUtils.getVersion(RuntimeEnvironment.getApplication()) == 1);

        CC.obtainBuilder("addressSelection").setContext(caller).setActionName("show_view").build().callAsync(callback);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.area)).getChildAt(0)).getChildCount() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelView province = dialog.findViewById(R.id.province);
        WheelView city = dialog.findViewById(R.id.city);
        ViewGroup areas = (ViewGroup) ((ViewGroup) dialog.findViewById(R.id.area)).getChildAt(0);
        // 改名的区仍是一行（上下各两行空白）
        assertEquals(5 + 4, areas.getChildCount());
        // Each wheel pads its rows with two blank rows above and two below, so five districts give
        // nine children, and the renamed district, the first row, is child 2.
        assertEquals("黄浦新区", ((TextView) areas.getChildAt(2)).getText().toString());

        // 滚到没有城市的省，再滚到江苏没有区的无锡市：城市仍可选
        province.setSeletion(3);
        // Index 3 is the province that was added without cities.
        assertEquals("浙江", province.getSeletedItem().toString());
        province.setSeletion(2);
        city.setSeletion(2);
        assertEquals("无锡市", city.getSeletedItem().toString());
        // Index 2 among Jiangsu's cities is the new city with no districts, so the area wheel
        // holds only its four blank rows, yet confirm still answers with the city.
        assertEquals(0 + 4, areas.getChildCount());
        dialog.findViewById(R.id.confirm).performClick();
        waitFor(() -> result != null);
        assertEquals("无锡市", result.getData().getString("cityName"));
    }

    @Test
    public void updateTakesTheServerRegionsIntoTheSingleCityPicker() throws Exception {
        // update takes the seeded server area records, which per the comment below add a district
        // under Shanghai city.
        final CCResult update = CC.obtainBuilder("addressSelection").setContext(caller).setActionName("update").build().call();
        assertTrue(update.isSuccess());
        waitFor(() -> SpUtils.getVersion(RuntimeEnvironment.getApplication()) == 1);

        CC.obtainBuilder("addressSelection").setContext(caller).setActionName("show_single_city").build().callAsync(callback);
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.area)).getChildAt(0)).getChildCount() > 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // 只有上海一个省（上下各两行空白）；上海市下多了服务端新增的浦东新区
        assertEquals(1 + 4, ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.province)).getChildAt(0)).getChildCount());
        // The single-city picker offers one province, and after the update its city has five
        // districts; each wheel is padded by four blank rows.
        assertEquals(5 + 4, ((ViewGroup) ((ViewGroup) dialog.findViewById(R.id.area)).getChildAt(0)).getChildCount());

        // Cancel answers the caller with a failure whose message is cancel.
        dialog.findViewById(R.id.cancel).performClick();
        waitFor(() -> result != null);
        assertFalse(result.isSuccess());
        assertEquals("cancel", result.getErrorMessage());

        // 不是 Activity 时不弹出
        CCResult refused = CC.obtainBuilder("addressSelection").setContext(RuntimeEnvironment.getApplication())
                .setActionName("show_view").build().call();
        // show_view needs an Activity context; with the application context the call fails
        // synchronously with this message.
        assertEquals("context is not instance of activity", refused.getErrorMessage());
    }
}
