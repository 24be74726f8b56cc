/*
 * Assembles a paged query for coupon templates, scoped by userToken, buid and shopId. It sends the
 * query through ApiManager.queryMiddlewareApi to a myCollect path, and the typed
 * QhQueryCouponTemplateByScheduleResponse goes to the stored callback. Callers fill the fields
 * through chained setters, then call query(), which builds a new map on each call.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.coupon;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhQueryCouponTemplateByScheduleResponse;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppConstant;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhQueryCouponTemplateByScheduleRequest extends QhBaseRequest{
    private ApiCallback<QhQueryCouponTemplateByScheduleResponse> apiCallback;

    private String userToken;
    private String buid;
    private String shopId;
    /**
     * Nothing supplies a default for the paging fields, so if they are never set, both pageSize
     * and pageNum are sent as 0.
     */
    private int pageSize;
    private int pageNum;

    public QhQueryCouponTemplateByScheduleRequest setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public QhQueryCouponTemplateByScheduleRequest setBuid(String buid) {
        this.buid = buid;
        return this;
    }

    public QhQueryCouponTemplateByScheduleRequest setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public QhQueryCouponTemplateByScheduleRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhQueryCouponTemplateByScheduleRequest setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public QhQueryCouponTemplateByScheduleRequest setApiCallback(ApiCallback<QhQueryCouponTemplateByScheduleResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // String fields that were never set stay in the map as null values; how nulls are encoded
        // is left to ApiManager.
        Map<String,Object> params = new HashMap<>();
        params.put("userToken",userToken);
        params.put("buid",buid);
        params.put("shopId",shopId);
        // channelId has no setter. It always comes from QhAppConstant.COUPON_CHANNEL_ID, so every
        // instance queries the same channel.
        params.put("channelId", QhAppConstant.COUPON_CHANNEL_ID);
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        return ApiManager.queryMiddlewareApi("/app/myCollect/queryCouponTemplateBySchedule.htm",params,apiCallback);
    }
}
