/*
 * Sends a store industry id, a store code and a goods code to the middleware goodsSaleCnt
 * inspection endpoint and hands the raw String reply to the callback. The setters chain, and
 * query() copies the current values into a new map.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhGoodsSaleRequest extends QhBaseRequest {

    private String storeIndustrySid;
    private String storeCode;
    private String goodsCode;
    private ApiCallback<String> apiCallback;

    public QhGoodsSaleRequest setStoreIndustrySid(String storeIndustrySid) {
        this.storeIndustrySid = storeIndustrySid;
        return this;
    }

    public QhGoodsSaleRequest setStoreCode(String storeCode) {
        this.storeCode = storeCode;
        return this;
    }

    public QhGoodsSaleRequest setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
        return this;
    }

    public QhGoodsSaleRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        // Nothing is validated or given a default here: unset codes are sent as null values, and
        // no other parameter is added.
        Map<String, Object> params = new HashMap<>();
        params.put("storeIndustrySid", storeIndustrySid);
        params.put("storeCode", storeCode);
        params.put("goodsCode", goodsCode);
        return ApiManager.queryMiddlewareApi("/app/goodsSaleCnt/inspection.htm", params, apiCallback);
    }
}
