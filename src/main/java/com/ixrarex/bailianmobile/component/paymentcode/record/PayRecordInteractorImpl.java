/*
 * Sends both record queries as the same POST to one endpoint with an identical JSON body, so the
 * two methods differ only in which listener callback gets a successful response. Each network
 * callback forwards straight to the caller's QueryFinishedListener. Failure and finally pass the
 * CCResult error message, and success passes the raw response string unchanged. No parsing happens
 * here; the presenter does it.
 */
package com.ixrarex.bailianmobile.component.paymentcode.record;

import android.support.annotation.NonNull;

import cn.com.ixrarex.bailianmobile.libs.component.CCResult;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkCallback;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkConfig;
import cn.com.ixrarex.bailianmobile.libs.network.NetworkHelper;

import com.google.gson.JsonObject;

public class PayRecordInteractorImpl implements PayRecordInteractor{

    /**
     * 查询支付记录
     */
    @Override
    public void queryRecordInfo(String pageNo, String countEachPage,
                                final QueryFinishedListener queryFinishedListener) {

        // The first argument becomes pageNo and the second countEachPage, whatever names the
        // interface gives them.
        NetworkHelper.query("app/blpay/queryOrderStatus/v2.htm",
                getParams(pageNo, countEachPage), "post",
                new NetworkCallback<String>() {
                    @Override
                    public void onFailed(@NonNull CCResult ccResult) {
                        queryFinishedListener.onFailed(ccResult.getErrorMessage());
                    }

                    @Override
                    public void onFinally(@NonNull CCResult ccResult) {
                        queryFinishedListener.onFinally(ccResult.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull CCResult ccResult, String s) {
                        queryFinishedListener.onSuccess(s);
                    }
                });
    }


    /**
     * 加载更多
     */
    @Override
    public void loadMoreDataInfo(String pageNo, String countEachPage,
                                 final QueryFinishedListener queryFinishedListener) {
        // Same request as queryRecordInfo; only the success path differs, going to onLoadMore so
        // the presenter can tell a further page from a first one.
        NetworkHelper.query("app/blpay/queryOrderStatus/v2.htm",
                getParams(pageNo, countEachPage), "post",
                new NetworkCallback<String>() {
                    @Override
                    public void onFailed(@NonNull CCResult ccResult) {
                        queryFinishedListener.onFailed(ccResult.getErrorMessage());
                    }

                    @Override
                    public void onFinally(@NonNull CCResult ccResult) {
                        queryFinishedListener.onFinally(ccResult.getErrorMessage());
                    }

                    @Override
                    public void onSuccess(@NonNull CCResult ccResult, String s) {
                        queryFinishedListener.onLoadMore(s);
                    }
                });
    }




    /**
     * Both paging values are added as JSON strings next to the global NetworkConfig.deviceNum,
     * e.g. pageNo "2" and countEachPage "10" give
     * {"deviceNo":…,"countEachPage":"10","pageNo":"2"}.
     */
    private String getParams(String pageNo, String countEachPage) {
        JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("deviceNo", NetworkConfig.deviceNum);
            jsonObject.addProperty("countEachPage", countEachPage);
            jsonObject.addProperty("pageNo", pageNo);
            return jsonObject.toString();
    }

}
