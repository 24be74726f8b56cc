/*
 * Shows a web page for the login component in a WebView whose URL, title and title-bar visibility
 * come from the intent's "params" JSON. The work in onCreate has an order: settings are applied in
 * initView, mUrl is read in initVariables, and only then does checkNet show an offline error or
 * load the page. While the page runs, links with the "blmodule" scheme are caught and turned into
 * a NotifyMessage for NotifyMessageManager or simply close the screen. All other links load in
 * place, and back navigation walks the page history before leaving.
 */
package com.ixrarex.bailianmobile.component.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.NetUtil;
import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;
import cn.com.ixrarex.bailianmobile.libs.widget.dialog.LoadingProgressDialog;
import cn.com.ixrarex.bailianmobile.libs.widget.neterror.NeterrorLayout;

import com.ixrarex.bailianmobile.component.login.R;
import com.ixrarex.bailianmobile.component.login.bean.NotifyMessage;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;
import com.ixrarex.bailianmobile.component.login.widget.notify.NotifyMessageManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>
 *     登陆webACT
 * </p>
 *
 */
public class LoginWebActivity extends BaseActivity {
    private static final String TAG = "LoginWebActivity";
    private String mUrl;
    private WebView webContent;
    private RelativeLayout rltTitle;
    private TextView tvTitle;
    private ImageView ivBack;
    private NeterrorLayout neterror;
    private LoadingProgressDialog loadingProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the page content out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_login_web);

        initView();
        initListener();
        initVariables();
        checkNet();
    }

    private void initView() {
        webContent = (WebView) findViewById(R.id.web_content);
        rltTitle = (RelativeLayout) findViewById(R.id.rlt_title);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        neterror = (NeterrorLayout) findViewById(R.id.neterror);
        loadingProgressDialog = LoadingProgressDialog.createDialog(this);

        initialWebSetting();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initialWebSetting() {
        WebSettings webSettings = webContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // With no network the cache mode uses cached content even when stale, else it follows the
        // normal HTTP cache rules; this is decided once, when the view is set up.
        if (!NetUtil.checkNet(this)) {//根据是否有网络，来判断设置缓存模式
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // setMixedContentMode exists only from API 21; compatibility mode lets some insecure
        // content load on HTTPS pages but blocks insecure scripts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //混合内容兼容模式：不加载 http 脚本
            webContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        //开启DOM存储功能
        webSettings.setDomStorageEnabled(true);
        // App cache files go to a private "cache" directory under the app's data folder.
        String cacheDirPath = getApplicationContext().getDir("cache", Context.MODE_PRIVATE).getPath();
        webSettings.setAppCachePath(cacheDirPath);
        //开启Application Caches功能
        webSettings.setAppCacheEnabled(true);
        //将图片调整到适合webView大小
        webSettings.setUseWideViewPort(true);
        //让内容缩小至完全显示
        webSettings.setLoadWithOverviewMode(true);
        //关闭表单数据保存
        webSettings.setSaveFormData(false);
        //关闭页面缩放控件
        webSettings.setBuiltInZoomControls(false);
    }

    protected void initVariables() {
        String params = getIntent().getStringExtra("params");

        try {
            // optString gives "" for a missing "webUrl", and hasNet then skips loading; a
            // malformed params string is only logged, leaving mUrl null with the same result.
            JSONObject objectParam = new JSONObject(params);
            mUrl = objectParam.optString("webUrl");
            tvTitle.setText(objectParam.optString("webTitle"));
            // The title bar is shown unless "hideTitle" is true; a missing key counts as false.
            boolean hideTitle = objectParam.optBoolean("hideTitle");
            Logger.d(TAG, "mUrl = " + mUrl);
            if(hideTitle){
                rltTitle.setVisibility(View.GONE);
            } else {
                rltTitle.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void initListener() {
        ivBack.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                onBack();
            }
        });
    }

    private void checkNet() {
        if (!NetUtil.checkNet(this)) {//检查网络
            noNet();
        } else {
            hasNet();
        }
    }

    private void noNet() {
        neterror.onTimeoutError();
        webContent.setVisibility(View.GONE);
    }

    /**
     * The view is made visible and the error layout reset before the clients are attached and the
     * page is loaded, so the first load is already watched by them.
     */
    private void hasNet() {
        webContent.setVisibility(View.VISIBLE);
        neterror.onConnected();
        webContent.setWebChromeClient(new WebChromeClient());
        webContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //跳转原生客户端
                Logger.d(TAG, "should url :"+url);

                Uri urlInfo = Uri.parse(url);
                String scheme = urlInfo.getScheme();
                try {
                    if ("blmodule".equals(scheme) && url.contains("blmodule://login/oklogin")) {
                        //成功
                        NotifyMessage message = new NotifyMessage();
                        message.setMsgCode("000");
                        NotifyMessageManager.getInstance().sendNotifyMessage(message);
                        finish();
                        return true;
                    }

                    if ("blmodule".equals(scheme) && url.contains("blmodule://login/okbind")) {
                        //绑定成功
                        NotifyMessage message = new NotifyMessage();
                        message.setMsgCode("001");
                        NotifyMessageManager.getInstance().sendNotifyMessage(message);
                        finish();
                        return true;
                    }

                    // This link only closes the screen; no message is sent.
                    if ("blmodule".equals(scheme) && url.contains("blmodule://okCardHomePage")) {
                        //绑定成功跳中间页
                        finish();
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //其他链接继续在当前WebView中加载
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Logger.d(TAG, "onPageStarted");
                // The loading dialog shows at every page start, including redirects, and is
                // cancelled in onPageFinished.
                if (loadingProgressDialog != null) {
                    loadingProgressDialog.show();
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // The header takes the page's own title unless it is empty or contains "http", in
                // which case the configured "webTitle" stays.
                if(!TextUtils.isEmpty(webContent.getTitle()) && !webContent.getTitle().contains("http")){
                    tvTitle.setText(webContent.getTitle());
                }
                if (loadingProgressDialog != null && loadingProgressDialog.isShowing())
                    loadingProgressDialog.cancel();
            }
        });

        if (!TextUtils.isEmpty(mUrl) && webContent != null) {
            webContent.loadUrl(mUrl);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is always consumed here, so it steps back in page history first
        // and leaves the activity only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onBack() {
        // If the WebView is missing, back does nothing.
        if (webContent != null) {
            if (webContent.canGoBack()) {//网页可后退时后退
                webContent.goBack();
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webContent != null) {
            // clearCache(true) also deletes the WebView's disk cache, so pages from this login
            // session are not kept for the next visit.
            webContent.clearCache(true);
        }
        loadingProgressDialog = null;
    }
}
