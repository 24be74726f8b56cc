/*
 * Callbacks a task uses to report success or failure to its promise.
 */
package com.bl.sdk.promise;

/**
 * 处理Promise任务执行结果的接口
 */
@Deprecated
public interface IBLPromiseTaskHandler {

    public void onSuccess(Object result);

    public void onFailure(Object error);
}
