package cn.com.ixrarex.bailianmobile.quickhome.view.amap;

import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 地图点点击
 */
public interface ClusterClickListener {
    /** 点击聚合点 */
    void onClickClusterMaker(Marker marker, List<ClusterItem> clusterItems);

    /** 点击非聚合的点 */
    void onClickMaker(Marker marker);
}
