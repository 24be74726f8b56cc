/*
 * Sends a parentId to the middleware getCategoryLevOne endpoint and passes the raw String response
 * to the callback, leaving parsing to the caller.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.goods;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：获取分类列表-获取1级分类
 */
public class PtCategoryLevOneRequest extends QhBaseRequest {

    private String parentId;
    private ApiCallback<String> apiCallback;

    public PtCategoryLevOneRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public PtCategoryLevOneRequest setParentId(String parentId) {
        this.parentId = parentId;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> params = new HashMap<>();
        params.put("parentId", parentId);
        // channelSid is fixed at "1", so parentId is the only value that varies between calls. A
        // null parentId is still put into the map.
        params.put("channelSid", "1");
        return ApiManager.queryMiddlewareApi("/app/goodSearch/getCategoryLevOne.htm", params, apiCallback);
    }
}
