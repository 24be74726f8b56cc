/*
 * Builds the shake-for-coupon call for one order. The order number, user token and operation date
 * are set through chained setters. query() puts them into the map beside three flags that are
 * fixed at 1, and returns the ApiCall from ApiManager.queryMiddlewareApi. The callback receives a
 * QhShakeForCouponBean.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhShakeForCouponBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhShakeForCouponRequest extends QhBaseRequest {

    private ApiCallback<QhShakeForCouponBean> apiCallback;
    private String operDate;
    private String userToken;

    private String orderNo;

    public QhShakeForCouponRequest setApiCallback(ApiCallback<QhShakeForCouponBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhShakeForCouponRequest setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public QhShakeForCouponRequest setOperDate(String operDate) {
        this.operDate = operDate;
        return this;
    }
    public QhShakeForCouponRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }
    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        // The three string fields go in as stored, so any field left unset is sent as null.
        map.put("orderNo",orderNo);
        map.put("userToken",userToken);
        map.put("operDate",operDate);
        // quickFLag, scratchFlag and acquireChannel are always the Integer 1 and have no setters;
        // keep the key spelling quickFLag exactly as written.
        map.put("quickFLag",1);
        map.put("scratchFlag",1);
        map.put("acquireChannel",1);
        return ApiManager.queryMiddlewareApi("/app/myCoupon/shakeForCoupon.htm", map, apiCallback);
    }
}
