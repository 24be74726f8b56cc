/*
 * Binds the row that shows a horizontal strip of recommended goods. On the first bind it sets the
 * RecyclerView's height from the screen width and wraps the item's goods list in a
 * QhHorizontalGoodsListAdapter. Taps on a picture or on the add button go to the detail listener.
 * Later binds leave the strip as it is.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.goodsdetailvh;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.ItemData;
import cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter.GoodsDetailAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.module.adapter.QhHorizontalGoodsListAdapter;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhDisplays;

public class GoodsListVH extends BaseViewHolder {
    /**
     * Layout resource paired with this holder; it must contain rv_recommend_goods, which the
     * constructor looks up.
     */
    public static final int LAYOUT_ID = R.layout.item_qh_goods_detail_goods_list;

    RecyclerView rvRecommendGoods;

    public GoodsListVH(View itemView) {
        super(itemView);
        rvRecommendGoods = (RecyclerView) itemView.findViewById(R.id.rv_recommend_goods);
    }

    @Override
    public void onBindViewHolder(Context context, ItemData itemData, GoodsDetailAdapter.OnGoodsDetailListener onGoodsDetailListener) {
        // Setup runs only while no adapter is attached, so each holder sizes and fills the strip
        // once and keeps the first goods list on rebinds.
        if (rvRecommendGoods.getAdapter() == null) {
            float width = context.getResources().getDisplayMetrics().widthPixels;
            // The height is a 3.4th of the screen width plus QhDisplays.dp2px of 72 dp. On a 1080
            // px screen, if that call gives 216 px, this is 317.6 + 216 = 533.6, cast down to 533
            // px.
            int height = (int) ((width / 3.4f) + QhDisplays.dp2px(context, 72.0f));
            ViewGroup.LayoutParams layoutParams = rvRecommendGoods.getLayoutParams();
            layoutParams.height = height;
            rvRecommendGoods.setLayoutParams(layoutParams);


            // Both callbacks check the listener for null, so the strip still shows without one. A
            // picture tap passes the whole bean; an add tap passes only its sid.
            QhHorizontalGoodsListAdapter homeHorizontalGoodsListAdapter = new QhHorizontalGoodsListAdapter(itemData.getQhGoodsInfoBeans(), new QhHorizontalGoodsListAdapter.OnClickHomeGoods() {
                @Override
                public void onClickGoodsPic(int position, QhGoodsInfoBean goodsBean) {
                    if (onGoodsDetailListener != null) {
                        onGoodsDetailListener.navigateGoodsDetail(goodsBean);
                    }
                }

                @Override
                public void onClickGoodsAdd(int position, QhGoodsInfoBean goodsBean) {
                    if (onGoodsDetailListener != null) {
                        onGoodsDetailListener.addCartByRecommend(goodsBean.getSid());
                    }
                }
            });
            // Horizontal and not reversed, so the goods scroll sideways from the start of the
            // list.
            rvRecommendGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvRecommendGoods.setAdapter(homeHorizontalGoodsListAdapter);
        }
    }
}
