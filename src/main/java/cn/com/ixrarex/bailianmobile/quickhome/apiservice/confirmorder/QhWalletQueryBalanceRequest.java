/*
 * Reads a wallet balance for one user. setUserId stores the ID, and query posts it as the single
 * key userId to the wallet balance path, with the reply typed as QhWalletQueryBalanceResponse.
 */
package cn.com.ixrarex.bailianmobile.quickhome.apiservice.confirmorder;

import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseRequest;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhWalletQueryBalanceResponse;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCallback;
import cn.com.ixrarex.bailianmobile.quickhome.network.ApiManager;

import java.util.HashMap;
import java.util.Map;

public class QhWalletQueryBalanceRequest extends QhBaseRequest {
    private String userId;
    private ApiCallback<QhWalletQueryBalanceResponse> apiCallback;

    public QhWalletQueryBalanceRequest setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public QhWalletQueryBalanceRequest setApiCallback(ApiCallback<QhWalletQueryBalanceResponse> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    @Override
    public ApiCall query() {
        Map<String,Object> request = new HashMap<>();
        // This request identifies the user by userId, not by memberNo as the plain balance request
        // does, so the caller must supply that ID here.
        request.put("userId",userId);
        return ApiManager.queryMiddlewareApi("/app/search/walletqueryBalance.htm",request,apiCallback);
    }
}
