/*
 * Builds the order-detail call for one order number. The callback is typed to QhResOrderDetails.
 * query() reads orderNo at call time, adds a constant version field and passes the map to
 * ApiManager.queryMiddlewareApi with the fixed path.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhResOrderDetails;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhOrderDetailRequest extends QhBaseRequest {

    private ApiCallback<QhResOrderDetails> apiCallback;

    private String orderNo;

    public QhOrderDetailRequest setApiCallback(ApiCallback<QhResOrderDetails> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhOrderDetailRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String,Object> params = new HashMap<>();
        params.put("orderNo",orderNo);
        // versionName is always the string "1" and has no setter; QhOrderListRequest sends the
        // same constant.
        params.put("versionName","1");
        return ApiManager.queryMiddlewareApi("/app/order/getOrderDetailv2.htm",params,apiCallback);
    }
}
