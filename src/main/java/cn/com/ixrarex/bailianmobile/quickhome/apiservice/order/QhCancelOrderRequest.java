/*
 * Builds the call that cancels an order by its parent number. The chained setters store a
 * callback, parentNo and caneclReasonDesc. query() then copies the two strings into a new map and
 * passes it, with a fixed path and the callback, to ApiManager.queryMiddlewareApi, returning the
 * ApiCall it gets back. Call the setters first, because query() reads the fields only when it
 * runs.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhCancelOrderRequest extends QhBaseRequest {

    private ApiCallback<String> apiCallback;//回调

    private String parentNo;

    private String caneclReasonDesc;



    public QhCancelOrderRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhCancelOrderRequest setParentNo(String parentNo) {
        this.parentNo = parentNo;
        return this;
    }

    public QhCancelOrderRequest setCaneclReasonDesc(String caneclReasonDesc) {
        this.caneclReasonDesc = caneclReasonDesc;
        return this;
    }


    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        // Both keys are always present; if a setter was never called, its key maps to null, which
        // HashMap accepts.
        map.put("parentNo", parentNo);
        map.put("caneclReasonDesc", caneclReasonDesc);
        return ApiManager.queryMiddlewareApi("/app/order/cancelOrderByParentNov2.htm", map, apiCallback);
    }

}
