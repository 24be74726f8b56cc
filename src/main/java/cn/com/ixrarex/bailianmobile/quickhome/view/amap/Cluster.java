/*
 * Holds one group of map points together with the marker that draws it. The centre is fixed by the
 * first item added and never moves as more items join. The item list is returned live, not copied.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个聚合点：第一个加入的点为中心
 */
public class Cluster {
    private LatLng centerLatLng;
    private final List<ClusterItem> clusterItems = new ArrayList<>();
    private Marker marker;

    public void addClusterItem(ClusterItem item) {
        if (centerLatLng == null) {
            // Later items do not shift the centre, so the grouping depends on the order in which
            // items are added.
            centerLatLng = item.getPosition();
        }
        clusterItems.add(item);
    }

    public List<ClusterItem> getClusterItems() {
        return clusterItems;
    }

    public int getClusterCount() {
        return clusterItems.size();
    }

    public LatLng getCenterLatLng() {
        return centerLatLng;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }
}
