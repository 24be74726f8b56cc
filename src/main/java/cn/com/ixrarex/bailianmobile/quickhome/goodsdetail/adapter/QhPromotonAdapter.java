/*
 * Lists promotion rules in a dialog, each row showing the bracketed rule info and its memo. Rows
 * of one rule type also show a three-column grid of that rule's goods. The nested grid is filled
 * on every bind by a fresh QhPromotionGoodsAdapter built from that rule's getRules list. A divider
 * in each row is shown only when the list holds at least two rules.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhPromotionItemBean;

import java.util.List;

public class QhPromotonAdapter extends RecyclerView.Adapter<QhPromotonAdapter.PromotionViewHolder> {
    private Context context;
    private List<QhPromotionItemBean> beans;
    private LayoutInflater inflater;

    public QhPromotonAdapter(Context context, List<QhPromotionItemBean> beans) {
        this.context = context;
        this.beans = beans;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PromotionViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_qh_goods_detail_promotion_dialog, viewGroup,false);
        return new PromotionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionViewHolder promotionViewHolder, int i) {
        // A rule info of "A" shows as "[A]"; the memo is shown as given.
        promotionViewHolder.mTvPromotion.setText("[" + beans.get(i).getRuleInfo() + "]");
        promotionViewHolder.mTvPromotionContent.setText(beans.get(i).getMemo());
        promotionViewHolder.mImgMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A new three-column grid manager is attached on each bind, before any nested adapter is
        // set.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        promotionViewHolder.mRvGoods.setLayoutManager(gridLayoutManager);
        // Only rules whose type string equals "6" show goods; all other rules hide the grid.
        // Because holders are recycled, the hide branch keeps a previous row's goods from showing.
        if ("6".equals(beans.get(i).getRuletype())) {
            promotionViewHolder.mRvGoods.setVisibility(View.VISIBLE);
            // The nested adapter keeps getRules() by reference, and a null or empty list yields an
            // empty grid.
            QhPromotionGoodsAdapter adapter = new QhPromotionGoodsAdapter(context,beans.get(i).getRules());
            promotionViewHolder.mRvGoods.setAdapter(adapter);
        }else {
            promotionViewHolder.mRvGoods.setVisibility(View.GONE);
        }

        // This depends on the size of the whole list, not on the row. With one rule no row shows
        // the divider; with two or more, every row does.
        if (beans.size() < 2) {
            promotionViewHolder.viewLine.setVisibility(View.GONE);
        }else {
            promotionViewHolder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (beans != null && beans.size() > 0) {
            return beans.size();
        }else {
            return 0;
        }
    }

    static class PromotionViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvPromotion;
        private TextView mTvPromotionContent;
        private ImageView mImgMore;
        private RecyclerView mRvGoods;
        private View viewLine;

        public PromotionViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvPromotion = (TextView) itemView.findViewById(R.id.tv_promotion);
            mTvPromotionContent = (TextView) itemView.findViewById(R.id.tv_content);
            mImgMore = (ImageView) itemView.findViewById(R.id.img_more);
            mRvGoods = (RecyclerView) itemView.findViewById(R.id.rv_goods);
            viewLine = itemView.findViewById(R.id.view_line);
        }
    }
}
