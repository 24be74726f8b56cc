/*
 * Sends a single address string to "/app/lbsApi/geoDecode.htm" and hands the raw String response
 * to the callback. Callers chain setAddress and setApiCallback, then call query, which reads both
 * fields at that moment.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhAddressChangeLatitudeAndLongitudeRequest extends QhBaseRequest {

    private String address;
    private ApiCallback<String> apiCallback;

    public QhAddressChangeLatitudeAndLongitudeRequest setApiCallback(
            ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhAddressChangeLatitudeAndLongitudeRequest setAddress(String address) {
        this.address = address;
        return this;
    }

    @Override
    public ApiCall query() {
        // A fresh map is built on every call, so an address changed between calls is picked up. An
        // unset address is sent as a null value, which HashMap allows.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("address", address);
        return ApiManager.queryMiddlewareApi("/app/lbsApi/geoDecode.htm", params,apiCallback);
    }
}
