/*
 * Collects web plugins from a fixed list of registration managers and registers each one on a
 * BridgeWebView. The Activity from onActivityAttach serves as the fallback context until onDestroy
 * clears it; the other lifecycle hooks do nothing.
 */
package com.ixrarex.blweb;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.ixrarex.bailianmobile.component.login.security.LoginRegisterManager;
import com.ixrarex.weblib.bljsbridge.BridgeWebView;

import bl.web.function.register.IFunction;
import bl.web.function.register.IFunctionRegisterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 网页插件注册：各模块的注册管理器在此登记，其插件注册到 WebView
 */
public class FunctionRegister {

    /**
     * 程序持有的全部注册管理器
     */
    private static final IFunctionRegisterManager[] MANAGERS = {
            new LoginRegisterManager(),
    };

    private Activity activity;

    public void onActivityAttach(Activity activity) {
        this.activity = activity;
    }

    /**
     * 注册全部插件，context 为空时用 onActivityAttach 的 Activity
     */
    public void registerFunction(BridgeWebView webView, Context context) {
        // A fresh list is built on each call. The managers are static and shared by every
        // FunctionRegister, and each onBind call receives this list.
        List<IFunction> functions = new ArrayList<>();
        for (IFunctionRegisterManager manager : MANAGERS) {
            manager.onBind(functions);
        }
        for (IFunction function : functions) {
            // When context is null and no Activity is attached, or after onDestroy, the plugins
            // receive a null context.
            function.registerFunction(webView, context != null ? context : activity);
        }
    }

    /*
     * 页面的生命周期：登记的插件只在注册时用到页面，没有要转交的回调；页面销毁时不再持有它
     */

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onDestroy(Activity activity) {
        this.activity = null;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
