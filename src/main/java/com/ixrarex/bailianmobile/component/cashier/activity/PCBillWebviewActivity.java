/*
 * Shows a payment web page loaded from the url extra, with a header back button that behaves like
 * the system back key.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.cashier.R;

/**
 * 快钱支付网页；返回时交回收银台，由收银台查询订单支付状态
 */
@SuppressLint("SetJavaScriptEnabled")
public class PCBillWebviewActivity extends Activity implements View.OnClickListener {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pc_safepass_web_layout);
        ((TextView) findViewById(R.id.head_tv)).setText("快钱支付");
        findViewById(R.id.cashier_back).setOnClickListener(this);
        webView = (WebView) findViewById(R.id.safe_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Back first walks the page history; only when no history is left does it close, and it
        // always reports RESULT_OK so the caller checks the order status itself.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }
}
