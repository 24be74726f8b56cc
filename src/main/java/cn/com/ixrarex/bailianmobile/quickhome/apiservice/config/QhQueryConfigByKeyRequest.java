/*
 * Looks up one configuration entry by key. setKey stores the key, and query wraps it in a
 * one-entry map and posts it to the config path, with the reply passed to the String callback.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.config;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 按key查询接口配置
 */

public class QhQueryConfigByKeyRequest extends QhBaseRequest {
    private String key;
    private ApiCallback<String> apiCallback;

    public QhQueryConfigByKeyRequest setKey(String key) {
        this.key = key;
        return this;
    }

    public QhQueryConfigByKeyRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> request = new HashMap<>();
        // A key that was never set is still put into the map as null, since HashMap allows null
        // values.
        request.put("key",key);
        return ApiManager.queryMiddlewareApi("/app/fmsConfig/getKey.htm",request,apiCallback);
    }
}
