/*
 * Groups map points into clusters by screen distance and puts one marker per cluster on the map.
 * The constructor only stores its inputs and posts the setup to the main looper. There the overlay
 * registers itself as camera and marker listener and runs the first grouping. Each regrouping
 * removes the old markers, then gives each point to the first cluster whose centre is within
 * clusterSize pixels. It then adds the new markers, whose icons come from the renderer through a
 * key-based cache. Regrouping happens again only when a camera move ends at a different zoom.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.amap;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 地图点聚合：屏幕上相距 clusterSize 像素以内的点聚为一个，缩放后重新聚合。
 * 可在子线程创建，聚合与加点都在主线程进行
 */
public class ClusterOverlay implements AMap.OnCameraChangeListener, AMap.OnMarkerClickListener {

    private final AMap aMap;
    private final List<ClusterItem> clusterItems;
    private final int clusterSize;
    /**
     * Bound to the main looper, so map calls run on the UI thread even when the overlay is built
     * on another thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds icons shared by clusters with the same renderer key; entries are never removed.
     */
    private final Map<String, BitmapDescriptor> iconCache = new HashMap<>();
    private final List<Cluster> clusters = new ArrayList<>();
    private ClusterRender clusterRender;
    private ClusterClickListener clusterClickListener;
    /**
     * Zoom of the last grouping; -1 before the first run.
     */
    private float zoom = -1;

    public ClusterOverlay(AMap aMap, List<ClusterItem> clusterItems, int clusterSize, Context context) {
        this.aMap = aMap;
        // A null list becomes empty. A given list is kept by reference, so later changes to it
        // show up at the next regrouping.
        this.clusterItems = clusterItems == null ? new ArrayList<ClusterItem>() : clusterItems;
        this.clusterSize = clusterSize;
        // A renderer or listener set in the same main-thread task as the constructor still applies
        // to the first grouping, because that grouping runs in a later task.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ClusterOverlay.this.aMap.setOnCameraChangeListener(ClusterOverlay.this);
                ClusterOverlay.this.aMap.setOnMarkerClickListener(ClusterOverlay.this);
                assignClusters();
            }
        });
    }

    public void setClusterRenderer(ClusterRender render) {
        this.clusterRender = render;
    }

    public void setOnClusterClickListener(ClusterClickListener listener) {
        this.clusterClickListener = listener;
    }

    public List<Cluster> getClusters() {
        return clusters;
    }

    private void assignClusters() {
        // Recording the zoom first lets onCameraChangeFinish skip regrouping when the map was only
        // panned.
        zoom = aMap.getCameraPosition().zoom;
        for (Cluster cluster : clusters) {
            if (cluster.getMarker() != null) {
                cluster.getMarker().remove();
            }
        }
        clusters.clear();
        Projection projection = aMap.getProjection();
        for (ClusterItem item : clusterItems) {
            Point point = projection.toScreenLocation(item.getPosition());
            Cluster near = null;
            for (Cluster cluster : clusters) {
                Point center = projection.toScreenLocation(cluster.getCenterLatLng());
                // Distance is measured in screen pixels to each cluster's first item, and the
                // first match wins even if a later cluster is closer. Example: with clusterSize
                // 100, a point 60 px from cluster A and 20 px from cluster B joins A if A was
                // created first.
                if (Math.hypot(center.x - point.x, center.y - point.y) < clusterSize) {
                    near = cluster;
                    break;
                }
            }
            // A point farther than clusterSize from every centre starts its own cluster and
            // becomes that cluster's centre.
            if (near == null) {
                near = new Cluster();
                clusters.add(near);
            }
            near.addClusterItem(item);
        }
        for (Cluster cluster : clusters) {
            Marker marker = aMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .icon(getIcon(cluster))
                    .position(cluster.getCenterLatLng()));
            // The cluster is attached to the marker so that onMarkerClick can get its items back.
            marker.setObject(cluster);
            cluster.setMarker(marker);
        }
    }

    private BitmapDescriptor getIcon(Cluster cluster) {
        // With no renderer set, no icon is built and nothing is cached.
        if (clusterRender == null) {
            return null;
        }
        String key = clusterRender.getClusterKey(cluster);
        BitmapDescriptor icon = iconCache.get(key);
        if (icon == null) {
            icon = clusterRender.getBitmapDescriptor(cluster);
            iconCache.put(key, icon);
        }
        return icon;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
    }

    @Override
    public void onCameraChangeFinish(CameraPosition position) {
        // The floats are compared exactly, so any zoom change, however small, triggers a full
        // regrouping. Pans at the same zoom keep the current markers.
        if (position.zoom != zoom) {
            assignClusters();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (clusterClickListener == null) {
            // Returning true consumes every marker click, even with no listener set, so the map's
            // default marker behaviour never runs.
            return true;
        }
        // Markers carrying a Cluster are reported with their items, including one-point clusters.
        // Any other marker on this map goes to onClickMaker.
        if (marker.getObject() instanceof Cluster) {
            clusterClickListener.onClickClusterMaker(marker, ((Cluster) marker.getObject()).getClusterItems());
        } else {
            clusterClickListener.onClickMaker(marker);
        }
        return true;
    }
}
