/*
 * Asks for a member's balance. setMemberNo stores the number, and query puts it under the key
 * memberNo and posts it to the balance path; the reply reaches the callback typed as
 * QhQueryBalanceResponse.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhQueryBalanceRequest extends QhBaseRequest {
    private String memberNo;
    private ApiCallback<QhQueryBalanceResponse> apiCallback;


    public QhQueryBalanceRequest setMemberNo(String memberNo) {
        this.memberNo = memberNo;
        return this;
    }

    public QhQueryBalanceRequest setApiCallback(ApiCallback<QhQueryBalanceResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> request = new HashMap<>();
        // Only this one key is sent, and a member number that was never set goes out as null.
        request.put("memberNo", memberNo);
        return ApiManager.queryMiddlewareApi("/app/search/queryBalance.htm", request, apiCallback);
    }
}
