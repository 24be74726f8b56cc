/*
 * Turns a city name into coordinates and then requests a page of recommended stores near those
 * coordinates. The store request is guarded by a flag so that only one can be started until the
 * caller clears it; the coordinate request has no such guard.
 */
package cn.com.ixrarex.bailianmobile.quickhome.presenter;

import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhAddressChangeLatitudeAndLongitudeRequest;
import cn.com.ixrarex.bailianmobile.quickhome.apiservice.store.QhAllStoreRequest;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBasePresenter;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseView;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;

import java.util.Map;

public class QhNearbyStorePresenter extends QhBasePresenter {


    /**
     * Set by requestStore and never cleared inside this class.
     */
    private boolean isRequestForStore = false;

    public QhNearbyStorePresenter(QhBaseView baseView) {
        super(baseView);
    }


    /**
     * 根据地址获取经纬度
     */
    public void requestLatitudeAndlongitude(String cityName, ApiCallback<String> callback) {
        putApiCall(new QhAddressChangeLatitudeAndLongitudeRequest()
                .setAddress(cityName)
                .setApiCallback(callback).query());
    }

    /**
     * 门店信息查询---推荐门店
     */
    public void requestStore(String latitude, String longitude, Map<String, Object> deliveryFutureMap, int pageNumber, ApiCallback<String> callback) {
        // A second call while the flag is set is dropped silently, so the caller must call
        // setRequestForStore(false) once a reply arrives, or every later store request is ignored.
        if (isRequestForStore) {
            return;
        }
        isRequestForStore = true;
        // The delivery map is passed to the request as store info, alongside the coordinates and
        // page number.
        putApiCall(new QhAllStoreRequest()
                .setLatitude(latitude)
                .setLongitude(longitude)
                .setStoreInfo(deliveryFutureMap)
                .setPageNumber(pageNumber)
                .setApiCallback(callback).query());
    }

    public boolean isRequestForStore() {
        return isRequestForStore;
    }

    public void setRequestForStore(boolean requestForStore) {
        isRequestForStore = requestForStore;
    }
}
