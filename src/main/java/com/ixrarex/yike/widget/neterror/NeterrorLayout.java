package com.ixrarex.yike.widget.neterror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.yike.widget.R;

/**
 * 网络错误页：超时显示，连接正常后隐藏，点击重新加载
 */
public class NeterrorLayout extends LinearLayout {

    private OnNetRefresh onNetRefresh;

    public NeterrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        TextView tvHint = new TextView(context);
        tvHint.setText(R.string.yk_net_error);
        addView(tvHint);
        TextView tvRefresh = new TextView(context);
        tvRefresh.setText(R.string.yk_net_refresh);
        tvRefresh.setTextColor(getResources().getColor(R.color.colorPrimary));
        tvRefresh.setPadding(0, 30, 0, 30);
        tvRefresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNetRefresh != null) {
                    onNetRefresh.onNetRefresh();
                }
            }
        });
        addView(tvRefresh);
    }

    public void setOnNetRefresh(OnNetRefresh onNetRefresh) {
        this.onNetRefresh = onNetRefresh;
    }

    public void onTimeoutError() {
        setVisibility(VISIBLE);
    }

    public void onConnected() {
        setVisibility(GONE);
    }
}
