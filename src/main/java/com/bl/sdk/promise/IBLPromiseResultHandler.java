package com.bl.sdk.promise;

/**
 * Called with either a result value or an Exception; the return value feeds the next promise.
 */
@Deprecated
public interface IBLPromiseResultHandler {

    /**
     * 处理Promise结果（成功或失败）的接口函数
     *
     * @param result Promise任务执行后的结果对象
     */
    Object onResult(Object result);
}
