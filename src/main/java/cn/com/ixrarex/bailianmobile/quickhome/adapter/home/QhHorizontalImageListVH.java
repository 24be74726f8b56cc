/*
 * Shows a home-list floor as a horizontal, scrollable row of images and passes taps on them to the
 * home click listener. initView looks up the nested RecyclerView once. On the first bind,
 * onBindViewHolder builds the adapter and a horizontal layout manager; on later binds it hands the
 * existing adapter the new item's resource list. A fresh click listener is attached on every bind,
 * and it reads the base holder's listener at click time.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.ixrarex.yike.widget.entity.YkResourceEntity;

/**
 * Description: 首页楼层 横向图片列表 ViewHolder
 */

public class QhHorizontalImageListVH extends QhBaseHomeViewHolder {

    public static final int LAYOUT_ID = R.layout.item_qh_home_horizontal_image_list;
    public static final int ITEM_HEIGHT_DP = 135;

    private RecyclerView recyclerView;

    public QhHorizontalImageListVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
    }

    @Override
    public void onBindViewHolder(QhHomeItem item, int position) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The listener ignores the tapped position and forwards only the resource; when no home
        // listener is set, a tap does nothing.
        QhHorizontalImageListAdapter.OnClickItemListener onClickItemListener = new QhHorizontalImageListAdapter.OnClickItemListener() {
            @Override
            public void onClick(int position, YkResourceEntity qhResourceBean) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickResource(qhResourceBean);
                }
            }
        };
        // Only the first bind on a holder sets the layout manager and adapter, so later binds swap
        // data instead of rebuilding the nested list. If the adapter is of some other type, this
        // bind changes nothing.
        if (adapter == null) {
            QhHorizontalImageListAdapter horizontalImageListAdapter = new QhHorizontalImageListAdapter(itemView.getContext(), item.getQhResourceBeans());
            horizontalImageListAdapter.setOnClickItemListener(onClickItemListener);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(horizontalImageListAdapter);
        } else if (adapter instanceof QhHorizontalImageListAdapter) {
            QhHorizontalImageListAdapter horizontalImageListAdapter = (QhHorizontalImageListAdapter) adapter;
            horizontalImageListAdapter.updateData(item.getQhResourceBeans());
            horizontalImageListAdapter.setOnClickItemListener(onClickItemListener);
        }
    }
}
