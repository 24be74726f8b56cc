/*
 * Sends the member token, member ID and order source code stored by the chained setters to the
 * mini cart count path, and the callback receives the reply as a String. Unlike the other cart
 * requests, the order source code comes from the caller through setOrderSourceCode instead of
 * being looked up at call time.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.cart;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhMiniCartNumRequest extends QhBaseRequest {
    private String memberId;//会员编号
    private String memeber_token;
    private String orderSourceCode;
    private ApiCallback<String> apiCallback;

    public QhMiniCartNumRequest setMemeber_token(String memeber_token) {
        this.memeber_token = memeber_token;
        return this;
    }

    public QhMiniCartNumRequest setMemberId(String memberId) {
        this.memberId = memberId;
        return this;
    }

    public QhMiniCartNumRequest setOrderSourceCode(String orderSourceCode) {
        this.orderSourceCode = orderSourceCode;
        return this;
    }

    public QhMiniCartNumRequest setApiCallback(ApiCallback<String> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String, Object> request = new HashMap<>();
        // Each key matches its field name letter for letter, and any value never set goes in as
        // null, since HashMap allows null values.
        request.put("memeber_token", memeber_token);
        request.put("memberId", memberId);
        request.put("orderSourceCode",orderSourceCode);

        return ApiManager.queryMiddlewareApi("/app/search/queryMiniCartNum.htm", request,apiCallback);
    }
}
