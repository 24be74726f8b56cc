/*
 * Receives any request's result or error message, tagged with that request's PayMentNetApi key.
 */
package com.ixrarex.bailianmobile.component.paymentcode.presenter;

public interface PayNetHelpCallBack<T> {

    void onSuccess(T t, String type);

    void onFailed(String msg, String type);

}
