/*
 * Carries the outcome of one request, either the raw response string or an exception, and delivers
 * it to an ApiCallback. Callers fill it with the chained setters and then call handle. On success,
 * the string is passed as is when T is String; otherwise Gson parses it into the callback's type,
 * and a parse failure becomes an error. Errors first go through the session-expiry check, then to
 * onError. Both callbacks are posted to the main thread when the callback asks for it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.network;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.net.UnknownHostException;

/**
 * 请求结果类
 */
public class ApiResponse<T> {

    private ApiCall apiCall;
    private ApiCallback<T> apiCallback;
    private boolean error;
    private Exception exception;
    private String result;
    private String errorMsg;

    public ApiResponse result(String result) {
        this.result = result;
        this.error = false;
        return this;
    }

    public ApiResponse exception(Exception exception) {
        this.exception = exception;
        this.error = true;
        return this;
    }

    public ApiResponse apiCallback(ApiCallback<T> apiCallback) {
        this.apiCallback = apiCallback;
        return this;
    }

    public ApiResponse apiCall(ApiCall apiCall) {
        this.apiCall = apiCall;
        return this;
    }

    /**
     * 处理结果
     */
    public void handle() {
        // Nothing is delivered without a callback, or when the call is already canceled.
        // Cancellation is checked only here, so a cancel after this point still gets its callback.
        if (apiCallback == null || (apiCall != null && apiCall.isCanceled())) {
            return;
        }
        if (error) {
            //处理失败
            handleError();
        } else {
            //处理成功
            handleSuccess();
        }
    }

    /**
     * 处理成功
     */
    private void handleSuccess() {
        try {
            T object;

            //根据泛型类型解析数据
            Type type = apiCallback.getType();
            if (type == String.class) {
                object = (T) result;
            } else {
                object = new Gson().fromJson(result, type);
            }

            handleSuccessOnThread(object);
        } catch (Exception e) {
            e.printStackTrace();
            // Parse failures are rerouted to onError instead of onSuccess. When the callback is
            // not on the main thread, an exception thrown by onSuccess itself also ends up here.
            error = true;
            exception = e;
            handleError();
        }
    }

    /**
     * 处理失败
     */
    private void handleError() {
        handleErrorOnThread(exception);
    }

    /**
     * 处理成功（是否在主线程）
     */
    private void handleSuccessOnThread(final T object) {
        if (apiCallback.mainThread()) {
            ApiContext.getInstance().getMainThreadHanlder().post(new Runnable() {
                @Override
                public void run() {
                    apiCallback.onSuccess(object);
                }
            });
        } else {
            apiCallback.onSuccess(object);
        }
    }

    /**
     * 处理失败（是否在主线程）
     */
    private void handleErrorOnThread(Exception e) {
        // A DNS failure is replaced by a user-facing message. The message is then matched against
        // the expiry list, which may log the user out.
        if (e instanceof UnknownHostException) {
            e = new Exception("连接网络失败！");
        }
        if (null != e) {
            MemberTokenUtils.expireInAndLoginOut(e.getMessage());
        }
        if (apiCallback.mainThread()) {
            // Copied into a final local so the anonymous Runnable can capture it.
            final Exception exception = e;
            ApiContext.getInstance().getMainThreadHanlder().post(new Runnable() {
                @Override
                public void run() {
                    apiCallback.onError(exception);
                }
            });
        } else {
            apiCallback.onError(e);
        }
    }

}
