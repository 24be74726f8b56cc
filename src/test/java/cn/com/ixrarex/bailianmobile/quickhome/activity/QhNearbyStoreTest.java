/*
 * Tests the all-stores list opened from the nearby-stores page. setUp starts and resets the
 * StandInServer and sets the located address to a fixed point. The test opens the nearby page by
 * route and waits for the all-stores entry to become clickable. It opens the full list for a
 * result and checks the three stores come nearest first. Picking one sets the current store, and
 * that result is handed back so the nearby page also finishes.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.singleClick;
import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;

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
 * 全部门店（路由 /nearbyStore）：附近门店页的“全部门店”列出定位点附近的门店，选中的门店成为当前门店
 */
@RunWith(RobolectricTestRunner.class)
public class QhNearbyStoreTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        // Distances and order in the list are measured from this latitude and longitude.
        QhAppContext.setAddress("31.2304", "121.4597", "上海市静安区南京西路 1000 号");
    }

    @After
    public void tearDown() throws Exception {
        StandInServer.settle();
    }

    @Test
    public void allStoresListsTheStoresNearestFirstAndSetsTheChosenOne() throws Exception {
        Activity caller = Robolectric.setupActivity(Activity.class);
        // The route takes its parameters as a JSON string; an empty object sends none.
        QhRouter.navigate(caller, "/nearbyStore3", "{}");
        shadowOf(Looper.getMainLooper()).idle();
        QhNearbyStoreActivity3 nearby = Robolectric.buildActivity(QhNearbyStoreActivity3.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        View allStores = nearby.findViewById(R.id.tv_all_store);
        // 附近门店回来后“全部门店”才可点；/nearbyStore3 的 intent 也还在 ForResult 的队列里，只等这次点击打开的
        waitFor(allStores::hasOnClickListeners);
        shadowOf(caller).clearNextStartedActivities();
        singleClick(allStores);
        // peek leaves the queued intent in place, so the get on the next line still reads it.
        waitFor(() -> shadowOf(nearby).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult opened = shadowOf(nearby).getNextStartedActivityForResult();
        assertEquals(QhNearbyStoreActivity.class.getName(), opened.intent.getComponent().getClassName());
        QhNearbyStoreActivity all = Robolectric.buildActivity(QhNearbyStoreActivity.class, opened.intent).setup().get();

        RecyclerView list = all.findViewById(R.id.list);
        // Layout runs on every poll, with an exact 6000 px height so all three rows are attached
        // as children.
        waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 6000);
            return list.getChildCount() == 3;
        });
        // 由近及远
        assertEquals("一刻便利 南京西路店", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("一刻超市 五角场店", ((TextView) list.getChildAt(2).findViewById(R.id.name)).getText().toString());
        // The middle store's distance shows as kilometres with one decimal, for example "4.5km".
        assertEquals("4.5km", ((TextView) list.getChildAt(1).findViewById(R.id.distance)).getText().toString());

        // A plain performClick is enough here. The current store is checked on the next line
        // without waiting, so the selection is applied synchronously.
        list.getChildAt(1).performClick();
        assertEquals("S002", YkStoreUtil.getCurrentStore().getStoreCode());
        assertTrue(all.isFinishing());
        // Hands the full list's result back to nearby, which must then finish too.
        shadowOf(nearby).receiveResult(opened.intent, shadowOf(all).getResultCode(), shadowOf(all).getResultIntent());
        assertTrue(nearby.isFinishing());
    }
}
