/*
 * Builds the nearby-store lookup with chained setters for latitude, longitude and the callback.
 * query() puts the two coordinates in a map and sends it to the findStore path through
 * ApiManager.queryQhApi, which returns the ApiCall. The setters must run before query(), because
 * any field left unset is sent as a null value.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.apiservice;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class ScNearbyStoreRequest extends QhBaseRequest {
    private String lantitude;
    private String longitude;
    private ApiCallback<String> apiCallback;
    public ScNearbyStoreRequest setLantitude(String lantitude) {
        this.lantitude = lantitude;
        return this;
    }

    public ScNearbyStoreRequest setLongitude(String longitude) {
        this.longitude = longitude;
        return this;
    }

    public ScNearbyStoreRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String,Object> requestBody = new HashMap<>();
        // The request key is spelled "latitude", even though the field is named lantitude.
        requestBody.put("latitude",lantitude);
        requestBody.put("longitude",longitude);

        return ApiManager.queryQhApi("/h5-web/kdjapp/smg/findStore.html", requestBody, apiCallback);
    }
}
