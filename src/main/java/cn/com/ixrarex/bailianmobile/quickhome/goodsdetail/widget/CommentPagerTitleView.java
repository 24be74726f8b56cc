/*
 * A MagicIndicator tab title made of a title TextView and a count TextView. Selecting or
 * deselecting its tab recolours both views together, and it reports its own edges as the content
 * bounds the navigator uses to place the indicator.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class CommentPagerTitleView extends LinearLayout implements IMeasurablePagerTitleView {

    private TextView tvTitle;
    private TextView tvNum;

    public CommentPagerTitleView(Context context) {
        this(context, null);
    }

    public CommentPagerTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors delegate here, so inflation and view lookup happen on every
     * construction path. View.inflate with this as the root attaches the layout as children, which
     * is why findViewById finds tv_title and tv_num.
     */
    public CommentPagerTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        View.inflate(getContext(), R.layout.layout_qh_comment_pager_title_view, this);

        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvNum = (TextView) findViewById(R.id.tv_num);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setNum(String num) {
        tvNum.setText(num);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // Title and count always get the same colour, so the number reads as part of the tab
        // label.
        tvTitle.setTextColor(Color.parseColor("#F23030"));
        tvNum.setTextColor(Color.parseColor("#F23030"));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        tvTitle.setTextColor(Color.parseColor("#1E1E1E"));
        tvNum.setTextColor(Color.parseColor("#1E1E1E"));
    }

    /**
     * Both swipe callbacks are left empty, so colours switch in one step on select and deselect
     * with no blend while swiping.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

    }

    @Override
    public int getContentLeft() {
        // The content bounds are the view's full bounds in its parent, so the indicator spans both
        // the title and the count.
        return getLeft();
    }

    @Override
    public int getContentTop() {
        return getTop();
    }

    @Override
    public int getContentRight() {
        return getRight();
    }

    @Override
    public int getContentBottom() {
        return getBottom();
    }
}
