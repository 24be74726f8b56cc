/*
 * Callbacks through which registration logic reports messages and outcomes, starts the SMS
 * countdown, and tells the view whether an AdvListBean resource is available.
 */
package com.ixrarex.bailianmobile.component.login.fragment.iview;

import cn.com.ixrarex.bailianmobile.libs.commonbean.resource.AdvListBean;

public interface IRegisterView {
    /**
     * 提示消息
     * @param string
     */
    void hintMsg(String string);

    void hintRegisterSuccess();

    void afterGetOkBindUrl(String url);

    void toLogin();

    void startSmsCountDown();

    void onVoiceSmsSuccess();
    void onHaveResource(AdvListBean advListBean);
    void onNoResource();
}
