package cn.com.ixrarex.bailianmobile.quickhome.view.amap;

import com.amap.api.maps.model.BitmapDescriptor;

/**
 * 聚合点的图标
 */
public interface ClusterRender {
    /** 聚合点图标 */
    BitmapDescriptor getBitmapDescriptor(Cluster cluster);

    /** 图标缓存 key，相同 key 的聚合点共用图标 */
    String getClusterKey(Cluster cluster);
}
