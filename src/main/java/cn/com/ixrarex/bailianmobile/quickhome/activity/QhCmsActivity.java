/*
 * Hosts a web page in a bridge-enabled WebView, building its address from a JSON resource passed
 * in the intent plus the current store's code and type. Page script reaches native code in two
 * ways. The bridge handler answers user-info requests and starts login. An object exposed under a
 * fixed name maps hash-prefixed paths to goods detail, favourable or home screens. The toolbar
 * back button and the hardware back key step back through web history before closing, and the
 * share button shares the built address, which is set once before loading and later read by
 * sharing and by the bridge's host check.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.component.CC;
import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.home.QhToQuickHomeParams;
import cn.com.ixrarex.bailianmobile.quickhome.bean.store.resource.QhResourceBean;
import cn.com.ixrarex.bailianmobile.quickhome.common.QhAppContext;
import cn.com.ixrarex.bailianmobile.quickhome.component.QhHandleMainCompnentHelper;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.OnSingleClickListener;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhLogger;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

import com.ixrarex.weblib.bljsbridge.BridgeWebView;
import com.ixrarex.weblib.bljsbridge.IJSCallFunction;
import com.ixrarex.weblib.bljsbridge.INativeCallBack;
import com.ixrarex.weblib.bljsbridge.JSEntity;
import com.ixrarex.yike.widget.entity.YkStoreEntity;
import com.ixrarex.yike.widget.utils.YKUserInfoUtil;
import com.ixrarex.yike.widget.utils.YkStoreUtil;
import com.google.gson.Gson;

import org.json.JSONObject;

public class QhCmsActivity extends AppCompatActivity {

    private String TAG = "QhCmsActivity";

    private BridgeWebView webview;
    private ProgressBar progressBar;
    /**
     * Built by addParams before the first load. It is empty when the given jump URL is empty, and
     * stays null when the intent carries no resource with a jump URL.
     */
    private String url;
    private TextView tvTitle;
    /**
     * Parsed from the intent's jsonBody extra; gotoFavourable overwrites its jump id and forwards
     * the whole object as JSON.
     */
    private QhResourceBean resource;
    /**
     * Name under which a QuickHomeJs instance is visible to page script as a global object.
     */
    private String JAVASCRIPT_INTERFACE_NAME = "_ExPageJsApi";

    /**
     * Prefixes matched at the start of strings passed to QuickHomeJs.navigate; for the first two,
     * everything after the prefix is passed on as an id.
     */
    private String PRESUFFIX_GOODS_DETAIL = "#homedetailpage/";
    private String PRESUFFIX_FAVOURABLE = "#pushDJGoodsList/";
    private String PRESUFFIX_HOME = "#quickhomepage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_cms);
        webview = findViewById(R.id.webview);
        progressBar = findViewById(R.id.pb_cms);
        // Settings, clients and the bridge handler are installed before loadUrl so they are in
        // place when the page starts running.
        initWebView();
        registerWebViewFunction();

        // Gson yields null when the extra is missing, and then nothing is loaded.
        String jsonBody = getIntent().getStringExtra("jsonBody");
        resource = new Gson().fromJson(jsonBody, QhResourceBean.class);
        if (resource != null && !TextUtils.isEmpty(resource.getJumpUrl())) {
            addParams(resource.getJumpUrl());
            progressBar.setProgress(0);
            webview.loadUrl(url);
        }
    }

    private void registerWebViewFunction() {
        webview.registerFunction("default#name", new INativeCallBack() {
            @Override
            public void onCall(String s, String s1, String s2, IJSCallFunction ijsCallFunction) {
                if (TextUtils.equals("BLUserInfo#fetchUserInfo", s)) {
                    JSEntity jsEntity = new JSEntity();
                    // Comparing the host of the built start address with the current page's host
                    // withholds user data once the view has moved to another site; a page on a
                    // different host gets an empty object even when logged in.
                    if (YKUserInfoUtil.isLogin() && TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(webview.getUrl()).getHost())) {
                        // 已经登录，且是本页打开的站点
                        jsEntity.data = new Gson().toJson(QhAppContext.getQhUserInfo());
                    } else {
                        // 未登录，或页面已转到别的站点
                        jsEntity.data = "{}";
                    }
                    // Success is reported in both branches, so the page must read an empty object
                    // as no user.
                    jsEntity.status = "success";
                    // s2 from the incoming call is handed back with the reply.
                    ijsCallFunction.onCall(jsEntity, s2);
                } else if (TextUtils.equals("BLLogin#PresentLoginViewController", s)) {
                    // 调用登录
                    QhHandleMainCompnentHelper.login(QhCmsActivity.this);
                }
            }
        });
    }

    /**
     * Example with store code S1 and type T: "p" becomes "p?", then "p?&storeCode=S1", then
     * "p?&storeCode=S1&buid=T&newversion=Y", and finally "p?storeCode=S1&buid=T&newversion=Y".
     */
    private void addParams(String url) {
        if (TextUtils.isEmpty(url)) {
            this.url = "";
            return;
        }

        this.url = url;

        if (!this.url.contains("?")) {
            this.url = this.url + "?";
        }

        YkStoreEntity currentStore = YkStoreUtil.getCurrentStore();

        // These checks search the whole string for the name, so a parameter already present is not
        // added again; with no current store neither is added.
        if (!this.url.contains("storeCode") && currentStore != null) {
            String storeCode = currentStore.getStoreCode();
            this.url = this.url + "&storeCode=" + storeCode;
        }
        if (!this.url.contains("buid") && currentStore != null) {
            String storeType = currentStore.getStoreType();
            this.url = this.url + "&buid=" + storeType;
        }

        // Appended unconditionally, even if the given address already carries it.
        this.url = this.url + "&newversion=Y";

        // Each parameter is added with a leading ampersand, so a question mark added above is
        // immediately followed by one; this removes that pair.
        if (this.url.contains("?&")) {
            this.url = this.url.replace("?&", "?");
        }
    }

    private void initWebView() {
        // Steps back through the page history first and closes the activity only when there is
        // nothing to go back to.
        findViewById(R.id.back).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    finish();
                }
            }
        });

        tvTitle = findViewById(R.id.tv_title);

        findViewById(R.id.share).setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                // Every "APP" in the built address is replaced with "H5" for the shared link, and
                // the same title string is passed for both title arguments.
                QhHandleMainCompnentHelper.doShare(QhCmsActivity.this, getString(R.string.qh_share_title), getString(R.string.qh_share_title), url.replace("APP", "H5"), getString(R.string.qh_share_details));
            }
        });

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);  //支持js
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放。
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);//是否可以缩放
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= 21) {
            // Lets a secure page load some insecure subresources; the setting only exists from API
            // 21.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Shown again whenever a new load reports progress after an earlier one hid the
                // bar.
                if(progressBar.getVisibility()!=View.VISIBLE){
                    progressBar.setVisibility(View.VISIBLE);
                }
                progressBar.setProgress(newProgress);
                if(newProgress==100){
                    // The half-second delay keeps the full bar visible briefly; the finishing
                    // check skips hiding it once the activity is closing.
                    progressBar.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if(!isFinishing()){
                                progressBar.setVisibility(View.INVISIBLE);
                            }
                        }
                    },500);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // An empty title keeps the previous one in the toolbar.
                if (!TextUtils.isEmpty(title)) {
                    tvTitle.setText(title);
                }
            }
        });
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
                super.onReceivedError(webView, webResourceRequest, webResourceError);
                // Only logs: the request URL and the error description are read behind API 21 and
                // API 23 checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    QhLogger.i(TAG, "onReceivedError: " + webResourceRequest.getUrl().toString());
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    QhLogger.i(TAG, "onReceivedError: " + webResourceError.getDescription().toString());
                }
            }
        });

        // Page script calls QuickHomeJs methods through this name; they run off the main thread,
        // which is why each one posts its work to the UI thread.
        webview.addJavascriptInterface(new QuickHomeJs(), JAVASCRIPT_INTERFACE_NAME);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by the WebView while it has history, so the activity only closes from
        // the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {  //表示按返回键时的操作
            webview.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 商品详情
     */
    private void gotoGoodsDetail(String goodsId) {
        JSONObject params = new JSONObject();
        try {
            params.put("goodsId", goodsId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        CC.obtainBuilder("quickhome")
                .setActionName("navigateGoodsDetail")
                .setContext(QhCmsActivity.this)
                .setParams(params)
                .build()
                .call();

    }

    /**
     * 特惠页面
     */
    private void gotoFavourable(String jumpId) {
        // Mutates the shared resource in place, so the jump id persists for later calls.
        resource.setJumpId(jumpId);
        QhRouter.navigate(QhCmsActivity.this, "map_qh_favourable", new Gson().toJson(resource));
    }

    /**
     * 首页
     */
    private void gotoHome() {
        QhToQuickHomeParams.Builder builder = new QhToQuickHomeParams.Builder();
        builder.specifyTab(0, null);
        QhRouter.navigate(this, "map_qh_home", builder.buildJson());
        // Closes this page after the home screen is started, so going back does not return here.
        finish();
    }

    /**
     * 回调
     */
    private void requestResult(String callbackId, String success, String data, String errMsg) {
        // Builds a javascript: address that calls the page's requestResult with the four values as
        // single-quoted strings, in the order callback id, success flag, data, message.
        final String requestResult = "javascript:requestResult('" + callbackId + "','" + success + "','" + data + "','" + errMsg + "')";
        // Called from the script thread, so loading is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                webview.loadUrl(requestResult);
            }
        });
    }

    private class QuickHomeJs {

        /**
         * 本地跳转
         */
        @android.webkit.JavascriptInterface
        public void navigate(String navigateUrl) {
            if (TextUtils.isEmpty(navigateUrl)) {
                return;
            }
            // Example: "#homedetailpage/123" opens goods detail with id "123";
            // "#pushDJGoodsList/9" opens the favourable page with jump id "9"; unmatched strings
            // are ignored.
            if (navigateUrl.startsWith(PRESUFFIX_GOODS_DETAIL)) {
                // 商品详情
                final String goodsId = navigateUrl.substring(PRESUFFIX_GOODS_DETAIL.length(), navigateUrl.length());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gotoGoodsDetail(goodsId);
                    }
                });
            } else if (navigateUrl.startsWith(PRESUFFIX_FAVOURABLE)) {
                // 特惠
                final String jumpId = navigateUrl.substring(PRESUFFIX_FAVOURABLE.length(), navigateUrl.length());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gotoFavourable(jumpId);
                    }
                });
            } else if (navigateUrl.startsWith(PRESUFFIX_HOME)) {
                // 首页
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        gotoHome();
                    }
                });
            }

        }


        @android.webkit.JavascriptInterface
        public void nativeRequest(String navigateUrl) {
            if (TextUtils.isEmpty(navigateUrl)) {
                return;
            }
            // Expects "callbackId##funcName##params"; e.g. "7##f##x" yields callback "7".
            String[] split = navigateUrl.split("##");
            // Only exactly three parts get a reply, and it is always a failure flagged "N" with a
            // not-found message, because no function name is handled; funcName and params are
            // unused.
            if (split != null && split.length == 3) {
                final String callbackId = split[0];
                String funcName = split[1];
                String params = split[2];
                // 目前未添加对应功能
                requestResult(callbackId, "N", "", "未找到该方法");
            }

        }

    }
}
