/*
 * Builds the parameter map for the in-store product category query and posts it to
 * "/app/category/info.htm", with the response typed as QhCategoryInfoBean. Callers chain the
 * setters for shop, channel, sort order, paging and callback, then call query. Each query builds a
 * new map from the current field values.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.store;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.category.QhCategoryInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询店铺内商品分类接口
 */
public class QhQueryStoreCategoryRequest extends QhBaseRequest{
    private String channelSid;//商户sid
    private String shopCode;//商铺ID
    private String order;//排序
    /**
     * These ints default to 0 when their setters are never called, and query sends that 0 as is,
     * so pageNo and pageSize both reach the server as 0 unless set.
     */
    private int pageNo;
    private int pageSize;

    private ApiCallback<QhCategoryInfoBean> apiCallback;


    public QhQueryStoreCategoryRequest setChannelSid(String channelSid){
        this.channelSid=channelSid;
        return this;
    }
    public QhQueryStoreCategoryRequest setShopCode(String shopCode){
        this.shopCode=shopCode;
        return this;
    }
    public QhQueryStoreCategoryRequest setOrder(String order){
        this.order=order;
        return this;
    }
    public QhQueryStoreCategoryRequest setPageNo(int pageNo){
        this.pageNo=pageNo;
        return this;
    }
    public QhQueryStoreCategoryRequest setPageSize(int pageSize){
        this.pageSize=pageSize;
        return this;
    }

    public QhQueryStoreCategoryRequest setApiCallback(ApiCallback<QhCategoryInfoBean> apiCallback){
        this.apiCallback=apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // All five keys are always put, even when null, so an unset order is sent as a null value
        // rather than left out of the map.
        Map<String, Object> params = new HashMap<>();
        params.put("shopCode", shopCode);
        params.put("channelSid", channelSid);
        params.put("order", order);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        return ApiManager.queryMiddlewareApi("/app/category/info.htm", params, apiCallback);
    }
}
