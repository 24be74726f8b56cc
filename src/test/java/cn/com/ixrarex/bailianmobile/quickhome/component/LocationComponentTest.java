/*
 * Drives locating through the find fragment from QhHandleMainCompnentHelper, hosted in a bare
 * AppCompatActivity. Each home test first puts a position in the
 * AMapLocationClient.LOCATION_PROPERTY system property, then waits for the store name, delivery
 * label and address header to show the store matched to that position. setUp logs any member out,
 * grants both location permissions and opens every seeded store all day. tearDown waits for
 * StandInServer to settle, clears the property and detaches the fragment, so no position or
 * fragment carries into the next test. The permission test instead listens on EventBus for a
 * QhLocationEvent.
 */
package cn.com.ixrarex.bailianmobile.quickhome.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest;
import cn.com.ixrarex.bailianmobile.quickhome.activity.QhSelectAddressActivity;
import cn.com.ixrarex.bailianmobile.quickhome.event.QhLocationEvent;

import com.amap.api.location.AMapLocationClient;
import com.ixrarex.bailianmobile.component.login.common.SpUserInfo;
import com.ixrarex.yike.find.R;
import com.ixrarex.yike.widget.utils.YkStoreUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * LocationComponent.getLocation as the app calls it: the home tab of a logged-out user finds the store
 * at the located position; typing a street on the address page lists tips, and the tip chosen sets the
 * store there; without a position the location helper reports the missing permission.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationComponentTest {

    private AppCompatActivity host;
    /**
     * Held in a field so tearDown can detach it after each test. It stays null in the test that
     * never shows the home tab.
     */
    private Fragment home;
    /**
     * Filled by onLocation when an event arrives. The permission test waits until it is no longer
     * null.
     */
    private QhLocationEvent event;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        host = Robolectric.setupActivity(AppCompatActivity.class);
        // With no saved user, the home tab behaves as it does for a logged-out member.
        SpUserInfo.getInstance().cleanUserInfo(host);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // 门店全天营业，配送标签不随测试的时刻变
        JSONArray stores = StandInServer.data().getJSONArray("stores");
        for (int i = 0; i < stores.length(); i++) {
            stores.getJSONObject(i).put("businessHours", "00:00-24:00");
        }
    }

    @After
    public void tearDown() throws Exception {
        // Waits for requests started by the test before clearing the property, so a late response
        // does not land in the next test.
        StandInServer.settle();
        System.clearProperty(AMapLocationClient.LOCATION_PROPERTY);
        if (home != null) {
            host.getSupportFragmentManager().beginTransaction().remove(home).commitNowAllowingStateLoss();
        }
    }

    private void showHomeAt(String position) throws Exception {
        // The property is set before the fragment is added, so it is already in place whenever the
        // fragment asks for a position.
        System.setProperty(AMapLocationClient.LOCATION_PROPERTY, position);
        home = QhHandleMainCompnentHelper.getFindFragment();
        // The helper can hand back a fragment still added to a manager from an earlier test.
        // Adding an already added fragment to a second manager throws, so it is removed first.
        if (home.getFragmentManager() != null) {
            home.getFragmentManager().beginTransaction().remove(home).commitNowAllowingStateLoss();
        }
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Marks the fragment as the visible tab, as a tab container would when showing it.
        home.setUserVisibleHint(true);
    }

    /**
     * Assumes the fragment's view exists and that the id belongs to a TextView; otherwise the cast
     * or the lookup fails.
     */
    private String text(int id) {
        return ((TextView) home.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabShowsTheStoreAtThePosition() throws Exception {
        showHomeAt("31.2304,121.4597,上海市,上海市,静安区,南京西路1000号");
        // Waits for both the store name and the label, because the label can fill in after the
        // name.
        QhSearchTest.waitFor(() -> "一刻便利 南京西路店".equals(text(R.id.tv_store_name)) && text(R.id.tv_label).length() > 0);
        // The header joins the third to fifth fields of the position after "送至:": 上海市, 上海市 and 静安区
        // give 上海市上海市静安区. The street field is left out.
        assertEquals("送至:上海市上海市静安区", text(R.id.tv_locate_msg));
        assertEquals("最快30分钟送达", text(R.id.tv_label));
        assertEquals("S001", YkStoreUtil.getCurrentStore().getStoreCode());
        RecyclerView feed = home.getView().findViewById(R.id.recyclerview);
        QhSearchTest.waitFor(() -> feed.getAdapter().getItemCount() == 4);
    }

    @Test
    public void typingAStreetListsTipsAndTheChosenTipSetsItsStore() throws Exception {
        showHomeAt("31.2304,121.4597,上海市,上海市,静安区,南京西路1000号");
        QhSearchTest.waitFor(() -> "一刻便利 南京西路店".equals(text(R.id.tv_store_name)));
        // Clicking the store info starts the address page from the host, so the intent is taken
        // from the host's shadow.
        home.getView().findViewById(R.id.lly_store_info).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        QhSelectAddressActivity select = Robolectric.buildActivity(QhSelectAddressActivity.class, next).setup().get();
        ((EditText) select.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.et_address_key)).setText("肇嘉浜路");
        RecyclerView tips = select.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.rv_address_list);
        // Tips arrive only after the text change is handled, and rows exist only after layout. The
        // list is therefore measured and laid out again on every check.
        QhSearchTest.waitFor(() -> {
            tips.measure(0, 0);
            tips.layout(0, 0, 1080, 1920);
            return tips.getChildCount() > 0 && tips.getChildAt(0).findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.name) != null;
        });
        // Exactly one tip matches the typed street.
        assertEquals(1, tips.getAdapter().getItemCount());
        View tip = tips.getChildAt(0);
        assertEquals("徐家汇公园", ((TextView) tip.findViewById(cn.com.ixrarex.bailianmobile.quickhome.R.id.name)).getText().toString());
        QhSearchTest.singleClick(tip);
        assertTrue(select.isFinishing());
        // Choosing the 徐家汇公园 tip moves the current store to the one serving that place. The home
        // tab then updates its name and header.
        QhSearchTest.waitFor(() -> "一刻便利 徐家汇店".equals(text(R.id.tv_store_name)));
        // After a tip, the header uses the tip's city, district and name, not the located
        // position's fields.
        assertEquals("送至:上海市徐汇区徐家汇公园", text(R.id.tv_locate_msg));
    }

    /**
     * Receives events only while the permission test has this object registered on the default
     * bus.
     */
    @Subscribe
    public void onLocation(QhLocationEvent event) {
        this.event = event;
    }

    @Test
    public void withoutPositionLocatingFailsForLackOfPermission() throws Exception {
        // Registering before calling location means an event posted at once is not missed.
        EventBus.getDefault().register(this);
        try {
            // The request code 7 is only a tag; the event carries it back so the caller can match
            // the reply.
            QhHandleMainCompnentHelper.location(7);
            QhSearchTest.waitFor(() -> event != null);
        } finally {
            // Unregistering in finally keeps a failed wait from leaving this object on the
            // process-wide default bus.
            EventBus.getDefault().unregister(this);
        }
        assertEquals(7, event.getRequestCode());
        assertEquals(QhLocationEvent.LOCATION_FAILURE_BY_PERMISSION, event.getResultCode());
    }
}
