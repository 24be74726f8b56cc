/*
 * Binds the goods rows of a share image. Each row shows the first picture URL of a goods item and
 * its sale price prefixed with ¥, and the view holder keeps the two views found once per inflated
 * row.
 */
package com.ixrarex.yike.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrarex.yike.widget.R;
import com.ixrarex.yike.widget.entity.YkActivitesRelatedGoodsDetailBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * 分享图里的活动商品（图片 + 价格）
 */
public class YkGoodsListAdapter extends RecyclerView.Adapter<YkGoodsListAdapter.GoodsViewHolder> {

    private final LayoutInflater inflater;
    private final List<YkActivitesRelatedGoodsDetailBean> goodsList;

    /**
     * @param type 展示样式，目前只有分享图（1）一种
     */
    public YkGoodsListAdapter(Context context, List<YkActivitesRelatedGoodsDetailBean> goodsList, int type) {
        // The list is stored by reference, not copied, so a caller that changes it must notify the
        // adapter itself.
        this.inflater = LayoutInflater.from(context);
        this.goodsList = goodsList;
    }

    @Override
    public GoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoodsViewHolder(inflater.inflate(R.layout.yk_item_share_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsViewHolder holder, int position) {
        YkActivitesRelatedGoodsDetailBean goods = goodsList.get(position);
        // The goods item's own getPic_10005 list comes first. When it is null or empty, the same
        // list on the nested pic object is used, if that object exists.
        List<String> pics = goods.getPic_10005();
        if ((pics == null || pics.isEmpty()) && goods.getPic() != null) {
            pics = goods.getPic().getPic_10005();
        }
        // Only the first URL is shown; with no URL from either source, null is passed as the
        // image.
        holder.sdvGoods.setImageURI(pics == null || pics.isEmpty() ? null : pics.get(0));
        holder.tvPrice.setText("¥" + goods.getSalePrice());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return goodsList == null ? 0 : goodsList.size();
    }

    static class GoodsViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView sdvGoods;
        TextView tvPrice;

        GoodsViewHolder(View itemView) {
            super(itemView);
            sdvGoods = itemView.findViewById(R.id.sdv_goods);
            tvPrice = itemView.findViewById(R.id.tv_price);
        }
    }
}
