/*
 * A success-or-failure callback pair for a single request, used by PayMentDataHelper's static
 * queries and its per-bean balance overloads.
 */
package com.ixrarex.bailianmobile.component.paymentcode.presenter;

public abstract class AbstractPayNetCallBack<T> {

    /**
     * 请求成功的回调
     *
     * @param object
     */
    public abstract void onSuccess(T object);

    /**
     * 请求失败的回调
     *
     * @param message
     */
    public abstract void onFailed(String message);
}
