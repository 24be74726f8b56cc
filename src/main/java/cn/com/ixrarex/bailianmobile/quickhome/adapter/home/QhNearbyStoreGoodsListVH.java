/*
 * Shows the recommended goods of one nearby store as a four-column vertical grid inside a
 * home-page list row. initView looks up the inner RecyclerView once. Each bind then builds a fresh
 * QhLittleGoodsAdapter and GridLayoutManager from the item's goods list, so a recycled holder
 * never keeps the previous row's goods. A tap on a goods cell is forwarded to the home click
 * listener together with the store of the same item.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;

import com.ixrarex.yike.widget.entity.YkStoreEntity;

import java.util.List;

/**
 * 首页附近商店推荐商品列表
 */

public class QhNearbyStoreGoodsListVH extends QhBaseHomeViewHolder {
    private static final String TAG = "NearbyStoreGoods";

    public static final int LAYOUT_ID = R.layout.item_qh_home_nearby_store_goods_list;
    RecyclerView recyclerview;

    public QhNearbyStoreGoodsListVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        recyclerview = itemView.findViewById(R.id.recyclerview);
    }

    @Override
    public void onBindViewHolder(QhHomeItem data, int position) {
        List<QhGoodsInfoBean> qhGoodsInfoBeans = data.getQhGoodsInfoBeans();
        // Held as final so the goods callback below reports the store this row was bound with.
        final YkStoreEntity qhStoreInfoBean = data.getQhStoreInfoBean();
        QhLittleGoodsAdapter littleGoodsAdapter = new QhLittleGoodsAdapter(itemView.getContext(), qhGoodsInfoBeans);
        recyclerview.setLayoutManager(new GridLayoutManager(itemView.getContext(), 4, GridLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(littleGoodsAdapter);

        littleGoodsAdapter.setOnClickHomeLittleGoods(new QhLittleGoodsAdapter.OnClickHomeLittleGoods() {
            @Override
            public void onClickGoods(int position, QhGoodsInfoBean qhGoodsInfoBean) {
                // The listener is fetched at click time, so a tap while none is set does nothing.
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickNearbyStoreGoods(qhStoreInfoBean, qhGoodsInfoBean);
                }
            }
        });
    }
}
