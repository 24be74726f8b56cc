/*
 * Callbacks the fast-login presenter uses to send a message back to its view.
 */
package com.ixrarex.bailianmobile.component.login.fragment.iview;

public interface IFastLoginView {
    /**
     * 提示消息
     * @param string
     */
    void hintMsg(String string);

    void hintLoginSuccess();
}
