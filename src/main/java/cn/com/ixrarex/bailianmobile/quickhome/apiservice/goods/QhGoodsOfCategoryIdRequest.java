/*
 * Sends the four identifying strings set through the chained setters to the middleware
 * selectGoodsCategory endpoint and hands the reply to the callback as an unparsed String.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：获取分类列表-根据商品查询对应的前端分类id和名称
 */
public class QhGoodsOfCategoryIdRequest extends QhBaseRequest {

    /**
     * 业务id
     */
    private String bizid;

    /**
     * 门店编号
     */
    private String shopCode;

    /**
     * 门店商户信息
     */
    private String shopMerchantCode;

    /**
     * 查询商品的id
     */
    private String goodsSid;
    /**
     * The callback receives the body as a plain String, so parsing the category id and name is
     * left to it.
     */
    private ApiCallback<String> apiCallback;

    public QhGoodsOfCategoryIdRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public QhGoodsOfCategoryIdRequest setBizid(String bizid) {
        this.bizid = bizid;
        return this;
    }

    public QhGoodsOfCategoryIdRequest setGoodsSid(String goodsSid) {
        this.goodsSid = goodsSid;
        return this;
    }

    public QhGoodsOfCategoryIdRequest setShopCode(String shopCode) {
        this.shopCode = shopCode;
        return this;
    }

    public QhGoodsOfCategoryIdRequest setShopMerchantCode(String shopMerchantCode) {
        this.shopMerchantCode = shopMerchantCode;
        return this;
    }

    @Override
    public ApiCall query() {
        // No field is checked before sending, and any setter that is not called leaves its key in
        // the map with a null value. The key is spelled bizid in lower case to match the field,
        // unlike the bizId key in QhCouponGoodsRequest.
        Map<String, Object> params = new HashMap<>();
        params.put("bizid", bizid);
        params.put("goodsSid", goodsSid);
        params.put("shopCode", shopCode);
        params.put("shopMerchantCode", shopMerchantCode);
        return ApiManager.queryMiddlewareApi("/app/shopCategoryTemp/selectGoodsCategory.htm", params, apiCallback);
    }
}
