/*
 * Builds the parent-order list call for one of two modes. With no order number, query() sends
 * paging fields and the order-type filter; with an order number, it sends only that number. The
 * setters chain and only store values, so they can be called in any order before query(). The
 * parsed result is delivered as a QhExtraOrderListBean.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.order;

import android.text.TextUtils;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.order.QhExtraOrderListBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhOrderListRequest extends QhBaseRequest {
    private ApiCallback<QhExtraOrderListBean> apiCallback;

    private String orderNo;
    private String pageNo;
    private int pageSize;
    /**
     * Each instance starts with its own one-element array {"25"}, which is sent unless
     * setOrderTypeList replaces it.
     */
    private String[] orderTypeList = {"25"};

    private String industrySid;
    public QhOrderListRequest setApiCallback(ApiCallback<QhExtraOrderListBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhOrderListRequest setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    /**
     * Only the reference is stored, so later changes the caller makes to the array show up in the
     * next query().
     */
    public QhOrderListRequest setOrderTypeList(String[] orderTypeList) {
        this.orderTypeList = orderTypeList;
        return this;
    }

    public QhOrderListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhOrderListRequest setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        return this;
    }

    public QhOrderListRequest setIndustrySid(String industrySid) {
        this.industrySid = industrySid;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String,Object> map = new HashMap<>();
        // TextUtils.isEmpty is true for both null and "", so industrySid is left out of the map
        // rather than sent as null or blank.
        if (!TextUtils.isEmpty(industrySid)) {
            map.put("industrySid", industrySid);
        }
        // Example: orderNo null, pageNo "2", pageSize 10 gives {pageNumber:"2", pageSize:10,
        // orderTypeList:["25"], versionName:"1"}. With orderNo "A1", the result is {orderNo:"A1",
        // versionName:"1"} and the paging fields are ignored.
        if (TextUtils.isEmpty(orderNo)) {
            map.put("pageNumber",pageNo);
            map.put("pageSize",pageSize);
            map.put("orderTypeList",orderTypeList);
        } else {
            map.put("orderNo",orderNo);
        }
        map.put("versionName","1");
        return ApiManager.queryMiddlewareApi("/app/order/getOrderParentListv2.htm",map,apiCallback);
    }
}
