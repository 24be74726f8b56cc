/*
 * Builds a paged coupon-list query as an org.json object holding token, status, paging, comId and
 * shopId. It sends the object through ApiManager.queryYkApi rather than the middleware route used
 * by the map-based requests. The setters store values and return this for chaining, and query()
 * reads them only when it is called.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.coupon;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhMyCouponListResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import org.json.JSONException;
import org.json.JSONObject;

public class QhMyCouponListRequest2 extends QhBaseRequest{
    private ApiCallback<QhMyCouponListResponse> apiCallback;
    private String token;
    private int status;
    private int pageNum;
    private int pageSize;
    private String comId;
    private String shopId;

    public QhMyCouponListRequest2 setComId(String comId) {
        this.comId = comId;
        return this;
    }

    public QhMyCouponListRequest2 setShopId(String shopId) {
        this.shopId = shopId;
        return this;
    }

    public QhMyCouponListRequest2 setToken(String token) {
        this.token = token;
        return this;
    }

    public QhMyCouponListRequest2 setStatus(int status) {
        this.status = status;
        return this;
    }

    public QhMyCouponListRequest2 setPageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }

    public QhMyCouponListRequest2 setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhMyCouponListRequest2 setApiCallback(ApiCallback<QhMyCouponListResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {

        // org.json's put removes the key when the value is null, so an unset token, comId or
        // shopId is left out of the body instead of being sent as null.
        JSONObject params = new JSONObject();
        try {
            params.put("token", token);
            params.put("status", status);
            params.put("pageNum", pageNum);
            params.put("pageSize", pageSize);
            params.put("comId", comId);
            params.put("shopId", shopId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return ApiManager.queryYkApi("/coupon/myCouponList.htm",params,apiCallback);
    }
}
