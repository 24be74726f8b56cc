/*
 * Builds a coupon-template query whose parameters are all constants. The callback is the only
 * thing a caller sets. Each query() call builds a new map and hands it to
 * ApiManager.queryMiddlewareApi.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询优惠券模板
 */
public class QhCouponTemplateRequest extends QhBaseRequest {
    private ApiCallback<String> apiCallback;

    public QhCouponTemplateRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        // These three values are fixed, so no caller can change the flag or ask for a page other
        // than number 1 with size 1.
        map.put("commonFlag", "GYIG");
        map.put("pageSize", 1);
        map.put("pageNum", 1);
        return ApiManager.queryMiddlewareApi("/app/myCoupon/queryCouponTemplate.htm", map, apiCallback);
    }
}
