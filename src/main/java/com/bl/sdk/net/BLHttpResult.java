package com.bl.sdk.net;

@Deprecated
public class BLHttpResult<T> {

    /**
     * 结果处理了的T
     *
     * @param result 结果
     */
    public void onSuccess(T result) {

    }

    /**
     * 异常
     *
     * @param errorMessage 错误消息
     */
    public void onFail(String errorMessage) {
    }

    /**
     * onSuccess或是onFail之后会回调该方法
     *
     * @param isSuccess sunSuccess为true
     */
    public void onFinish(boolean isSuccess) {

    }

}
