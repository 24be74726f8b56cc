/*
 * Renders the goods' HTML description in a WebView row. The constructor sets up the WebView once
 * so the page fits the view width and cannot be scrolled or interacted with. The first bind that
 * has non-empty HTML loads it. After that, the loaded flag stops any rebind from loading again, so
 * the holder keeps showing that first HTML.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;

public class PictureTextVH extends BaseViewHolder {
    public static final int LAYOUT_ID = R.layout.item_qh_goods_detail_picture_text;

    WebView webview;
    /**
     * Set only after a load happens. It stays false while the HTML is empty, so a later bind that
     * has text can still load.
     */
    boolean loaded = false;

    public PictureTextVH(View itemView) {
        super(itemView);
        webview = (WebView) itemView.findViewById(R.id.webView);
        // The settings and clients are applied here, once per holder, before onBindViewHolder
        // loads any content.
        initWebView();
    }

    @Override
    public void onBindViewHolder(Context context, ItemData itemData, GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener) {
        if (!loaded) {
            // Null or empty text skips the load and leaves loaded false.
            if ( ! TextUtils.isEmpty(itemData.getPictureText())) {
                String html = itemData.getPictureText();
                // loadDataWithBaseURL is given the charset as its encoding so the text is read as UTF-8.
                webview.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                loaded = true;
            }
        }
    }

    /**
     * 初始化webview
     */
    private void initWebView() {
        //初始化设置
        WebSettings mSetting = webview.getSettings();
        mSetting.setJavaScriptEnabled(true);
        // The wide viewport together with overview mode scales the page out to fit the view's
        // width.
        mSetting.setUseWideViewPort(true);
        mSetting.setLoadWithOverviewMode(true);
        mSetting.setSupportZoom(true);
        mSetting.setDefaultTextEncodingName("utf-8");
        mSetting.setLoadsImagesAutomatically(true);
        // SINGLE_COLUMN reflows the content into the width of the view.
        mSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        //缓存相关设置
        mSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        //设置不能滑动
        webview.setScrollContainer(false);
        webview.setVerticalScrollBarEnabled(false);
        webview.setHorizontalScrollBarEnabled(false);
        //禁用控件交互
        webview.setEnabled(false);
        //适配Android 5.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mSetting.setMixedContentMode(WebSettings.LOAD_NORMAL);
        }

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

            }
        });
        // On any SSL error the request is cancelled rather than allowed to go on, so that content
        // does not load.
        webview.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }
}
