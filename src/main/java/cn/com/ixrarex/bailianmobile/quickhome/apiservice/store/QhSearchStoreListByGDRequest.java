/*
 * Searches merchants around a map coordinate at "/app/site/searchMerchantByCategory.htm",
 * returning a QhStoreListInfoBean. It sends the same key set and fixed values as
 * QhQueryStoreListRequest but keeps coordinates as strings, so callers can pass either numbers or
 * text they already hold.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhStoreListInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据地图上坐标查询当前地址列表
 */
public class QhSearchStoreListByGDRequest extends QhBaseRequest {
    private ApiCallback<QhStoreListInfoBean> apiCallback;

    private String address;
    /**
     * Both setGpsPosition overloads write these fields, so whichever is called last wins.
     */
    private String latitude;
    private String longitude;

    public QhSearchStoreListByGDRequest setAddress(String address) {
        this.address = address;
        return this;
    }

    /**
     * Doubles are converted up front, so 121.47 is stored as "121.47".
     */
    public QhSearchStoreListByGDRequest setGpsPosition(double latitude, double longitude) {
        this.latitude = String.valueOf(latitude);
        this.longitude = String.valueOf(longitude);
        return this;
    }

    /**
     * Strings are stored as given, with no parsing or range check.
     */
    public QhSearchStoreListByGDRequest setGpsPosition(String latitude, String longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    public QhSearchStoreListByGDRequest setApiCallback(ApiCallback<QhStoreListInfoBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // Unlike QhQueryStoreListRequest, unset coordinates stay null here instead of becoming
        // "0.0".
        Map<String, Object> params = new HashMap<>();
        params.put("lantitude", latitude);
        params.put("longitude", longitude);
        params.put("address", address);
        params.put("rangeCode", "15");
        params.put("mapType", "gcj-02");
        params.put("specialService", "1");

        return ApiManager.queryMiddlewareApi("/app/site/searchMerchantByCategory.htm", params, apiCallback);
    }
}
