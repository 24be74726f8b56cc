/*
 * Callable base that keeps the handler a subclass's call() reports to, so outcomes reach the
 * promise through callbacks.
 */
package com.bl.sdk.promise;

import java.util.concurrent.Callable;

/**
 * @brief 实现Promise对象异步执行语法的基础类
 */
@Deprecated
public abstract class BLPromiseBaseTask implements Callable<Object> {

    protected IBLPromiseTaskHandler myHandler = null;

    public BLPromiseBaseTask(IBLPromiseTaskHandler handler) {
        myHandler = handler;
    }
}
