/*
 * Holds the compact image-title floor layout; both its view lookup and its bind step are empty, so
 * the layout shows exactly as inflated and bound items never change it.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * Description: 首页楼层 图片标题栏紧凑版 ViewHolder
 */

public class QhImageTitleTopVH_Small extends QhBaseHomeViewHolder {

    public static final int LAYOUT_ID = R.layout.item_qh_home_image_title_bar_small;

    public QhImageTitleTopVH_Small(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {

    }

    @Override
    public void onBindViewHolder(QhHomeItem item, int position) {

    }
}
