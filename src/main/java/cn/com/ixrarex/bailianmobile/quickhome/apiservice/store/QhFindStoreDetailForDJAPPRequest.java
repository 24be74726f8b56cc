/*
 * Looks up one store's details by storeCode and storeType at
 * "/app/nsupplyer/findStoreDetailForDJAPP.htm" and delivers the raw String response.
 * QhStoreDetailsRequest posts the same two keys to the same path but types its callback as
 * YkStoreEntity, so this class suits a caller that wants the unparsed text.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhFindStoreDetailForDJAPPRequest extends QhBaseRequest {

    private ApiCallback<String> apiCallback;
    private String storeCode;
    private String storeType;

    public QhFindStoreDetailForDJAPPRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhFindStoreDetailForDJAPPRequest setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public QhFindStoreDetailForDJAPPRequest setStoreType(String storeType) {
        this.storeType = storeType;
        return this;
    }

    @Override
    public ApiCall query() {
        // Both fields are read at query time, and any left unset are sent as null values rather
        // than omitted.
        Map<String, Object> params = new HashMap<>();
        params.put("storeCode", storeCode);
        params.put("storeType", storeType);
        return ApiManager.queryMiddlewareApi("/app/nsupplyer/findStoreDetailForDJAPP.htm", params, apiCallback);
    }
}
