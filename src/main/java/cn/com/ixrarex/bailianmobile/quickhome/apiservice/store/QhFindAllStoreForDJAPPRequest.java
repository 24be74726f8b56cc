/*
 * Fetches the full store list from "/app/store/findAllStoreForDJAPP.htm" with no parameters and
 * passes the response, typed as QhFindAllStoreResponse, to the callback. Only the callback needs
 * setting before query.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.QhFindAllStoreResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;

public class QhFindAllStoreForDJAPPRequest extends QhBaseRequest {

    private ApiCallback<QhFindAllStoreResponse> apiCallback;

    public QhFindAllStoreForDJAPPRequest setApiCallback(
            ApiCallback<QhFindAllStoreResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // An empty map is sent on every call, so repeated queries send identical requests.
        return ApiManager.queryMiddlewareApi("/app/store/findAllStoreForDJAPP.htm", new HashMap<String, Object>(),apiCallback);
    }
}
