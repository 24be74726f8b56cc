/*
 * Tab title for the order tabs: a name with a count badge, used by the tab strip as an
 * IPagerTitleView. Selection only swaps the name color. The swipe-progress callbacks do nothing,
 * so the colors switch at once instead of blending while the user swipes.
 */
package com.yk.billlist.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yk.billlist.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 订单标签：标题和右上角的数量角标（为 0 时不显示）
 */
public class BadeView extends FrameLayout implements IPagerTitleView {

    private final TextView tvName;
    private final TextView tvNum;

    public BadeView(Context context) {
        super(context);
        // The layout is inflated straight into this FrameLayout, so both TextViews are children of
        // this view.
        LayoutInflater.from(context).inflate(R.layout.bill_bade_view, this);
        tvName = findViewById(R.id.tv_bade_name);
        tvNum = findViewById(R.id.tv_bade_num);
    }

    public void setText(String text) {
        tvName.setText(text);
    }

    public void setNum(String num) {
        tvNum.setText(num);
        // Hidden for null, empty or exactly "0". For example, "3" is shown, and "00" is also shown
        // because only the literal "0" is matched.
        tvNum.setVisibility(TextUtils.isEmpty(num) || "0".equals(num) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        tvName.setTextColor(Color.parseColor("#17C1CB"));
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        tvName.setTextColor(Color.parseColor("#333333"));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
