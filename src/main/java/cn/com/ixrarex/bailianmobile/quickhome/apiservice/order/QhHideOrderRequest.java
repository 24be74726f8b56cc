/*
 * Builds the call that hides one order. setOrderNo and setApiCallback store their values, and
 * query() sends the order number under a fixed path through ApiManager.queryMiddlewareApi. The
 * result arrives at the callback as a Gson JsonObject, not as a bound bean.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public class QhHideOrderRequest extends QhBaseRequest {

    private ApiCallback<JsonObject> apiCallback;

    private String orderNo;

    public QhHideOrderRequest setApiCallback(ApiCallback<JsonObject> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhHideOrderRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String,Object> params = new HashMap<>();
        // orderNo is the only parameter; if it was never set, the map holds null for it.
        params.put("orderNo",orderNo);
        return ApiManager.queryMiddlewareApi("/app/order/hideOrderv2.htm",params,apiCallback);
    }
}
