/*
 * Requests one page of stores near a position from "/app/store/findStoreForDJAPP.htm" and returns
 * the raw String response. Unlike the other requests here, query writes its paging and position
 * keys into the caller's own storeInfo map rather than a new one. Any extra keys the caller put in
 * that map travel along with them.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhAllStoreRequest extends QhBaseRequest {

    private Map<String, Object> storeInfo;
    private String latitude;
    private String longitude;
    private int pageNumber;
    private ApiCallback<String> apiCallback;

    public QhAllStoreRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhAllStoreRequest setStoreInfo(Map<String, Object> storeInfo) {
        this.storeInfo = storeInfo;
        return this;
    }

    public QhAllStoreRequest setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public QhAllStoreRequest setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public QhAllStoreRequest setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    @Override
    public ApiCall query() {
        // Without a caller map, one is created and kept in the field, so later query calls reuse
        // and overwrite it.
        if (null == storeInfo) {
            storeInfo = new HashMap<String, Object>();
        }
        // These puts overwrite any same-named keys the caller placed in storeInfo. pageNumber is 0
        // if never set, and latitude goes under the key "lantitude".
        storeInfo.put("pageNo", pageNumber);
        storeInfo.put("lantitude", latitude);
        storeInfo.put("longitude", longitude);
        // Page size is fixed at 10, whatever the caller supplies.
        storeInfo.put("pageSize", 10);
        return ApiManager.queryMiddlewareApi("/app/store/findStoreForDJAPP.htm", storeInfo,apiCallback);
    }
}
