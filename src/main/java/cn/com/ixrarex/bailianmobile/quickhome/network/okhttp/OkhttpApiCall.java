/*
 * Wraps an OkHttp Call in the app's ApiCall interface, so callers can check whether a request was
 * cancelled and cancel it without using OkHttp types. Both methods pass straight through to the
 * wrapped call.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network.okhttp;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;

import okhttp3.Call;

public class OkhttpApiCall implements ApiCall {

    private final Call call;

    public OkhttpApiCall(Call call) {
        this.call = call;
    }

    @Override
    public boolean isCanceled() {
        return call.isCanceled();
    }

    @Override
    public void cancel() {
        call.cancel();
    }

}
