/*
 * Builds the logistics query for one order. orderNo and a QhResFlowList callback are set through
 * chained setters. query() puts the number into a new map and returns the ApiCall that
 * ApiManager.queryMiddlewareApi produces for the fixed path.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResFlowList;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhOrderFlowRequest extends QhBaseRequest {
    private String orderNo;
    private ApiCallback<QhResFlowList> apiCallback;

    public QhOrderFlowRequest setApiCallback(ApiCallback<QhResFlowList> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhOrderFlowRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        // No check is made on orderNo here; an unset value goes into the map as null.
        map.put("orderNo", orderNo);
        return ApiManager.queryMiddlewareApi("/app/order/getOrderLogisticsv2.htm", map, apiCallback);

    }

}
