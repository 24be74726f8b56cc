/*
 * Builds a query keyed by a member id whose result is bound to QhPreOrderAddrBean. setMemberId and
 * setApiCallback chain and store their values. query() sends memberId under a fixed path through
 * ApiManager.queryMiddlewareApi.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhPreOrderAddrBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhQueryPreOrderAddrRequest extends QhBaseRequest {
    private ApiCallback<QhPreOrderAddrBean> apiCallback;
    private String memberId;

    /**
     * This is the only getter in the class; it returns whatever setMemberId last stored, or null
     * if it was never called.
     */
    public String getMemberId() {
        return memberId;
    }

    public QhQueryPreOrderAddrRequest setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhQueryPreOrderAddrRequest setApiCallback(ApiCallback<QhPreOrderAddrBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String,Object> map = new HashMap<>();
        // memberId is the only parameter and is sent as stored, with no empty check.
        map.put("memberId",memberId);
        return ApiManager.queryMiddlewareApi("/app/order/getStoreInfo.htm",map, apiCallback);
    }
}
