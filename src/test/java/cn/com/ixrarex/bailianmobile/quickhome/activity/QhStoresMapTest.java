/*
 * Tests the store map opened for all stores. setUp starts and resets the StandInServer and sets
 * the located address. openAllStoresMap opens the map by route with the all-stores parameters and
 * waits for three store markers. tapStore finds a store's marker by its code, sends a touch at the
 * marker's screen point and waits for the store info panel. One test checks the panel's name. The
 * other moves the address so one store does not deliver there, and checks its panel opens the
 * store details.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.singleClick;
import static cn.com.ixrarex.bailianmobile.quickhome.activity.QhSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.map.QhNavigateToStoresMapParams;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.Cluster;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * 门店地图：全部门店各成一个点，点中门店后底部显示门店信息
 */
@RunWith(RobolectricTestRunner.class)
public class QhStoresMapTest {

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        StandInServer.reset();
        NetworkConfig.setup(RuntimeEnvironment.getApplication(), "prd");
        QhAppContext.setAddress("31.2304", "121.4597", "上海市静安区南京西路 1000 号");
    }

    /**
     * Keeps only markers that carry a Cluster as their object, so other markers on the map are not
     * counted as stores.
     */
    private static List<Marker> storeMarkers(AMap map) {
        List<Marker> stores = new ArrayList<>();
        for (Marker marker : map.getMapScreenMarkers()) {
            if (marker.getObject() instanceof Cluster) {
                stores.add(marker);
            }
        }
        return stores;
    }

    /** 与地图页“查看全部”一样经路由打开，等三家门店都上图 */
    private static QhStoresMapActivity openAllStoresMap() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The builder yields the JSON string for the route: all stores around the delivery point
        // taken from QhAppContext.
        QhRouter.navigate(from, "map_qh_stores_map", new QhNavigateToStoresMapParams.Builder().allStores()
                .deliveryAddress(QhAppContext.getLatitude(), QhAppContext.getLongitude()).buildJson());
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(QhStoresMapActivity.class.getName(), next.getComponent().getClassName());

        QhStoresMapActivity activity = Robolectric.buildActivity(QhStoresMapActivity.class, next).setup().get();
        MapView mapView = activity.findViewById(R.id.map_view);
        final AMap map = mapView.getMap();
        // Markers are added after the store request returns, so the count of three is awaited.
        waitFor(() -> storeMarkers(map).size() == 3);
        return activity;
    }

    /** 点地图上的门店，等底部门店信息出来 */
    private static void tapStore(QhStoresMapActivity activity, String storeCode) throws Exception {
        MapView mapView = activity.findViewById(R.id.map_view);
        AMap map = mapView.getMap();
        Marker store = null;
        for (Marker marker : storeMarkers(map)) {
            // Each store is its own point on the map, so the cluster's first item identifies the
            // store behind that marker.
            if (storeCode.equals(((cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean)
                    ((Cluster) marker.getObject()).getClusterItems().get(0)).getStoreCode())) {
                store = marker;
            }
        }
        // The marker's position is projected to screen pixels. Only an ACTION_UP at that point is
        // dispatched, and the test relies on the map taking it as a tap on the marker.
        Point p = map.getProjection().toScreenLocation(store.getPosition());
        long now = SystemClock.uptimeMillis();
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, p.x, p.y, 0));

        final View info = activity.findViewById(R.id.rl_store_info);
        waitFor(() -> info.getVisibility() == View.VISIBLE);
    }

    @Test
    public void allStoresShowAndATappedStoreShowsItsInfo() throws Exception {
        QhStoresMapActivity activity = openAllStoresMap();
        tapStore(activity, "S001");
        assertEquals("一刻便利 南京西路店", ((TextView) activity.findViewById(R.id.tv_store_name)).getText().toString());
    }

    @Test
    public void aStoreThatDoesNotDeliverHereOpensItsDetails() throws Exception {
        // 五角场店离这个地址超过 10 公里，不给这里配送
        QhAppContext.setAddress("31.2204", "121.4497", "上海市静安区");
        try {
            QhStoresMapActivity activity = openAllStoresMap();
            tapStore(activity, "S003");
            // With the store not delivering here, tapping its info panel opens
            // QhStoreDetailsActivity, as asserted below.
            singleClick(activity.findViewById(R.id.rl_store_info));
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(QhStoreDetailsActivity.class.getName(), next.getComponent().getClassName());

            QhStoreDetailsActivity details = Robolectric.buildActivity(QhStoreDetailsActivity.class, next).setup().get();
            RecyclerView list = details.findViewById(R.id.list);
            // Layout binds the details list so its store name view can be found.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals("一刻超市 五角场店", ((TextView) list.findViewById(R.id.tv_store_name)).getText().toString());
        } finally {
            // Restores the address setUp uses, even if the test fails, so a later test does not
            // inherit the moved point.
            QhAppContext.setAddress("31.2304", "121.4597", "上海市静安区南京西路 1000 号");
        }
    }
}
