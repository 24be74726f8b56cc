/*
 * Two view callbacks: one reports a completed modification, the other shows a message string.
 */
package com.ixrarex.bailianmobile.component.login.activity.iview;

public interface IModifyPwdView {

    void hintModifySuccess();

    void hintMsg(String msg);
}
