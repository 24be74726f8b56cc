/*
 * Sends a storeCode to "/app/site/storeList.htm" and returns the raw String response to the
 * callback. Set the code and callback, then call query, which reads them at that point.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhStoreListRequest extends QhBaseRequest{
    private String storeCode;
    private ApiCallback<String> apiCallback;

    public QhStoreListRequest setApiCallback(ApiCallback<String> apiCallback){
        this.apiCallback=apiCallback;
        return this;
    }

    public QhStoreListRequest setStoreCode(String storeCode){
        this.storeCode=storeCode;
        return this;
    }
    @Override
    public ApiCall query() {
        Map<String,Object> params=new HashMap<>();
        // Only this one key is sent, and if storeCode is never set it goes as a null value.
        params.put("storeCode",storeCode);
        return ApiManager.queryMiddlewareApi("/app/site/storeList.htm", params,apiCallback);
    }
}
