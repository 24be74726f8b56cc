/*
 * Looks up an address for a location string by sending only that string to the lbs regeo endpoint;
 * the callback is typed on String. Set location and callback through the chained setters before
 * calling query.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.adress;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 根据经纬度查询地址接口
 */

public class QhQueryAddressListByLocRequest extends QhBaseRequest {

    private String location;
    private ApiCallback<String> apiCallback;

    public QhQueryAddressListByLocRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhQueryAddressListByLocRequest setLocation(String location) {
        this.location = location;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        // Sent exactly as set, with no token, timestamp or sysid, unlike the member address
        // requests.
        map.put("location", location);
        return ApiManager.queryMiddlewareApi(
                "/app/lbsApi/directRegeo.htm",
                map,
                apiCallback);
    }
}
