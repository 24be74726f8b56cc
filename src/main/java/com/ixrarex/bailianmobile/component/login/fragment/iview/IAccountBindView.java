/*
 * Callbacks the account-binding presenter uses to report back to its view.
 */
package com.ixrarex.bailianmobile.component.login.fragment.iview;

public interface IAccountBindView {
    /**
     * 提示消息
     * @param string
     */
    void hintMsg(String string);

    void hintLoginSuccess();
}
