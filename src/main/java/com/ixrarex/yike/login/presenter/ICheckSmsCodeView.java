/*
 * Callbacks for the SMS-code screen; replies to both requests share LoginSuccess and LoginFail,
 * keyed by endpoint path.
 */
package com.ixrarex.yike.login.presenter;

import com.ixrarex.yike.login.common.BaseView;
import com.ixrarex.yike.widget.entity.YkResourceEntity;

public interface ICheckSmsCodeView extends BaseView {
    void LoginSuccess(String url, String s);

    void LoginFail(String url, String e);

    void queryResourceSuccess(YkResourceEntity ykResourceEntity);
}
