/*
 * Callbacks for the phone-entry screen; request replies arrive keyed by endpoint path.
 */
package com.ixrarex.yike.login.presenter;

import com.ixrarex.yike.login.common.BaseView;

public interface ILoginView extends BaseView {

    void querySmsCodeAfter();

    void LoginSuccess(String url, String s);

    void LoginFail(String url, String e);

}
