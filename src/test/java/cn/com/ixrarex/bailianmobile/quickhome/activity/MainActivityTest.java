/*
 * Drives MainActivity through Robolectric's ActivityController: the tab chosen by intent extras,
 * tab clicks, the cart badge, logging in from the mine tab, and asking for a category after
 * recreation. Every test stores its controller in the field so tearDown can take the activity
 * down. Tests that need server data start and reset the StandInServer before building the
 * activity. They wait for network-driven text with QhSearchTest.waitFor instead of asserting at
 * once.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.view.CustomViewPager;

import com.google.gson.Gson;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.login.ui.CheckSmsCodeActivity;
import com.ixrarex.yike.login.ui.LoginActivity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/**
 * The main screen's tabs: the tab an intent asks for, tab clicks, and the cart badge.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set by every test; it stays null only if a test fails before building the activity, and
     * tearDown checks for that.
     */
    private ActivityController<MainActivity> controller;

    /** 首页、我的页的 Fragment 是进程里唯一的：关掉主页面，它们不留在这个页面上 */
    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
        if (controller != null) {
            // Pausing, stopping and destroying the activity takes the shared fragments off it, so
            // the next test can attach them to its own MainActivity.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void opensOnTheTabTheIntentAsksFor() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.TAB_INDEX, 1)
                .putExtra(MainActivity.CATEGORY_ID, "C01");
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        MainActivity main = controller.setup().get();
        // Idling the main looper runs work posted during startup before the pager is read.
        shadowOf(Looper.getMainLooper()).idle();

        CustomViewPager pages = main.findViewById(R.id.vp_list);
        assertEquals(1, pages.getCurrentItem());

        main.findViewById(R.id.lly_mine).performClick();
        // The mine entry is page 3, the same index the login test passes as TAB_INDEX.
        assertEquals(3, pages.getCurrentItem());
    }

    @Test
    public void badgeShowsTheCartCount() {
        controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = controller.setup().get();
        TextView badge = main.findViewById(R.id.tv_cart_num);

        // A count with true shows the number as text. A count of 0 with false hides the badge with
        // GONE, not INVISIBLE.
        main.updateBasketTotalGoodsNumber(3, true);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());

        main.updateBasketTotalGoodsNumber(0, false);
        assertEquals(View.GONE, badge.getVisibility());
    }

    /** 我的tab上登录（短信验证码），回到主页面后tab显示这个会员 */
    @Test
    public void mineTabShowsTheMemberWhoLoggedInFromIt() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.TAB_INDEX, 3);
        controller = Robolectric.buildActivity(MainActivity.class, intent);
        MainActivity main = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // While logged out, the head hint shows the login/register prompt.
        assertEquals("登录/注册", text(main, R.id.tv_head_hint));

        // 首页申请定位权限的 intent 也在已启动的队列里：只认这次点击打开的页面
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tv_head_hint).performClick();
        // Pausing and stopping main matches leaving it for the login page. The later restart,
        // start and resume bring it back, and only then is the member name expected.
        controller.pause().stop();
        Intent started = shadowOf(main).getNextStartedActivity();
        // started is null if the click opened nothing. The ternary turns that into a plain
        // assertion failure instead of a NullPointerException.
        assertEquals(LoginActivity.class.getName(), started == null ? null : started.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((EditText) login.findViewById(R.id.et_phone_num)).setText("13800000000");
        login.findViewById(R.id.ibtn_next).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The login page is only read for its next started activity after it finishes, so the SMS
        // code page has already been started.
        waitFor(login::isFinishing);
        CheckSmsCodeActivity check = Robolectric.buildActivity(CheckSmsCodeActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        ((EditText) check.findViewById(R.id.et_sms_code)).setText(
                StandInServer.data().getJSONObject("loginCodes").getString("13800000000"));
        check.findViewById(R.id.ibtn_next).performClick();
        waitFor(check::isFinishing);

        controller.restart().start().resume();
        // The greeting only appears after requests complete. waitFor keeps idling the main looper
        // for up to ten seconds until it does.
        waitFor(() -> "Hi,一刻会员".equals(text(main, R.id.tv_head_hint)));
        // Clears the saved member so later tests start logged out.
        SpUserInfo.getInstance().cleanUserInfo(main);
    }

    /** 页面重建（如旋转）之后再要超市 tab 的一个分类：显示着的超市页展开这个分类 */
    @Test
    public void afterRecreationTheShownSupermarketTabOpensTheAskedCategory() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        YkStoreUtil.saveStore(new Gson().fromJson("{\"storeCode\":\"S001\",\"storeType\":\"2010\",\"shopCode\":\"M001\","
                + "\"comSid\":\"2000\",\"storeName\":\"一刻便利 南京西路店\"}", YkStoreEntity.class));
        // The current store (S001) is saved before the activity is built, so the supermarket tab
        // loads that store's categories.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        StandInServer.settle();
        // recreate builds a new activity instance, so main is fetched from the controller again
        // afterwards.
        controller.recreate();
        MainActivity main = controller.get();
        main.findViewById(R.id.lly_supermarket).performClick();
        ExpandableListView categories = main.findViewById(R.id.class_list);
        // The adapter is null until the categories arrive, so the condition checks it before
        // counting the five groups.
        waitFor(() -> categories.getExpandableListAdapter() != null && categories.getExpandableListAdapter().getGroupCount() == 5);
        StandInServer.settle();

        // newIntent hands the extras to the existing activity rather than starting a new one.
        controller.newIntent(new Intent(main, MainActivity.class)
                .putExtra(MainActivity.TAB_INDEX, 1)
                .putExtra(MainActivity.CATEGORY_ID, "20"));
        StandInServer.settle();
        // 店长推荐、水果蔬菜、乳品烘焙
        assertTrue(categories.isGroupExpanded(2));
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
