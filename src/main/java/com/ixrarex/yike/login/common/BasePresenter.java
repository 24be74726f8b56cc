/*
 * Each call passed to putApiCall is kept so that cancelAllApiCall can cancel them together.
 */
package com.ixrarex.yike.login.common;

import cn.com.ixrarex.bailianmobile.quickhome.network.ApiCall;

/**
 * 登录模块 Presenter 基类：记录发出的请求，页面关闭时一并取消
 */
public interface BasePresenter {

    void start();

    void putApiCall(ApiCall apiCall);

    void cancelAllApiCall();
}
