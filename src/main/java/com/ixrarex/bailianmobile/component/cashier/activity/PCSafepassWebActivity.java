/*
 * Shows a web page in a WebView by POSTing the form data from the caller, and closes with a result
 * once the user backs out or a page reaches the return URL. Every exit sets result 900 when the
 * caller passed from "safepass" and 500 otherwise. A title_font extra replaces the default title
 * and turns on the app cache, DOM storage and cache-first loading.
 */
package com.ixrarex.bailianmobile.component.cashier.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.log.Logger;

import com.ixrarex.bailianmobile.component.cashier.PCProgressWebView;
import com.ixrarex.bailianmobile.component.cashier.R;

import java.io.UnsupportedEncodingException;

@SuppressLint("SetJavaScriptEnabled")
public class PCSafepassWebActivity extends Activity implements View.OnClickListener {
	private PCProgressWebView webView;
	private ImageView back;
	private String ParamData;
	private String url;
	private TextView titleTv;
	/**
	 * A finished page whose URL starts with this prefix closes the screen; it must be non-null by
	 * then, because startsWith throws on null.
	 */
	private String pageReturnUrl;
	/**
	 * Decides the result code on every exit: "safepass" gives 900, and anything else, including
	 * null, gives 500.
	 */
	private String from;
	// 标题，如果有，就启用web缓存和，标题内容
	private String titleStr;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pc_safepass_web_layout);
		url = getIntent().getStringExtra("url");
		ParamData = getIntent().getStringExtra("param");
		pageReturnUrl = getIntent().getStringExtra("pageReturnUrl");
		from = getIntent().getStringExtra("from");
		titleStr = getIntent().getStringExtra("title_font");
		initView();
	}

	/** 初始化view */
	private void initView() {
		back = (ImageView) findViewById(R.id.cashier_back);
		back.setOnClickListener(this);
		titleTv = (TextView) findViewById(R.id.head_tv);
		// 标题
		titleTv.setText("添加银行卡");
		// A supplied title overrides the default set just above.
		if(titleStr != null){
			titleTv.setText(titleStr);
		}
		// webview
		webView = (PCProgressWebView) findViewById(R.id.safe_webview);
		webView.setWebViewClient(new MyWebViewClient());
		final WebSettings webSettings = webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		
		// Caching depends on the title extra. With it, pages use a private netCache directory
		// capped at 5 MB (1024 * 1024 * 5 = 5,242,880 bytes) and cached copies are preferred;
		// without it the default cache mode is used.
		if(titleStr != null) {
			String cacheDirPath = getDir("netCache", Context.MODE_PRIVATE).getAbsolutePath();
			webSettings.setAppCacheEnabled(true);  
			webSettings.setDomStorageEnabled(true);
			webSettings.setAppCachePath(cacheDirPath);     
			webSettings.setAppCacheMaxSize(1024 * 1024 * 5);
			webSettings.setCacheMode(1);//WebSettings.LOAD_CACHE_ELSE_NETWORK  
			Logger.i("webview_ok_cache", "init config");
		} else {
			webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		}
		
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		try {
			// ParamData is encoded as GBK and posted as the form body. A null param throws
			// here.
			webView.postUrl(url, ParamData.getBytes("gbk"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

	}

	/** 点击事件 */
	@Override
	public void onClick(View v) {
		// Only the back image is registered with this listener, so any click here ends the screen
		// the same way the back key does.
		if ("safepass".equals(from)) {
			Intent intent = new Intent(PCSafepassWebActivity.this, PCSafepassActivity.class);
			setResult(900, intent);
			finish();
		} else {
			Intent intent = new Intent(PCSafepassWebActivity.this, PCCashierActivity.class);
			setResult(500, intent);
			finish();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Loading stops only when the activity is actually closing; a plain pause leaves the page
		// loading.
		if (isFinishing()) {
			webView.stopLoading();
		}

	}

	/** 返回事件 */
	@Override
	public void onBackPressed() {
		if ("safepass".equals(from)) {
			Intent intent = new Intent(PCSafepassWebActivity.this, PCSafepassActivity.class);
			setResult(900, intent);
			finish();
		} else {
			Intent intent = new Intent(PCSafepassWebActivity.this, PCCashierActivity.class);
			setResult(500, intent);
			finish();
		}

	}


	/** web界面的操作管理 */
	private class MyWebViewClient extends WebViewClient {

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Every navigation stays in this WebView; returning true tells it that the load was
			// handled here.
			view.loadUrl(url);
			return true;
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			Logger.e("startUrl", url);
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			view.getSettings().setJavaScriptEnabled(true);
			Logger.e("finishUrl", url);
			// This check runs on every finished page, including redirects, so reaching any URL
			// under pageReturnUrl closes the screen with the same result as pressing back.
			if (url.startsWith(pageReturnUrl)) {// 收银台返回的或者安全支付返回的
				if ("safepass".equals(from)) {// 安全支付返回的
					Intent intent = new Intent(PCSafepassWebActivity.this, PCSafepassActivity.class);
					setResult(900, intent);
					finish();
				} else {// 收银台返回的
					Intent intent = new Intent(PCSafepassWebActivity.this, PCCashierActivity.class);
					setResult(500, intent);
					finish();
				}
			}
			super.onPageFinished(view, url);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// 证书校验失败时不继续加载
			handler.cancel();
		}

	}

}
