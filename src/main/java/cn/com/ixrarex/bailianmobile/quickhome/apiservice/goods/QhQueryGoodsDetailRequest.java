/*
 * Requests the basic information of one goods item. Setters store the goods, store and merchant
 * ids plus an info type, and query() sends them with the callback through
 * ApiManager.queryMiddlewareApi, returning its ApiCall. Unset string fields are put as null and an
 * unset infoType as 0.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取商品详情
 *
 */

public class QhQueryGoodsDetailRequest extends QhBaseRequest {

    private ApiCallback<String> apiCallback;
    private String goodsSid;
    /**
     * Left at 0 unless setInfoType is called, and sent as an int.
     */
    private int infoType;
    private String merchantId;
    private String storeId;


    public QhQueryGoodsDetailRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }


    public QhQueryGoodsDetailRequest setGoodsSid(String goodsSid) {
        this.goodsSid = goodsSid;
        return this;
    }

    public QhQueryGoodsDetailRequest setInfoType(int infoType) {
        this.infoType = infoType;
        return this;
    }

    public QhQueryGoodsDetailRequest setMerchantId(String merchantId) {
        this.merchantId = merchantId;
        return this;
    }

    public QhQueryGoodsDetailRequest setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public QhQueryGoodsDetailRequest() {
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("goodsSid", goodsSid);
        params.put("storeId", storeId);
        params.put("merchantId", merchantId);
        params.put("infoType", infoType);
        // The channel id is fixed to the string "1" here, unlike the integer 1 used by
        // QhQueryMultiShopsGoodsRequest, and no setter can change it.
        params.put("channelSid", "1");
        return ApiManager.queryMiddlewareApi("/app/goods/queryGoodsBasicInfo", params, apiCallback);
    }
}
