/*
 * Exercises the mine tab fragment from QhHandleMainCompnentHelper inside a bare AppCompatActivity
 * host, with StandInServer supplying the member, assets, coupons and orders. Tests log in by
 * writing a UserInfo straight into SpUserInfo, attach the fragment with showMine, and then drain
 * the main looper until the expected text appears, because the fragment loads asynchronously.
 * Settings tests reach MineSettingActivity through the setting button and drive its dialogs, child
 * activities and results by hand. The fragment instance is shared across tests, so showMine
 * detaches it from an earlier host and tearDown removes it.
 */
package com.ixrarex.yike.mine;

import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.yike.photopicker.PhotoPicker;
import cn.com.ixrarex.bailianmobile.yike.photopicker.PhotoPickerActivity;

import com.bl.plugin.addressselection.activity.AddressList;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.login.ui.LoginActivity;
import com.ixrarex.yike.mine.ui.MineAboutActivity;
import com.ixrarex.yike.mine.ui.MineNickActivity;
import com.ixrarex.yike.mine.ui.MineSettingActivity;
import com.ixrarex.yike.partner.ui.PartnerActivity;
import com.ixrarex.yike.widget.dialog.PreferenceDialog;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.yk.billlist.activity.BillActivity;
import com.yk.billlist.activity.BillAfterSalesActivity;
import com.yk.webcontent.BLWebActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The mine tab as the main screen gets it (CC YKMineComponent.mineFragment): the member, assets,
 * coupons and orders, the order, partner, address and service entries, CC mineRefresh; the settings (sex, nickname,
 * birthday, hobbies, avatar, logout) and the hidden environment switch of the about page; a visitor
 * is asked to log in.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * Bare activity whose content view receives the fragment; the fragment's views are looked up
     * through it.
     */
    private AppCompatActivity host;
    /**
     * Set only by showMine, so tearDown removes it only when the test attached it.
     */
    private Fragment mine;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        host = Robolectric.setupActivity(AppCompatActivity.class);
        // Cleared after the host exists because cleanUserInfo takes a context.
        SpUserInfo.getInstance().cleanUserInfo(host);
        // 首页选定的门店
        YkStoreUtil.saveStore("{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"comSid\":\"2000\",\"beginTime\":\"07:00\",\"endTime\":\"23:00\"}");
    }

    /** 我的页是进程里唯一的一个：测试结束时从页面上移走；会员退出；关于页可能切换过的网络环境换回正式环境 */
    @After
    public void tearDown() throws Exception {
        // Called first so StandInServer's outstanding replies are settled before the fragment
        // leaves and the member is cleared.
        StandInServer.settle();
        if (mine != null) {
            host.getSupportFragmentManager().beginTransaction().remove(mine).commitNowAllowingStateLoss();
        }
        SpUserInfo.getInstance().cleanUserInfo(RuntimeEnvironment.getApplication());
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), NetworkConfig.NETWORK_TYPE_PRD);
        // ApiManager is set up again after NetworkConfig so both hold production for the next
        // test.
        ApiManager.init(RuntimeEnvironment.getApplication(), NetworkConfig.NETWORK_TYPE_PRD, false);
    }

    /**
     * Writes member 100001 with its token into SpUserInfo without any request; the screens then
     * fetch that member's data from StandInServer.
     */
    private void login() {
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        SpUserInfo.getInstance().saveUserInfo(host, user);
    }

    /**
     * Attaches the shared mine fragment to the host's content view and marks it as seen by the
     * user before the tests wait for its data.
     */
    private void showMine() {
        mine = QhHandleMainCompnentHelper.getMineFragment();
        assertNotNull(mine);
        // It must leave its old fragment manager before this host can add it.
        if (mine.getFragmentManager() != null) {
            // 还在之前测试的主页上
            mine.getFragmentManager().beginTransaction().remove(mine).commitNowAllowingStateLoss();
        }
        // commitNow attaches at once, so the fragment's views exist when the caller looks them up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        // Marks the tab as seen by the user, as a selected tab would be.
        mine.setUserVisibleHint(true);
    }

    /** 登录的会员从我的页的设置按钮进个人详情，等会员信息到了 */
    private MineSettingActivity openSettings() throws Exception {
        login();
        showMine();
        // The setting button starts MineSettingActivity from the host; its intent is taken from
        // the host's shadow and built into a running activity.
        host.findViewById(R.id.ibtn_setting).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(MineSettingActivity.class.getName(), started.getComponent().getClassName());
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class, started).setup().get();
        // Waits for the loaded member's sex, 男, so callers start from a filled page.
        idleUntil(settings, R.id.tv_sex, "男");
        return settings;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sleeps 20 ms and runs the main looper's queued tasks, repeating until the TextView with id
     * shows expected. It fails after 10 s of wall time and reports the last text seen.
     */
    private static void idleUntil(Activity activity, int id, String expected) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!expected.equals(text(activity, id))) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("expected " + expected + " but was " + text(activity, id));
            }
        }
    }

    /**
     * Keeps draining the main looper for ms of wall time. It is used once a first value shows, so
     * the remaining replies of a load also land before asserting.
     */
    private static void idle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void mineTabShowsTheMembersAssetsCouponsAndOrders() throws Exception {
        login();
        showMine();
        // The greeting appears first, and the one-second idle lets the points, balance and coupon
        // replies arrive too.
        idleUntil(host, R.id.tv_head_hint, "Hi,一刻会员");
        idle(1000);
        assertEquals("1200", text(host, R.id.tv_points));
        assertEquals("20", ((TextView) host.findViewById(R.id.pay_detail).findViewById(R.id.tv_ecp)).getText().toString());
        assertEquals("88.50", ((TextView) host.findViewById(R.id.pay_detail).findViewById(R.id.tv_card)).getText().toString());
        // The service time is built from the beginTime and endTime of the store saved in setUp.
        assertEquals("服务时间: 07:00-23:00", text(host, R.id.tv_time));
        assertEquals("2 张可领", ((TextView) host.findViewById(R.id.coupon_center).findViewById(R.id.tv_num)).getText().toString());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rly_partner).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.rly_resource_19).getVisibility());
        assertEquals(View.VISIBLE, host.findViewById(R.id.tv_wait_p_num).getVisibility());

        // 店长标记取自我的页刚查到的会员信息
        CCResult flag = CC.obtainBuilder("YKMineComponent").setActionName("getManageFlag").build().call();
        // getManageFlag answers synchronously with memberInfo as a JSON string, and manageFlag
        // must be true for this member.
        assertTrue(new JSONObject(flag.getData().getString("memberInfo")).getBoolean("manageFlag"));
    }

    /** 刚注册的会员：积分、电子现金与储值卡都是 0 */
    @Test
    public void newMemberHasNoPointsOrBalances() throws Exception {
        // Replaces loginMembers with one entry, so the tab fetches member 100002; the greeting
        // uses its nickName.
        StandInServer.data().put("loginMembers", new JSONArray().put(new JSONObject().put("memberId", "100002").put("mobile", "13912345678")
                .put("memberToken", "mt-100002-new").put("nickName", "会员5678").put("memberName", "13912345678")));
        UserInfo user = new UserInfo();
        user.member_id = "100002";
        user.member_token = "mt-100002-new";
        // The saved member id and token must match the entry just put into StandInServer.
        SpUserInfo.getInstance().saveUserInfo(host, user);
        showMine();
        idleUntil(host, R.id.tv_head_hint, "Hi,会员5678");
        idle(1000);
        // A new member's balances show as the digit 0 rather than staying blank.
        assertEquals("0", text(host, R.id.tv_points));
        assertEquals("0", ((TextView) host.findViewById(R.id.pay_detail).findViewById(R.id.tv_ecp)).getText().toString());
        assertEquals("0", ((TextView) host.findViewById(R.id.pay_detail).findViewById(R.id.tv_card)).getText().toString());
    }

    @Test
    public void visitorIsAskedToLogIn() throws Exception {
        // Without a stored member the greeting invites login, the partner row is hidden, and
        // tapping the greeting starts LoginActivity.
        showMine();
        assertEquals("登录/注册", text(host, R.id.tv_head_hint));
        assertEquals(View.GONE, host.findViewById(R.id.rly_partner).getVisibility());
        host.findViewById(R.id.tv_head_hint).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderPartnerAddressAndServiceEntriesOpenTheirPages() throws Exception {
        login();
        showMine();
        idleUntil(host, R.id.tv_head_hint, "Hi,一刻会员");
        host.findViewById(R.id.fly_order).performClick();
        Intent orders = shadowOf(host).getNextStartedActivity();
        assertEquals(BillActivity.class.getName(), orders.getComponent().getClassName());
        // Order entries open BillActivity with the tab as the index extra: 0 for all orders, 1 for
        // the waiting ones. The default of -1 makes a missing extra fail.
        assertEquals(0, orders.getIntExtra("index", -1));
        host.findViewById(R.id.fly_wait_p).performClick();
        assertEquals(1, shadowOf(host).getNextStartedActivity().getIntExtra("index", -1));
        host.findViewById(R.id.fly_wait_e).performClick();
        assertEquals(BillAfterSalesActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.rly_partner).performClick();
        assertEquals(PartnerActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.rly_addr_list).performClick();
        assertEquals(AddressList.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.rly_call_center).performClick();
        // The service page is started from a posted task, so the looper is drained before reading
        // the intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent service = shadowOf(host).getNextStartedActivity();
        assertEquals(BLWebActivity.class.getName(), service.getComponent().getClassName());
        // params is a JSON string whose url must end in the service-centre route.
        assertTrue(new JSONObject(service.getStringExtra("params")).getString("url").endsWith("#/userCenter/serviceCenter"));
    }

    @Test
    public void mineRefreshShowsTheMembersNewNickname() throws Exception {
        login();
        showMine();
        idleUntil(host, R.id.tv_head_hint, "Hi,一刻会员");
        // 首次加载的其余回答先到，免得旧昵称在刷新之后才到
        StandInServer.settle();
        // Edited in place so the next member request returns the new nickname.
        StandInServer.data().getJSONObject("member").put("nickName", "老会员");
        // Synchronous CC call; the fragment reloads and the greeting follows through idleUntil.
        CC.obtainBuilder("YKMineComponent").setActionName("mineRefresh").build().call();
        idleUntil(host, R.id.tv_head_hint, "Hi,老会员");
    }

    @Test
    public void settingsChangeTheSexAndTheNickname() throws Exception {
        MineSettingActivity settings = openSettings();

        settings.findViewById(R.id.layout_sex).performClick();
        AlertDialog sexes = (AlertDialog) ShadowDialog.getLatestDialog();
        // The sex dialog is a list AlertDialog, and clicking row 1 picks the second choice, which
        // the page shows as 女.
        sexes.getListView().performItemClick(sexes.getListView().getChildAt(1), 1, 1);
        idleUntil(settings, R.id.tv_sex, "女");

        settings.findViewById(R.id.rly_nick).performClick();
        // The nickname page is started for a result and gets the current nickname as an extra.
        Intent nickIntent = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals("一刻会员", nickIntent.getStringExtra("nickName"));
        MineNickActivity nick = Robolectric.buildActivity(MineNickActivity.class, nickIntent).setup().get();
        ((EditText) nick.findViewById(R.id.et_nick)).setText("新昵称");
        nick.findViewById(R.id.btn_save).performClick();
        // The test builds both activities separately, so the nick page's result code and intent
        // are handed back to settings by hand.
        shadowOf(settings).receiveResult(nickIntent, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        idleUntil(settings, R.id.tv_name, "新昵称");
        // The new nickname must reach StandInServer's member record, not just the label.
        assertEquals("新昵称", StandInServer.data().getJSONObject("member").getString("nickName"));
    }

    @Test
    public void birthdayIsPickedOnlyOnce() throws Exception {
        MineSettingActivity settings = openSettings();
        assertEquals("请选择", text(settings, R.id.tv_birth_date));
        settings.findViewById(R.id.layout_birth).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_finish).performClick();
        // Finishing without scrolling keeps the picker's initial date, expected as today in
        // yyyy-MM-dd.
        idleUntil(settings, R.id.tv_birth_date, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()));
        // 生日已填，再点不再弹出选择器
        settings.findViewById(R.id.layout_birth).performClick();
        // assertSame shows no newer dialog was created, since the latest one is still the earlier
        // picker.
        assertSame(picker, ShadowDialog.getLatestDialog());
    }

    @Test
    public void hobbiesAreSavedAndShown() throws Exception {
        MineSettingActivity settings = openSettings();
        // The member starts with one hobby.
        assertEquals("美食", text(settings, R.id.tv_hobby));
        settings.findViewById(R.id.rly_hobby).performClick();
        // Drains the looper so the dialog fragment tagged hobbys is attached before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceDialog hobbies = (PreferenceDialog) settings.getSupportFragmentManager().findFragmentByTag("hobbys");
        RecyclerView labels = hobbies.getView().findViewById(R.id.rv_labels);
        // Measured and laid out at 720 by 1280 so the list creates view holders for
        // findViewHolderForAdapterPosition.
        labels.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        labels.layout(0, 0, 720, 1280);
        // 再选上“运动”
        labels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_label).performClick();
        // tv_next saves the selection, and the page then shows the hobbies joined by a comma in
        // list order.
        hobbies.getView().findViewById(R.id.tv_next).performClick();
        idleUntil(settings, R.id.tv_hobby, "美食,运动");
    }

    @Test
    public void avatarIsUploadedFromTheAlbum() throws Exception {
        MineSettingActivity settings = openSettings();
        settings.findViewById(R.id.layout_head).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        // The album row of the avatar dialog starts PhotoPickerActivity for a result.
        ShadowActivity.IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        // 选图页交回裁好的图片文件
        File photo = new File(settings.getCacheDir(), "photo.jpg");
        // A 60 by 60 JPEG is written to the cache so the upload reads an actual file.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with EXTRA_PATH is the reply that starts the upload of the file at that path.
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra(PhotoPicker.EXTRA_PATH, photo.getPath()));
        // Done once StandInServer's member headPic ends with .jpg; waitFor is the helper imported
        // from QhSearchTest.
        waitFor(() -> StandInServer.data().getJSONObject("member").getString("headPic").endsWith(".jpg"));
    }

    @Test
    public void memberLogsOutFromTheSettings() throws Exception {
        MineSettingActivity settings = openSettings();
        settings.findViewById(R.id.tv_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After the logout confirmation the looper is drained, then the member must be gone and
        // settings closing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(YKUserInfoUtil.isLogin());
        assertTrue(settings.isFinishing());
    }

    /** 退出后回到我的页：不再显示上一位会员的电子现金与储值卡余额 */
    @Test
    public void afterLogoutTheMineTabShowsNoBalancesOfTheLastMember() throws Exception {
        MineSettingActivity settings = openSettings();
        TextView card = host.findViewById(R.id.pay_detail).findViewById(R.id.tv_card);
        TextView ecp = host.findViewById(R.id.pay_detail).findViewById(R.id.tv_ecp);
        // The card balance is awaited first, then a short idle lets the electronic-cash reply
        // arrive before the baseline check.
        waitFor(() -> "88.50".equals(card.getText().toString()));
        idle(500);
        assertEquals("20", ecp.getText().toString());
        settings.findViewById(R.id.tv_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // mineRefresh is called only after the logout has cleared the member.
        waitFor(() -> !YKUserInfoUtil.isLogin());
        CC.obtainBuilder("YKMineComponent").setActionName("mineRefresh").build().call();
        idleUntil(host, R.id.tv_head_hint, "登录/注册");
        // The same TextViews found before logout must now read 0, not the last member's amounts.
        assertEquals("0", ecp.getText().toString());
        assertEquals("0", card.getText().toString());
    }

    @Test
    public void sevenTapsOnTheLogoSwitchTheEnvironment() throws Exception {
        showMine();
        host.findViewById(R.id.rly_version).performClick();
        MineAboutActivity about = Robolectric.buildActivity(MineAboutActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // 开机已久：最近 7 次点击的记录里还没有真正的点击
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        for (int i = 0; i < 6; i++) {
            // Six taps must leave no popup; the seventh opens the environment chooser.
            about.findViewById(R.id.logo).performClick();
        }
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        about.findViewById(R.id.logo).performClick();
        View sit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.mine_about_choose_view_sit);
        sit.performClick();
        // Choosing sit is saved under networkType in qh_network and applied to NetworkConfig at
        // once; tearDown sets production back.
        assertEquals("sit", about.getSharedPreferences("qh_network", Context.MODE_PRIVATE).getString("networkType", ""));
        assertEquals(NetworkConfig.NETWORK_TYPE_SIT, NetworkConfig.getNetworkEnvType());
    }
}
