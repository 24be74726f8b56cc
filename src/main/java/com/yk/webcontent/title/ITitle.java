/*
 * Sets out how a web page drives its title bar: build it into a container, register bridge
 * functions on the WebView, update the title text, and let the bar take a back press before the
 * page does.
 */
package com.yk.webcontent.title;

import android.app.Activity;
import android.view.ViewGroup;

import com.ixrarex.weblib.bljsbridge.BridgeWebView;

/**
 * 网页页面的标题栏
 */
public interface ITitle {

    /**
     * 在 container 里创建标题栏
     */
    void createTitle(Activity activity, ViewGroup container);

    /**
     * 注册标题栏需要的网页方法
     */
    void registerFunction(BridgeWebView webView);

    /**
     * Shows a title the page reports; an implementation may ignore it, as RechargeTitle does once
     * it has a fixed title.
     */
    void setTitle(String title);

    /**
     * 页面返回时调用
     *
     * @return true：标题栏自己处理了返回
     */
    boolean onGoBack();
}
