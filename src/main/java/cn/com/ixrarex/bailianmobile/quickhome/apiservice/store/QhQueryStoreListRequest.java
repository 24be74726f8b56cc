/*
 * Queries the store list around a GPS position or an address at
 * "/app/site/nsRangeByPosOrAddr.htm", with the response typed as QhStoreListInfoBean. Position is
 * held as doubles and turned into strings only when query runs. Address and position are both
 * sent, whichever the caller filled.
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
 * 根据GPS或地址查询店铺列表
 */
public class QhQueryStoreListRequest extends QhBaseRequest {
    private ApiCallback<QhStoreListInfoBean> apiCallback;

    private String address;
    /**
     * Coordinates default to 0.0 when setGpsPosition is never called, and query then sends them as
     * "0.0".
     */
    private double latitude;
    private double longitude;

    public QhQueryStoreListRequest() {
    }

    public QhQueryStoreListRequest setAddress(String address) {
        this.address = address;
        return this;
    }

    public QhQueryStoreListRequest setGpsPosition(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        return this;
    }

    public QhQueryStoreListRequest setApiCallback(ApiCallback<QhStoreListInfoBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        // String.valueOf(double) gives Java's decimal form, so 31.23 becomes "31.23". Latitude
        // goes under the key "lantitude".
        params.put("lantitude", String.valueOf(latitude));
        params.put("longitude", String.valueOf(longitude));
        params.put("address", address);
        // rangeCode, mapType and specialService are fixed on every call, and mapType labels the
        // coordinates as gcj-02.
        params.put("rangeCode", "15");
        params.put("mapType", "gcj-02");
        params.put("specialService", "1");

        return ApiManager.queryMiddlewareApi("/app/site/nsRangeByPosOrAddr.htm", params, apiCallback);
    }
}
