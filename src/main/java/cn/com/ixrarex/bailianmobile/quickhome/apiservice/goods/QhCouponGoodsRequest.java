/*
 * Requests the goods tied to one coupon template within a store. It sends the template id, comId,
 * bizId and shopCode plus paging to ApiManager.queryQhApi, a route separate from the middleware
 * calls, and the callback receives a list of QhGoodsInfoBean. query() builds a new map on every
 * call, so one instance can be reused by changing pageNumber between calls.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QhCouponGoodsRequest extends QhBaseRequest {

    private String couponTemplateId;
    private String comId;
    private String bizId;
    private String shopCode;
    private ApiCallback<List<QhGoodsInfoBean>> apiCallback;
    /**
     * Without setters, the request asks for pageSize 24 at pageNumber 0; these are the only fields
     * here that start with set values.
     */
    private int pageSize = 24;
    private int pageNumber = 0;

    public QhCouponGoodsRequest setApiCallback(ApiCallback<List<QhGoodsInfoBean>> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhCouponGoodsRequest setCouponTemplateId(String couponTemplateId) {
        this.couponTemplateId = couponTemplateId;
        return this;
    }

    public QhCouponGoodsRequest setComId(String comId) {
        this.comId = comId;
        return this;
    }

    public QhCouponGoodsRequest setBizId(String bizId) {
        this.bizId = bizId;
        return this;
    }

    public QhCouponGoodsRequest setShopCode(String shopCode) {
        this.shopCode = shopCode;
        return this;
    }

    public QhCouponGoodsRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhCouponGoodsRequest setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("couponTemplateId", couponTemplateId);
        params.put("comId", comId);
        params.put("bizId", bizId);
        params.put("shopCode", shopCode);
        params.put("pageSize", pageSize);
        params.put("pageNumber", pageNumber);
        // picType is always "10006" and cannot be changed from outside.
        params.put("picType", "10006");
        return ApiManager.queryQhApi("/h5-web/kdjapp/product/findByCouponId.html", params, apiCallback);
    }
}
