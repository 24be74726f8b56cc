/*
 * Builds the same parent-order list call as QhOrderListRequest, with the same fields, defaults and
 * branching. The difference is the callback type, which here is QhOrderListResponse. query() picks
 * single-order or paged mode by whether orderNo is empty, then passes the map to
 * ApiManager.queryMiddlewareApi under the same path.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.response.QhOrderListResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhOrderListRequest2 extends QhBaseRequest {
    private ApiCallback<QhOrderListResponse> apiCallback;

    private String orderNo;
    private String pageNo;
    /**
     * pageSize is a primitive int, so if it is never set, the paged branch sends 0.
     */
    private int pageSize;
    private String[] orderTypeList = {"25"};

    private String industrySid;
    public QhOrderListRequest2 setApiCallback(ApiCallback<QhOrderListResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhOrderListRequest2 setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    /**
     * The array is kept by reference, not copied, and a null passed here is put into the map as
     * null.
     */
    public QhOrderListRequest2 setOrderTypeList(String[] orderTypeList) {
        this.orderTypeList = orderTypeList;
        return this;
    }

    public QhOrderListRequest2 setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhOrderListRequest2 setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public QhOrderListRequest2 setIndustrySid(String industrySid) {
        this.industrySid = industrySid;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String,Object> map = new HashMap<>();
        if (!TextUtils.isEmpty(industrySid)) {
            map.put("industrySid", industrySid);
        }
        // Empty means null or ""; for example, orderNo "" with pageNo "1" and pageSize 20 sends
        // pageNumber "1", pageSize 20 and the current orderTypeList.
        if (TextUtils.isEmpty(orderNo)) {
            map.put("pageNumber",pageNo);
            map.put("pageSize",pageSize);
            map.put("orderTypeList",orderTypeList);
        } else {
            // When orderNo is set, pageNo, pageSize and orderTypeList are not sent at all.
            map.put("orderNo",orderNo);
        }
        map.put("versionName","1");
        return ApiManager.queryMiddlewareApi("/app/order/getOrderParentListv2.htm",map,apiCallback);
    }
}
