/*
 * An error screen built in code. The constructor stacks a hint text and a refresh text on a white
 * background and hides the layout. onTimeoutError and onConnected only toggle visibility, and a
 * tap on the refresh text calls the host's OnNetRefresh.
 */
package cn.com.ixrarex.bailianmobile.libs.widget.neterror;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

/**
 * 网络错误页：超时时显示，连接正常后隐藏，点击刷新重新加载
 */
public class NeterrorLayout extends LinearLayout {

    private OnNetRefresh onNetRefresh;

    public NeterrorLayout(Context context) {
        this(context, null);
    }

    /**
     * The attrs constructor lets the view be declared in XML layouts; the one-argument form passes
     * null.
     */
    public NeterrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(R.color.color_FFFFFF);
        // Starts hidden, so it takes no space until onTimeoutError.
        setVisibility(GONE);
        TextView hint = new TextView(context);
        hint.setText(R.string.libs_net_error);
        hint.setTextColor(getResources().getColor(R.color.colorSix9));
        addView(hint);
        TextView refresh = new TextView(context);
        refresh.setText(R.string.libs_net_refresh);
        refresh.setTextColor(getResources().getColor(R.color.colorPrimary));
        refresh.setGravity(Gravity.CENTER);
        // 12 dp in pixels, truncated: density 2.75 gives 33 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        refresh.setPadding(padding, padding, padding, padding);
        refresh.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set or replaced after
                // construction; with none set, the tap does nothing.
                if (onNetRefresh != null) {
                    onNetRefresh.onNetRefresh();
                }
            }
        });
        addView(refresh);
    }

    public void setOnNetRefresh(OnNetRefresh onNetRefresh) {
        this.onNetRefresh = onNetRefresh;
    }

    /**
     * 网络超时：显示错误页
     */
    public void onTimeoutError() {
        setVisibility(VISIBLE);
    }

    /**
     * 网络恢复：隐藏错误页
     */
    public void onConnected() {
        setVisibility(GONE);
    }
}
