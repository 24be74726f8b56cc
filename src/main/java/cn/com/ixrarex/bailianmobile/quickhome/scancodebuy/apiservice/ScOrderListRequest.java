/*
 * Requests the order list through ApiManager.queryMiddlewareApi. query() picks one of two bodies:
 * a single order looked up by its number, or a paged listing. The chained setters fill the fields
 * that query() reads, so they must run before it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.apiservice;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.bean.ScOrderListBean;

import java.util.HashMap;
import java.util.Map;

public class ScOrderListRequest extends QhBaseRequest {
    private String pageNo;
    /**
     * This holds a single fixed type code, and no setter changes it, so every paged request sends
     * the same list.
     */
    private String[] orderTypeList={"46"};
    /**
     * If setPageSize is never called, the page size stays at the int default of 0 and is sent as
     * 0.
     */
    private int pageSize;
    private ApiCallback<ScOrderListBean> apiCallback;
    private String orderNo; //订单号

    public ScOrderListRequest setApiCallback(ApiCallback<ScOrderListBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public ScOrderListRequest setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public ScOrderListRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public ScOrderListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String,Object> requestBody = new HashMap<>();
        // TextUtils.isEmpty treats both null and "" as having no order number, which selects the
        // paged body. Any non-empty orderNo sends only that key, with no paging fields.
        if (TextUtils.isEmpty(orderNo)) {
            requestBody.put("pageNumber", pageNo);
            requestBody.put("pageSize", pageSize);
            requestBody.put("orderTypeList", orderTypeList);
            requestBody.put("outPlantCode", "5");
        }else {
            requestBody.put("orderNo",orderNo);
        }
        return ApiManager.queryMiddlewareApi("/app/order/getOutOrderParentListv2.htm", requestBody, apiCallback);
    }
}
