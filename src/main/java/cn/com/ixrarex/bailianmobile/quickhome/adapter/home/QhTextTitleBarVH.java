/*
 * Binds a plain text title row shared by several home sections, choosing the title, trailing icon
 * and click behaviour from the item's view type. Only the store-manager section gets a triangle
 * icon and a click handler. showLine lets a subclass hide the divider.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * 首页标题（文字）
 */

public class QhTextTitleBarVH extends QhBaseHomeViewHolder {
    public static final int LAYOUT_ID = R.layout.item_qh_home_text_title_bar;

    private FrameLayout flFrame;
    private View vLine;
    private TextView tvTitle;

    public QhTextTitleBarVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View view) {
        flFrame = view.findViewById(R.id.fl_frame);
        vLine = view.findViewById(R.id.v_line);
        tvTitle = view.findViewById(R.id.tv_title);
    }

    @Override
    public void onBindViewHolder(QhHomeItem data, int position) {
        vLine.setVisibility(showLine() ? View.VISIBLE : View.GONE);
        // Starts null and is applied to the frame for every type, so a recycled holder that last
        // showed the store-manager title loses its handler. For any other view type, text and icon
        // stay as the previous bind left them.
        View.OnClickListener onClickListener = null;
        if (data.getViewType() == QhHomeItem.TYPE_STORE_MANAGER_RECOMMEND_TOP) {
            tvTitle.setText("店长推荐");
            // Relative bounds place the triangle on the end side of the text; the other branches
            // clear it so a reused view drops the icon.
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.qh_icon_black_triangle, 0);
            onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnClickHomeListener() != null) {
                        getOnClickHomeListener().clickStoreManagerTop();
                    }
                }
            };
        }  else if(data.getViewType() == QhHomeItem.TYPE_NEARBY_STORES_TITLE_BAR){
            tvTitle.setText("附 / 近 / 店 / 铺");
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }else if (data.getViewType() == QhHomeItem.TYPE_TODAY_HOT_TOP) {
            tvTitle.setText("今日爆款");
            tvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        flFrame.setOnClickListener(onClickListener);
    }

    /**
     * Always true here. Because it is public and non-final, a subclass can return false to make
     * the divider GONE, which also frees its space.
     */
    public boolean showLine() {
        return true;
    }
}
