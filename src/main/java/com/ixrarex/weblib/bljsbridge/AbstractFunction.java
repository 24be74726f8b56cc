/*
 * Gives web plugins a do-nothing registerFunction, so subclasses override only what they need.
 */
package com.ixrarex.weblib.bljsbridge;

import android.content.Context;

import bl.web.function.register.IFunction;

/**
 * 网页插件基类：子类在 registerFunction 中向 WebView 注册自己的原生方法
 */
public abstract class AbstractFunction implements IFunction {

    @Override
    public void registerFunction(BridgeWebView webView, Context context) {
    }
}
