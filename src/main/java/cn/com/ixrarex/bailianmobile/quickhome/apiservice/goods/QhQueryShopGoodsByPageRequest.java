/*
 * Requests one page of goods for a shop's category listing. Setters store the biz id, channel id,
 * shop and merchant codes and the paging values. query() copies each field, under a key of the
 * same name, into a map that it sends with the callback through ApiManager.queryMiddlewareApi. No
 * value is checked or derived, so whatever the caller set is sent as is, or null and 0 for unset
 * fields.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhSMRPageGoodsBean;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 分页获取分类下所有商品基本信息
 *
 */

public class QhQueryShopGoodsByPageRequest extends QhBaseRequest {

    private String bizid;
    /**
     * Unlike the requests that hard-code the channel, this one takes it from the caller and sends
     * 0 if setChannelSid is never called.
     */
    private int channelSid;
    private String shopCode;
    private String shopMerchantCode;
    /**
     * Paging is driven by the caller: currentPage and pageSize default to 0, and query() does not
     * advance the page, so the caller sets the next page before each call.
     */
    private int currentPage;
    private int pageSize;
    private ApiCallback<QhSMRPageGoodsBean> apiCallback;

    public QhQueryShopGoodsByPageRequest setBizid(String bizid) {
        this.bizid = bizid;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setChannelSid(int channelSid) {
        this.channelSid = channelSid;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setShopCode(String shopCode) {
        this.shopCode = shopCode;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setShopMerchantCode(String shopMerchantCode) {
        this.shopMerchantCode = shopMerchantCode;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QhQueryShopGoodsByPageRequest setApiCallback(ApiCallback<QhSMRPageGoodsBean> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhQueryShopGoodsByPageRequest() {
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("bizid", bizid);
        params.put("channelSid", channelSid);
        params.put("shopCode", shopCode);
        params.put("shopMerchantCode", shopMerchantCode);
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        return ApiManager.queryMiddlewareApi("/app/fmsOwnerCategory/queryGoodsPage.htm", params, apiCallback);
    }
}
