/*
 * Login pages implement these to show a loading state and short or long toasts.
 */
package com.ixrarex.yike.login.common;

/**
 * 登录模块页面基类：加载框和提示
 */
public interface BaseView {

    void showLoading();

    void dimissLoading();

    void showLongToast(String msg);

    void showToast(String msg);
}
