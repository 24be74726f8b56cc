/*
 * Binds one home-feed item that shows goods in a horizontal RecyclerView. The first bind creates a
 * QhHorizontalGoodsListAdapter with a per-type look-more threshold. Later binds of the recycled
 * holder reuse that adapter and only refresh showMore, the data and the click listener. Goods
 * clicks and look-more taps are forwarded to the home listener from QhBaseHomeViewHolder.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;

public class QhHorizontalGoodsListVH extends QhBaseHomeViewHolder {
    public static final int LAYOUT_ID = R.layout.item_qh_home_horizontal_goods_list;

    private RecyclerView recyclerView;
    public QhHorizontalGoodsListVH(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        recyclerView = (RecyclerView) itemView.findViewById(R.id.recyclerView);
    }

    @Override
    public void onBindViewHolder(final QhHomeItem homeItem, int position) {
        // A non-null adapter means this holder was recycled from an earlier bind.
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Rebuilt on every bind so look-more sees the current homeItem rather than the one from
        // the first bind.
        QhHorizontalGoodsListAdapter.OnClickHomeGoods onClickHomeGoods = new QhHorizontalGoodsListAdapter.OnClickHomeGoods() {
            @Override
            public void onClickGoodsPic(int position, QhGoodsInfoBean qhGoodsInfoBean) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickGoodsPic(qhGoodsInfoBean);
                }
            }

            @Override
            public void onClickGoodsAdd(int position, QhGoodsInfoBean qhGoodsInfoBean) {
                if (getOnClickHomeListener() != null) {
                    getOnClickHomeListener().clickGoodsAdd(qhGoodsInfoBean);
                }
            }

            @Override
            public void onClickLookMore() {
                // The store-manager list opens its own look-more screen; other rows open their
                // resource bean, and do nothing when it is null.
                if (homeItem.getViewType() == QhHomeItem.TYPE_STORE_MANAGER_RECOMMEND_LIST) {
                    if (getOnClickHomeListener() != null) {
                        getOnClickHomeListener().clickStoreManagerGoodsLookMore();
                    }
                } else if (homeItem.getQhResourceBean() != null) {
                    if (getOnClickHomeListener() != null) {
                        getOnClickHomeListener().clickResource(homeItem.getQhResourceBean());
                    }
                }
            }
        };

        if (adapter == null) {
            QhHorizontalGoodsListAdapter qhHorizontalGoodsListAdapter
                    = new QhHorizontalGoodsListAdapter(itemView.getContext(),homeItem.getQhGoodsInfoBeans(),
                    getLookMoreThreshold(homeItem));
            qhHorizontalGoodsListAdapter.setOnClickHomeGoods(onClickHomeGoods);
            // The you-may-like list shows every item with no look-more card; all other types cut
            // the row at the threshold.
            if(homeItem.getViewType() == QhHomeItem.TYPE_YOU_MAY_LIKE_LIST){
                qhHorizontalGoodsListAdapter.setShowMore(false);
            }else {
                qhHorizontalGoodsListAdapter.setShowMore(true);
            }

            // The inner list scrolls horizontally in normal left-to-right order.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(qhHorizontalGoodsListAdapter);
        } else {
            if (adapter instanceof QhHorizontalGoodsListAdapter) {
                QhHorizontalGoodsListAdapter qhHorizontalGoodsListAdapter = (QhHorizontalGoodsListAdapter) adapter;
                if(homeItem.getViewType() == QhHomeItem.TYPE_YOU_MAY_LIKE_LIST){
                    qhHorizontalGoodsListAdapter.setShowMore(false);
                }else {
                    qhHorizontalGoodsListAdapter.setShowMore(true);
                }
                // showMore is set before updateData so the redraw it triggers uses the new flag.
                qhHorizontalGoodsListAdapter.updateData(homeItem.getQhGoodsInfoBeans());
                qhHorizontalGoodsListAdapter.setOnClickHomeGoods(onClickHomeGoods);
            }
        }
    }

    /**
     * Defaults to 10; store-manager recommendations use 6 and today-hot uses 12. You-may-like uses
     * its own size, so its drag-to-see-more stays off. For example, 8 goods give a threshold of 8,
     * and 8 is not greater than 8.
     */
    public int getLookMoreThreshold(QhHomeItem homeItem){
        int threshold = 10;
        if (homeItem.getViewType() == QhHomeItem.TYPE_STORE_MANAGER_RECOMMEND_LIST) {
            threshold = 6;
        } else {
            if (homeItem.getViewType() == QhHomeItem.TYPE_TODAY_HOT_LIST) {
                threshold = 12;
            } else if (homeItem.getViewType() == QhHomeItem.TYPE_YOU_MAY_LIKE_LIST) {
                threshold = homeItem.getQhGoodsInfoBeans() != null
                        ? homeItem.getQhGoodsInfoBeans().size() : 0;
            }
        }
        return threshold;
    }
}
