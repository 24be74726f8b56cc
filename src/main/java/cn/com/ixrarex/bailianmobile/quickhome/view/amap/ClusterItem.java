package cn.com.ixrarex.bailianmobile.quickhome.view.amap;

import com.amap.api.maps.model.LatLng;

/**
 * 可聚合的地图点
 */
public interface ClusterItem {
    /** 点的位置 */
    LatLng getPosition();
}
