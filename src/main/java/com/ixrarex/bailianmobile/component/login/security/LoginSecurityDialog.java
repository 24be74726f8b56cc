/*
 * Shows a slider-verification H5 page in a dialog that holds a bridge WebView. A caller passes the
 * page url to showDialog, which stores it and then shows the dialog. onCreate inflates the layout,
 * configures the WebView, registers bridge functions and widens the window to 95% of the screen
 * width. onStart then loads the stored url. The url field is the only state shared between
 * showDialog and onStart, so it must be set before show() for anything to load.
 */
package com.ixrarex.bailianmobile.component.login.security;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import cn.com.ixrarex.bailianmobile.libs.util.NetUtil;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.blweb.FunctionRegister;
import com.ixrarex.weblib.bljsbridge.BridgeWebView;

/**
 * <h1>滑块验证 WebView Dialog</h1>
 */

public class LoginSecurityDialog extends Dialog{

    private  BridgeWebView webView;

    /**
     * The window is given a fully transparent background, so only what the layout itself draws is
     * visible around the rounded or padded content.
     */
    public LoginSecurityDialog(@NonNull Context context) {
        super(context);
        Window window = getWindow();
        if (window != null) {
            //透明背景
            window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_security_dialog);
        // Must follow setContentView, because initWebView looks up the close button and the
        // WebView by id.
        initWebView();
        Window window = getWindow();
        if (window != null){
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //screen请求的宽度
            double deviceWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            // With a screen 1080 pixels wide this sets (int)(0.95 * 1080) = 1026 pixels. The
            // system display metrics are used, not those of the dialog's own context.
            layoutParams.width = (int) (0.95 * deviceWidth);
            window.setAttributes(layoutParams);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs on every show, so the page is reloaded each time the dialog reappears; a
        // null or empty url leaves the WebView blank.
        if (webView != null) {
            if (!TextUtils.isEmpty(url)) {
                webView.loadUrl(url);
            }
        }
    }

    /**
     * Written by showDialog and read by onStart; null until showDialog is first called.
     */
    private String url;

    /**
     * 显示滑块验证
     * @param url 滑块验证h5 url
     */
    public void showDialog(String url) {
        // Stored before show() because show() triggers onCreate and onStart, and onStart reads
        // this field.
        this.url = url;
        show();
    }

    /**
     * 初始化WebView
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // The back key can close the dialog, but taps outside it cannot, so a stray touch does not
        // abort verification.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(false);
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The layout's webView id must be a BridgeWebView, or this cast throws ClassCastException.
        webView = (BridgeWebView)findViewById(R.id.webView);
        WebSettings webSettingsAndroid = webView.getSettings();
        // The appended " talnoNor" marker is how the page can tell it runs inside this app.
        String ua = webSettingsAndroid.getUserAgentString() + " talnoNor";
        webSettingsAndroid.setUserAgentString(ua);

        webSettingsAndroid.setJavaScriptEnabled(true);
        // Off Wi-Fi, the page prefers cached resources even when they are stale, and only goes to
        // the network for what is not cached.
        if (!NetUtil.isWIFIConnection(getContext())) {
            webSettingsAndroid.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            //根据cache-control决定是否从网络上取数据。
            webSettingsAndroid.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // setMixedContentMode exists only from API 21; compatibility mode lets some http resources
        // load inside an https page.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettingsAndroid.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettingsAndroid.setDomStorageEnabled(true);
        // getDir creates the private "cache" directory if it is missing, and application-cache
        // files are written there.
        webSettingsAndroid.setAppCachePath(getContext().getDir("cache", Context.MODE_PRIVATE).getPath());
        webSettingsAndroid.setAppCacheEnabled(true);
        webSettingsAndroid.setUseWideViewPort(true);
        webSettingsAndroid.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettingsAndroid.setBuiltInZoomControls(false); // 设置不显示缩放按钮
        webSettingsAndroid.setDatabaseEnabled(true);
        webSettingsAndroid.setGeolocationEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        FunctionRegister functionRegister = new FunctionRegister();
        // The owner activity is passed as the context for bridge functions; LoginSecurityFunction,
        // for one, reports results only to a context that implements OnSecurityListener.
        functionRegister.onActivityAttach(getOwnerActivity());
        functionRegister.registerFunction(webView, getOwnerActivity());

    }
}
