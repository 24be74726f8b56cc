/*
 * Shows the goods of one promotion rule as image tiles with a quantity caption; QhPromotonAdapter
 * uses it as the nested grid in its rows. Binding reads each bean's image path and quantity by
 * position, and nothing else is stored or reported back.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhPromotionRulesBean;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class QhPromotionGoodsAdapter extends RecyclerView.Adapter<QhPromotionGoodsAdapter.PromotionGoodsViewHolder> {
    private Context context;
    private List<QhPromotionRulesBean> beans;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    private LayoutInflater inflater;

    public QhPromotionGoodsAdapter(Context context, List<QhPromotionRulesBean> beans) {
        this.context = context;
        this.beans = beans;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public PromotionGoodsViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_qh_promotion_goods_dialog, viewGroup,false);
        return new PromotionGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionGoodsViewHolder promotionGoodsViewHolder, int i) {
        promotionGoodsViewHolder.draweeView.setImageURI(beans.get(i).getGoodsImgPath());
        // The caption is "x" followed by the quantity, so a quantity of 2 shows "x2".
        promotionGoodsViewHolder.mTvGoodsNum.setText("x" + beans.get(i).getQty());
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both report zero rows, so onBindViewHolder is never asked
        // for a position in a null list.
        if (beans != null && beans.size() > 0) {
            return beans.size();
        }else {
            return 0;
        }
    }

    static class PromotionGoodsViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView draweeView;
        private TextView mTvGoodsNum;

        public PromotionGoodsViewHolder(@NonNull View itemView) {
            super(itemView);
            draweeView = (SimpleDraweeView) itemView.findViewById(R.id.sv_goods);
            mTvGoodsNum = (TextView) itemView.findViewById(R.id.tv_goods_num);
        }
    }
}
