/*
 * Footer view for a load-more list, driven by the refresh library through IFooterCallBack. Each
 * state callback (ready, release, refreshing, finish, complete) only changes the label text.
 * show() hides or reveals the inner content by switching its height between wrap-content and 0,
 * and showing remembers the last state so repeated calls do nothing.
 */
package com.yk.billlist.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;
import com.yk.billlist.R;

public class BillFooter extends LinearLayout implements IFooterCallBack {
    /**
     * Starts true because the content is visible right after inflation; show() only acts when
     * asked for a different state.
     */
    private boolean showing = true;
    private View mContentView;

    protected TextView tv;

    public BillFooter(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // With this as the root, inflate attaches the layout to the footer and returns the footer
        // itself, so the params below size the whole footer to full width and 43dp high.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.bill_recy_foot_view, this);
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, UnitUtil.dip2px(43));
        viewGroup.setLayoutParams(lp);

        tv = viewGroup.findViewById(R.id.oc_footer_text);
        mContentView = viewGroup.findViewById(R.id.oc_footer_content);
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {
        // tv is null only if the layout lacks the text id; every callback guards against that
        // instead of crashing.
        if (tv != null)
            tv.setText(R.string.oc_footer_ready);
    }

    @Override
    public void onStateReady() {

        if (tv != null)
            tv.setText(R.string.oc_footer_ready);
    }

    @Override
    public void onStateRefreshing() {
        if (tv != null)
            tv.setText(R.string.oc_footer_refreshing);
        // Refreshing forces the content visible so the loading text can be seen even after an
        // earlier hide.
        show(true);
    }


    @Override
    public void onReleaseToLoadMore() {
        if (tv != null) {
            tv.setText(R.string.oc_footer_release);
        }
    }


    @Override
    public void onStateFinish(boolean hideFooter) {
        if (tv == null) {
            return;
        }
        if (hideFooter) {
            tv.setText(R.string.order_list_end);

        } else {
            tv.setText(R.string.order_list_end);
        }
    }

    @Override
    public void onStateComplete() {
        if (tv != null)
            tv.setText(R.string.order_list_end);
    }

    @Override
    public void show(boolean show) {
        if (show != showing) {
            showing = show;
            LayoutParams layoutParams = (LayoutParams) mContentView.getLayoutParams();
            // Height 0 keeps the content in the layout but takes no space, so the footer collapses
            // without changing visibility.
            layoutParams.height = showing ? LayoutParams.WRAP_CONTENT : 0;
            mContentView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public int getFooterHeight() {
        // Measured height, which is 0 until the footer has gone through a measure pass.
        return getMeasuredHeight();
    }
}
