/*
 * Hosts a web page whose URL and title-bar visibility come from the launch JSON body.
 * initVariables parses the body, then sets up the WebView settings, title updates, back-key
 * handling and URL interception, and loads the URL last so all of it is in place for the first
 * page. Intercepted links either open the native coupon screen through the router or close this
 * page. Back presses walk the WebView history before finishing.
 */
package cn.com.ixrarex.bailianmobile.quickhome.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.base.QhBaseActivity;
import cn.com.ixrarex.bailianmobile.quickhome.router.QhRouter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhStatusBarHelper;

import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class QhWebActivity extends QhBaseActivity {

    /**
     * Any URL starting with this prefix closes the activity instead of loading.
     */
    private static final String H5_DJ_INDEX = "http://m.shop.example/h5-web/returnhome/viewDJindex.html";

    private WebView webView;
    private TextView title_text;
    private RelativeLayout title_layout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QhStatusBarHelper.setWhiteStatusBar(this);
        setContentView(R.layout.activity_qh_web);
        webView = (WebView) findViewById(R.id.webView);
        title_text = (TextView) findViewById(R.id.title_text);
        title_layout = (RelativeLayout) findViewById(R.id.title_layout);
        initVariables();
    }

    /** 初始化页面相关的 */
    @SuppressLint("JavascriptInterface")
    private void initAction() {

        // Only back-key down events are consumed; everything else returns false so the WebView
        // handles it as usual.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {//处理返回键
                    onBack(v); //调用 判断是否可以返回的方法
                    return true;
                } else {
                    return false;
                }
            }
        });
        // Returning true stops the WebView from loading the URL. Checks run in order, and anything
        // unmatched falls through to default loading.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // An exact match on the coupon module scheme opens the native coupon screen.
                if (TextUtils.equals("blmodule://coupon/myCoupon", url)) {
                    goCoupon();
                    return true;
                }

                if (!TextUtils.isEmpty(url) && url.startsWith(H5_DJ_INDEX)) {
                    finish();
                    return true;
                }
                // This is a substring test, so the coupon page path with any host or query also
                // opens the native coupon screen.
                if (!TextUtils.isEmpty(url) && url.contains("h5-web/member/view_myCouponsAndCard.html")) {
                    goCoupon();
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    /**
     * Stops the current load and navigates to "/coupon" with targetFragment "1" in the JSON body;
     * this activity is not finished and stays underneath.
     */
    private void goCoupon(){
        // 我的优惠券
        webView.stopLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("targetFragment","1");
        QhRouter.navigate(this,"/coupon", jsonObject.toString());
    }

    /** 初始化页面相关的 */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    private void initView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);// 打开新窗口
        webSettings.setSaveFormData(false);
        webSettings.setUseWideViewPort(true); // 启用支持html的meta标签
        webSettings.setAllowFileAccess(true);// 支持文件访问
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//默认缓存策略

        // 启用数据库
        String dir = getApplicationContext()
                .getDir("cms_database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabaseEnabled(true);
        webSettings.setDatabasePath(dir);

        //设置H5缓存
        webSettings.setAppCacheMaxSize(100 * 1024 * 1024);//缓存最多可以有100M
        webSettings.setAppCachePath(getApplicationContext().getDir("cms_database", Context.MODE_PRIVATE).getPath());
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        // 5.0+ 允许https页面加载部分http资源（如图片），不加载http脚本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The title text follows each loaded page's title; the title bar itself is made visible
        // only when showTitle is true.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String s) {
                super.onReceivedTitle(view, s);
                title_text.setText(view.getTitle());
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy.
        webView.removeAllViews();
        webView.destroy();
        super.onDestroy();
    }

    protected void initVariables() {

        // If the body fails to parse, url stays null and the title bar is left as laid out. A
        // missing "url" key gives "" from optString.
        String url = null;
        try {
            JSONObject jsonObject = new JSONObject(getJsonBody());
            url = jsonObject.optString("url");
            boolean showTitle = jsonObject.optBoolean("showTitle",false);
            if (showTitle) {
                title_layout.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Settings and clients are installed before loadUrl so the first page already uses them.
        initView();//初始化
        initAction();//init 相关
        webView.loadUrl(url);//初始化url
    }

    /**
     * Goes back one page while history allows, and finishes the activity at the first page. The
     * key listener calls it with the WebView as the view.
     */
    public void onBack(View view) {
        if (webView.canGoBack()) {//如果可以返回就返回，不能返回就 finish 当前页面
            webView.goBack();
        } else {
            finish();
        }
    }
}
