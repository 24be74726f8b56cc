/*
 * Cancellation handle for one request; ApiResponse.handle checks isCanceled before it delivers any
 * callback.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

/**
 * 请求接口
 */
public interface ApiCall {

    public boolean isCanceled();

    public void cancel();

}
