/*
 * A WebView that overlays its own thin progress bar and drives it from page-load progress. The
 * constructor adds the bar as a child and installs the inner WebChromeClient, which shows and
 * advances the bar while loading and hides it at 100. onScrollChanged moves the bar with the
 * scroll offset so it stays at the visible top.
 */
package com.ixrarex.bailianmobile.component.cashier;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

/**
 * 自定义webview
 *
 */
public class PCProgressWebView extends WebView {


    public PCProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // WebView is an AbsoluteLayout, so the bar becomes a full-width, 8-pixel-high child placed
        // at (0,0) of the content.
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        //进度条 高度和宽度
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, 8, 0, 0));
        Drawable drawable = getResources().getDrawable(R.drawable.pc_progressbarstyle); //设置水平进度条背景
        progressbar.setProgressDrawable(drawable); //设置底部进度条drawable样式
        // Installing another WebChromeClient later replaces the one set below and stops the
        // progress updates.
        addView(progressbar);
        //设置WebChromeClient
        setWebChromeClient(new WebChromeClient());


    }

    private ProgressBar progressbar;

    //覆盖计算滚动
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        //还原进度条位置
        AbsoluteLayout.LayoutParams lp = (AbsoluteLayout.LayoutParams) progressbar.getLayoutParams();
        // Children scroll with the content, so the bar follows the scroll offset: scrolled to
        // y=300, it is placed at y=300, the top of the viewport.
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    /**
     * The class is non-static so it can reach the enclosing view's progressbar.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {

        public WebChromeClient() {
            super();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                progressbar.setVisibility(View.GONE);//加载完网页进度条消失
            } else {
                //开始加载网页时显示进度条
                if (progressbar.getVisibility() == View.GONE) {
                    progressbar.setVisibility(View.VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }


}
