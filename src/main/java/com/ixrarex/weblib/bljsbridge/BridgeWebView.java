package com.ixrarex.weblib.bljsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 带 JS 桥的 WebView：网页通过 window.BLJSBridge.call(方法名, 参数, 回调 id) 调用注册的原生方法
 */
public class BridgeWebView extends WebView implements IJSCallFunction {

    public static final String BRIDGE_NAME = "BLJSBridge";

    private final Map<String, INativeCallBack> functions = new HashMap<>();

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new JSInterface(), BRIDGE_NAME);
    }

    /**
     * 注册原生方法，同名的后注册者生效
     */
    public void registerFunction(String function, INativeCallBack callBack) {
        functions.put(function, callBack);
    }

    private class JSInterface {

        /**
         * 网页调用，在主线程交给注册的方法；未注册的方法忽略
         */
        @JavascriptInterface
        public void call(final String function, final String params, final String callbackId) {
            post(new Runnable() {
                @Override
                public void run() {
                    INativeCallBack callBack = functions.get(function);
                    if (callBack != null) {
                        callBack.onCall(function, params, callbackId, BridgeWebView.this);
                    }
                }
            });
        }
    }
}
