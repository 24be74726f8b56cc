/*
 * Supplies a load-more footer for XRefreshView: it inflates pull_foot_view into itself and changes
 * the text of one TextView as the refresh view reports each state. All three constructors run
 * init, so tips is set before any callback arrives. Ready and refreshing share one message,
 * release-to-load shows another, and finish and complete also make the text visible. The height
 * reported to the refresh view is 45 dp converted to pixels.
 */
package cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.floor.detailslist;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.R;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;

public class RWGFooter extends LinearLayout implements IFooterCallBack {
    private TextView tips;
    public RWGFooter(Context context) {
        super(context);
        init();
    }

    public RWGFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RWGFooter(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated views as children of the footer itself.
        LayoutInflater.from(getContext()).inflate(R.layout.pull_foot_view,this);
        tips = (TextView) findViewById(R.id.rwg_load_more);
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {

    }

    @Override
    public void onStateReady() {
        tips.setText(R.string.load_more_tips2);
    }

    @Override
    public void onStateRefreshing() {
        tips.setText(R.string.load_more_tips2);
    }

    @Override
    public void onReleaseToLoadMore() {
        tips.setText(R.string.load_more_tips);
    }

    @Override
    public void onStateFinish(boolean hideFooter) {
        // true shows the library's normal hint; false shows a fixed no-more-data message.
        if (hideFooter) {
            tips.setText(com.andview.refreshview.R.string.xrefreshview_footer_hint_normal);
        } else {
            tips.setText("没有更多数据");
        }
        tips.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateComplete() {
        tips.setText(R.string.load_more_tips4);
        tips.setVisibility(View.VISIBLE);
    }

    /**
     * footView的高度
     *
     */
    @Override
    public int getFooterHeight() {
        return dip2px(45);
    }
    public static int dip2px(float dpValue) {
        // Density comes from the system display metrics, not from this view's context.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 45 dp at density 1.5 gives 67.5
        // + 0.5 = 68.0, so 68.
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public boolean isShowing() {
        // Returns false whatever the footer's visibility.
        return false;
    }

    @Override
    public void show(boolean show) {

    }
}
