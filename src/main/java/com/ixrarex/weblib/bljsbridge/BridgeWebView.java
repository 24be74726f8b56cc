/*
 * Exposes a JavaScript bridge. JSInterface receives page calls, looks up a native handler by name
 * and dispatches it on the main thread. onCall sends a handler's result back by invoking the
 * page's callback. Every script runs through evaluate, which posts it to the view's thread.
 */
package com.ixrarex.weblib.bljsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 带 JS 桥的 WebView：网页通过 window.BLJSBridge.call(方法名, 参数, 回调 id) 调用注册的原生方法，
 * 原生经 window.BLJSBridgeCallback(回调 id, {status, data}) 把结果交回网页
 */
public class BridgeWebView extends WebView implements IJSCallFunction {

    public static final String BRIDGE_NAME = "BLJSBridge";

    public static final String CALLBACK_NAME = "window.BLJSBridgeCallback";

    /**
     * 以此名注册的方法接收没有单独注册的调用
     */
    public static final String DEFAULT_FUNCTION = "default#name";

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

    /**
     * 调用网页的 JS 方法，网页没有定义时不调用
     */
    public void callJs(String function) {
        // The name serves both as guard and call, so "window.onShow" becomes the script
        // window.onShow && window.onShow().
        evaluate(function + " && " + function + "()");
    }

    /**
     * 重新打开一个地址
     */
    public void loadNewUrl(String url) {
        stopLoading();
        loadUrl(url);
    }

    @Override
    public void onCall(JSEntity entity, String callbackId) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", entity.status);
            result.put("data", entity.data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // quote turns the id into an escaped JS string; with id cb1 the script becomes
        // window.BLJSBridgeCallback && window.BLJSBridgeCallback("cb1",{"status":…,"data":…}).
        evaluate(CALLBACK_NAME + " && " + CALLBACK_NAME + "(" + JSONObject.quote(callbackId) + "," + result + ")");
    }

    private void evaluate(final String script) {
        // evaluateJavascript must run on the WebView's thread, so callers on any thread go through
        // post.
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }

    public class JSInterface {

        /**
         * 网页调用，在主线程交给注册的方法；未注册的方法交给 default#name，也没有时忽略
         */
        @JavascriptInterface
        public void call(final String function, final String params, final String callbackId) {
            // JavaScript interface methods arrive on a WebView background thread; posting moves
            // the HashMap lookup and the handler call onto the main thread.
            post(new Runnable() {
                @Override
                public void run() {
                    INativeCallBack callBack = functions.get(function);
                    if (callBack == null) {
                        callBack = functions.get(DEFAULT_FUNCTION);
                    }
                    if (callBack != null) {
                        callBack.onCall(function, params, callbackId, BridgeWebView.this);
                    }
                }
            });
        }
    }
}
