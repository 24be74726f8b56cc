/*
 * Fetches account master info for one member. The ID stored by setMemberId is sent along with a
 * fixed account type, and the reply reaches the callback typed as
 * QhQueryAccmsAcctMastInfoResponse.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhQueryAccmsAcctMastInfoResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhAccmsAcctMastInfoRequest extends QhBaseRequest {
    private String memberId;
    private ApiCallback<QhQueryAccmsAcctMastInfoResponse> apiCallback;

    public QhAccmsAcctMastInfoRequest setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhAccmsAcctMastInfoRequest setApiCallback(ApiCallback<QhQueryAccmsAcctMastInfoResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> reqBody = new HashMap<>();
        // accType is always the string "100"; no setter changes it.
        reqBody.put("accType", "100");
        // The field is named memberId but is sent under the key memberNo, so renaming the key
        // alone would change the request.
        reqBody.put("memberNo", memberId);
        return ApiManager.queryMiddlewareApi("/app/search/accmsAcctMastInfo.htm", reqBody, apiCallback);
    }
}
