/*
 * Sends a parentId to the middleware productSearch doCategoryByLevOne endpoint and hands the reply
 * to the callback as an unparsed String.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：获取分类列表-根据1级分类获取下级分类
 */
public class PtCategoryLevTwoRequest extends QhBaseRequest {

    private String parentId;
    private ApiCallback<String> apiCallback;

    public PtCategoryLevTwoRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public PtCategoryLevTwoRequest setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        // Uses the same fixed channelSid "1" and the same parameter set as
        // PtCategoryLevOneRequest; only the endpoint path differs.
        params.put("channelSid", "1");
        return ApiManager.queryMiddlewareApi("/app/productSearch/doCategoryByLevOne.htm", params, apiCallback);
    }
}
