/*
 * Callbacks a host context implements to receive the outcome of slider verification.
 */
package com.ixrarex.bailianmobile.component.login.security;

/**
 * <h1>滑块验证</h1>
 */

public interface OnSecurityListener {
    void onCheckCancel();

    void onCheckSuccess(String s);

    void onSecurityCheck(String s);
}
