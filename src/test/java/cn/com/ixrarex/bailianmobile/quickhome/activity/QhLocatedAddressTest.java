/*
 * Tests choosing a store by a nearby address. The home fragment is hosted in a plain
 * AppCompatActivity and first shows the store for the member's default address. The test then sets
 * a located position through a system property, taps the address, and follows the select-address
 * page to the more-addresses page. Results are fed back by hand with receiveResult. Finally the
 * home store must change to the one for the picked spot. setUp saves a member and grants location
 * permissions; tearDown clears the property, detaches the fragment and the member.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.singleClick;
import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.commonbean.UserInfo;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;

import com.amap.api.location.AMapLocationClient;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/**
 * 更多地址（路由 /locatedAddr）：首页点地址进选择地址页，“更多地址”列出定位点附近的地址，选中一个，首页换成那里的门店
 */
@RunWith(RobolectricTestRunner.class)
public class QhLocatedAddressTest {

    /**
     * Host for the home fragment; it also records the activity the address tap starts.
     */
    private AppCompatActivity host;
    /**
     * Kept in a field so tearDown can remove it from host even when the test fails partway.
     */
    private Fragment home;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        host = Robolectric.setupActivity(AppCompatActivity.class);
        UserInfo user = new UserInfo();
        user.member_id = "100001";
        user.member_token = "mt-100001-seed";
        // A saved member gives home a default address to use before any position is located.
        SpUserInfo.getInstance().saveUserInfo(host, user);
        // Both location permissions are granted up front, so the location code runs without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** 首页是进程里唯一的一个：测试结束时从页面上移走 */
    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
        // Clears the position so it does not carry into other tests.
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        if (home != null) {
            host.getSupportFragmentManager().beginTransaction().remove(home).commitNowAllowingStateLoss();
        }
        SpUserInfo.getInstance().cleanUserInfo(host);
    }

    @Test
    public void moreAddressesListTheSpotsNearThePositionAndTheChosenOneSetsTheStore() throws Exception {
        // 没有定位时首页取会员默认地址（南京西路）的门店
        home = QhHandleMainCompnentHelper.getFindFragment();
        // The fragment is process-wide, so an earlier test may have left it in another fragment
        // manager. Adding an already-added fragment throws, so it is removed there first.
        if (home.getFragmentManager() != null) {
            home.getFragmentManager().beginTransaction().remove(home).commitNowAllowingStateLoss();
        }
        // commitNow attaches the fragment synchronously, so getView is ready on the next lines.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.setUserVisibleHint(true);
        TextView storeName = home.getView().findViewById(R.id.tv_store_name);
        waitFor(() -> "一刻便利 南京西路店".equals(storeName.getText().toString()));

        // 人到了徐家汇：首页点地址，选择地址页定位后列出附近地址和“更多地址”
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, "31.1955,121.4390");
        home.getView().findViewById(R.id.tv_content).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        QhSelectAddressActivity select = Robolectric.buildActivity(QhSelectAddressActivity.class, intent).setup().get();
        RecyclerView rows = select.findViewById(R.id.rv_address_list);
        // The list is laid out on each poll; the more row counts only once it exists and is
        // VISIBLE.
        waitFor(() -> {
            layout(rows);
            View more = rows.findViewById(R.id.more);
            return more != null && more.getVisibility() == View.VISIBLE;
        });
        singleClick(rows.findViewById(R.id.more));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult opened = shadowOf(select).getNextStartedActivityForResult();
        // The located-address page must be opened for a result with request code 1282. The same
        // IntentForResult is later passed back to select.
        assertEquals(1282, opened.requestCode);
        QhLocatedAddressActivity located = Robolectric.buildActivity(QhLocatedAddressActivity.class, opened.intent).setup().get();

        // 附近的两处，由近及远，地址前拼上省、区
        RecyclerView list = located.findViewById(R.id.rv_address_list);
        // Exactly two rows are expected; the tall layout makes sure both are attached as children.
        waitFor(() -> {
            layout(list);
            return list.getChildCount() == 2;
        });
        // Child 1 is the farther of the two. Its address text carries the city and district in
        // front.
        View second = list.getChildAt(1);
        assertEquals("徐家汇公园", ((TextView) second.findViewById(R.id.name)).getText().toString());
        assertEquals("上海市徐汇区 肇嘉浜路889号", ((TextView) second.findViewById(R.id.address)).getText().toString());
        singleClick(second);
        waitFor(located::isFinishing);
        // Passes located's result code and intent back to select, as if it had returned from
        // startActivityForResult; select must then finish.
        shadowOf(select).receiveResult(opened.intent, shadowOf(located).getResultCode(), shadowOf(located).getResultIntent());
        assertTrue(select.isFinishing());

        // 首页按选中的地址找到徐家汇店
        waitFor(() -> "一刻便利 徐家汇店".equals(storeName.getText().toString()));
        // The chosen address also changes the saved current store, not only the label.
        assertEquals("S002", YkStoreUtil.getCurrentStore().getStoreCode());
    }

    /**
     * An exact 1080 by 6000 layout is tall enough for every row to be attached, so getChildCount
     * and findViewById see them all.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }
}
