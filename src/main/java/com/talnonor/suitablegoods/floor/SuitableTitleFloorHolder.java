/*
 * Renders a configurable title bar from a SuitableTitleBean: height, background colour, text size,
 * text colour, boldness and text come from the bean, with fixed defaults when sentinel values are
 * set. A click on the bar is passed back through the bean's item event.
 */
package com.talnonor.suitablegoods.floor;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.BaseFloorHolder;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.Floor;
import cn.com.ixrarex.bailianmobile.libs.util.UnitUtil;
import cn.com.ixrarex.bailianmobile.libs.widget.NoDoubleClickListener;

import com.talnonor.suitablegoods.R;
import com.talnonor.suitablegoods.bean.SuitableTitleBean;

class SuitableTitleFloorHolder extends BaseFloorHolder<Floor<SuitableTitleBean>> {

    private Context mContext;
    private TextView mTvTitle;
    private LinearLayout mLlTitleView;

    public SuitableTitleFloorHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();

        mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
        mLlTitleView = (LinearLayout) itemView.findViewById(R.id.ll_title_view);
    }

    @Override
    public void bind(Floor<SuitableTitleBean> floor) {

        final SuitableTitleBean mTitleBean = floor.getData();
        // itemEvent is read only when the bean exists and is captured as final for the click
        // listener.
        final SuitableTitleBean.SuitableTitleItemEvent itemEvent = null != mTitleBean ? mTitleBean.itemEvent : null;

        if (null != mTitleBean) {

            ViewGroup.LayoutParams layoutParams = mLlTitleView.getLayoutParams();
            // Height -1 selects the default of 45dp; any other value is taken as dp and converted
            // to pixels through dip2px.
            layoutParams.height = UnitUtil.dip2px(mTitleBean.height == -1 ? 45 : mTitleBean.height);
            mLlTitleView.setLayoutParams(layoutParams);

            // A colour resource id of 0 means unset, falling back to color_FFFFFF for the
            // background and color_999999 for the text.
            mLlTitleView.setBackgroundColor(mTitleBean.bgColorRes != 0 ? ContextCompat.getColor(mContext, mTitleBean.bgColorRes) : ContextCompat.getColor(mContext, R.color.color_FFFFFF));
            // txColorSize -1 selects 16; the one-argument setTextSize interprets the value in sp.
            mTvTitle.setTextSize(mTitleBean.txColorSize == -1 ? 16 : mTitleBean.txColorSize);
            mTvTitle.setTextColor(mTitleBean.txColorRes != 0 ? ContextCompat.getColor(mContext, mTitleBean.txColorRes) : ContextCompat.getColor(mContext, R.color.color_999999));
            mTvTitle.getPaint().setFakeBoldText(mTitleBean.isBold);

            if (!TextUtils.isEmpty(mTitleBean.txChar)) {
                mTvTitle.setText(mTitleBean.txChar);
            } else {
                mTvTitle.setText("");
            }
        } else {
            // A null bean hides the whole bar and returns before any listener is attached.
            mLlTitleView.setVisibility(View.GONE);
            return;
        }

        mLlTitleView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                if (itemEvent != null) {
                    // The click hands back the same bean that was bound.
                    itemEvent.lookAllOnClick(mTitleBean);
                }
            }
        });

    }


}
