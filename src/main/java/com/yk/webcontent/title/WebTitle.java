/*
 * Default title bar. createTitle inflates bl_web_title into the container and replaces whatever
 * was there. It wires back to the activity's onBackPressed and more to onMoreClick, and starts out
 * showing the activity's title. Subclasses use the protected views and override onMoreClick and
 * setTitle. setTitle before createTitle does nothing, since tvTitle is still null. onGoBack always
 * returns false, so the page handles every back press.
 */
package com.yk.webcontent.title;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrarex.weblib.bljsbridge.BridgeWebView;
import com.yk.webcontent.R;
import com.yk.webcontent.eventbusevent.GoHomeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 普通网页的标题栏：返回、标题、更多（回首页）
 */
public class WebTitle implements ITitle {

    protected View titleView;
    protected TextView tvTitle;
    protected TextView tvMore;

    @Override
    public void createTitle(final Activity activity, ViewGroup container) {
        // Passing the container with attachToRoot false gives the bar the container's layout
        // params without adding it; addView at the end does the adding.
        titleView = LayoutInflater.from(activity).inflate(R.layout.bl_web_title, container, false);
        tvTitle = titleView.findViewById(R.id.tv_web_title);
        tvMore = titleView.findViewById(R.id.tv_web_more);
        titleView.findViewById(R.id.iv_web_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
        tvMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridable method so subclasses such as RechargeTitle can
                // change what more does.
                onMoreClick(v);
            }
        });
        if (activity.getTitle() != null) {
            tvTitle.setText(activity.getTitle());
        }
        // Clearing first means a second createTitle call leaves one bar, not two.
        container.removeAllViews();
        container.addView(titleView);
    }

    /**
     * 更多：交给页面弹出回首页
     */
    protected void onMoreClick(View view) {
        // The page listening for GoHomeEvent shows the go-home popup under the tapped view.
        EventBus.getDefault().post(new GoHomeEvent(view));
    }

    /**
     * 普通标题栏没有网页调用的方法
     */
    @Override
    public void registerFunction(BridgeWebView webView) {
    }

    @Override
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public boolean onGoBack() {
        return false;
    }
}
