/*
 * Callbacks through which login logic shows messages, closes the page, opens the binding page or
 * hands over a login URL.
 */
package com.ixrarex.bailianmobile.component.login.fragment.iview;

public interface ILoginView {
    /**
     * 提示消息
     * @param string
     */
    void hintMsg(String string);

    void hintLoginSuccess();

    void hintSuccessAndFinish();

    void hintPwdStrength();

    void finishPage();

    void showBindPage();

    void afterGetOkLoginUrl(String url);
}
