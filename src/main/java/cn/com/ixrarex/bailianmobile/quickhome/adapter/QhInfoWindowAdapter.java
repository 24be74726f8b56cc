/*
 * Supplies the custom info window for a map marker. Each call inflates a fresh view and shows the
 * store name taken from the first item of the marker's cluster. Taps on the navigate text are
 * handed to OnClickNavigateListener together with the marker.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStorePositionInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.Cluster;
import cn.com.ixrarex.bailianmobile.quickhome.view.amap.ClusterItem;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;

import java.util.List;

/**
 * 站点详情栏
 */
public class QhInfoWindowAdapter implements AMap.InfoWindowAdapter {

    private Context context;
    private OnClickNavigateListener onClickNavigateListener;

    public QhInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoWindow(final Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.qh_map_store_navigate_info_window_view, null, false);
        TextView storeName = view.findViewById(R.id.tv_store_name);
        TextView navigate = view.findViewById(R.id.tv_navigate);

        // The name stays as laid out unless the marker carries a Cluster whose first item is a
        // QhStorePositionInfoBean.
        Object obj = marker.getObject();
        if (obj != null && obj instanceof Cluster) {
            List<ClusterItem> list = ((Cluster) obj).getClusterItems();
            if (list != null && list.size() >= 1) {
                ClusterItem temp = list.get(0);
                if (temp != null && temp instanceof QhStorePositionInfoBean) {
                    QhStorePositionInfoBean item = (QhStorePositionInfoBean) temp;
                    storeName.setText(item.getStoreName());
                }
            }
        }

        navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the window was built still
                // receives the click.
                if (null != onClickNavigateListener) {
                    onClickNavigateListener.onClick(v, marker);
                }
            }
        });
        return view;
    }

    @Override
    public View getInfoContents(Marker marker) {
        // getInfoWindow already builds the whole window, so no separate contents view is supplied.
        return null;
    }

    // 跳转至导航页面监听器
    public interface OnClickNavigateListener {
        void onClick(View v, Marker marker);
    }

    public void setOnClickNavigateListener(OnClickNavigateListener onClickNavigateListener) {
        this.onClickNavigateListener = onClickNavigateListener;
    }
}
