/*
 * Builds a paged coupon-list query. Callers chain the setters to fill the token, status and paging
 * fields, then call query(), which copies the current values into a new map and sends it through
 * ApiManager.queryMiddlewareApi with the stored callback.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.coupon;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhMyCouponListResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhMyCouponListRequest extends QhBaseRequest {
    private ApiCallback<QhMyCouponListResponse> apiCallback;
    private String userToken;
    /**
     * status, pageNum and pageSize are ints with no initial values, so any that are never set are
     * sent as 0.
     */
    private int status;
    private int pageNum;
    private int pageSize;

    public QhMyCouponListRequest setUserToken(String userToken) {
        this.userToken = userToken;
        return this;
    }

    public QhMyCouponListRequest setStatus(int status) {
        this.status = status;
        return this;
    }

    public QhMyCouponListRequest setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public QhMyCouponListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhMyCouponListRequest setApiCallback(ApiCallback<QhMyCouponListResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // The fields are read only when query() runs, so the setters must be called first. A null
        // userToken still goes into the map as a null value, because HashMap accepts nulls.
        Map<String, Object> params = new HashMap<>();
        params.put("userToken", userToken);
        params.put("status", status);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // couponChannelType and couponType are always sent empty and isKDJFlag is always "Y"; no
        // setter can change them.
        params.put("couponChannelType", "");
        params.put("couponType", "");
        params.put("isKDJFlag","Y");
        return ApiManager.queryMiddlewareApi("/app/myCoupon/myCouponList.htm",params,apiCallback);
    }
}
