/*
 * Builds a coupon-claim call. The callback, template id and user token are set through chained
 * setters. query() sends the two strings under renamed keys through ApiManager.queryQhApi, not the
 * middleware entry point the other order requests use, and the response reaches the callback as a
 * plain String.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**领取优惠券
 *
 */
public class QhSettigCampDrawCouponsRequest extends QhBaseRequest {

    private ApiCallback<String> apiCallback;

    private String couponTemplateId;
    private String userToken;

    public QhSettigCampDrawCouponsRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhSettigCampDrawCouponsRequest setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
        return this;
    }

    public QhSettigCampDrawCouponsRequest setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }
    @Override
    public ApiCall query() {
        Map<String, Object> map = new HashMap<>();
        // The field names differ from the keys: couponTemplateId is sent as drawId, and userToken
        // as token.
        map.put("drawId", couponTemplateId);
        map.put("token", userToken);

        // This path goes through queryQhApi, so moving it to queryMiddlewareApi would change which
        // entry point handles the call.
        return ApiManager.queryQhApi("/h5-web/kdjapp/coupon/drawCoupons/query.html", map, apiCallback);

    }
}
