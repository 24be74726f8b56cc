/*
 * Callbacks the forget-password presenter uses to report a message or a successful reset.
 */
package com.ixrarex.bailianmobile.component.login.fragment.iview;

public interface IForgetPwdView {
    /**
     * 提示消息
     * @param string
     */
    void hintMsg(String string);

    void hintResetPwdSuccess();
}
