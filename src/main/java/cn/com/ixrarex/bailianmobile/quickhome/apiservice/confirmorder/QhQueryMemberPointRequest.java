/*
 * Requests a member's points using the member token. The token stored by setMember_token is the
 * only body field, and the reply comes back typed as QhQueryMemberPointResponse.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryMemberPointResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhQueryMemberPointRequest extends QhBaseRequest {
    private String member_token;
    private ApiCallback<QhQueryMemberPointResponse> apiCallback;

    public QhQueryMemberPointRequest setMember_token(String member_token) {
        this.member_token = member_token;
        return this;
    }

    public QhQueryMemberPointRequest setApiCallback(ApiCallback<QhQueryMemberPointResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> request = new HashMap<>();
        // This request is keyed by the login token rather than a member ID or number, unlike the
        // balance and account requests in this package, so callers must have the token available.
        request.put("member_token", member_token);
        return ApiManager.queryMiddlewareApi("/app/myInformation/queryMemberPoint.htm", request, apiCallback);
    }
}
