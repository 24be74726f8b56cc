/*
 * Queries rights actions for one member. query sends the ID stored by setMemberId under the key
 * memberId to the rights action path, and the callback receives the reply typed as
 * QhQueryRightsActionResponse.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryRightsActionResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhQueryRightsActionRequest extends QhBaseRequest {
    private String memberId;
    private ApiCallback<QhQueryRightsActionResponse> apiCallback;

    public QhQueryRightsActionRequest setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhQueryRightsActionRequest setApiCallback(ApiCallback<QhQueryRightsActionResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {

        // The map is built fresh on each call, so calling query again after changing memberId
        // sends the new value.
        Map<String, Object> request = new HashMap<>();
        request.put("memberId", memberId);
        return ApiManager.queryMiddlewareApi("/app/search/queryRightsAction.htm", request, apiCallback);
    }
}
