/*
 * Lists promotion rows, each showing a bracketed label, a description and an arrow, and reports
 * taps by row position to an optional listener. The list passed in is kept by reference, so the
 * caller must notify the adapter after changing it. ItemData carries the two strings each row
 * shows.
 */
package cn.com.ixrarex.bailianmobile.quickhome.goodsdetail.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import java.util.List;

public class PromotionAdapter extends RecyclerView.Adapter<PromotionAdapter.VH> {
    private Context context;
    /**
     * This is the caller's list, not a copy. getItemCount treats null as empty.
     */
    private List<ItemData> mDatas;
    private OnClickPromotionInfoListener promotionInfoListener;

    public PromotionAdapter(Context context, List<ItemData> items) {
        this.context = context;
        this.mDatas = items;
    }

    public void setOnClickPromotionInfoListener(OnClickPromotionInfoListener promotionInfoListener) {
        // The listener is read at click time, so it can be set before or after rows are bound. A
        // null listener makes taps do nothing.
        this.promotionInfoListener = promotionInfoListener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VH(LayoutInflater.from(context).inflate(R.layout.item_qh_goods_detail_promotion_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, final int position) {
        ItemData itemData = mDatas.get(position);
        // A label "Gift" shows as "[Gift]", and a null label shows as "[null]" through string
        // concatenation.
        holder.tvPromotionLabel.setText("[" + itemData.label + "]");
        holder.tvPromotionDesc.setText(itemData.desc);
        // Both branches set visibility because holders are recycled. The arrow is hidden only for
        // rows whose label equals the literal on this line.
        if("直降".equals(itemData.label)){
            holder.imArrow.setVisibility(View.GONE);
        }else{
            holder.imArrow.setVisibility(View.VISIBLE);
        }
        // The whole row is the tap target. The position passed on is the one captured at bind
        // time.
        holder.itemViews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promotionInfoListener != null) {
                    promotionInfoListener.onClickPromotion(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    static class VH extends RecyclerView.ViewHolder {
        View itemViews;
        TextView tvPromotionLabel;
        TextView tvPromotionDesc;
        ImageView imArrow;
        public VH(View itemView) {
            super(itemView);
            itemViews = itemView;
            tvPromotionLabel = itemView.findViewById(R.id.tv_promotion_label);
            tvPromotionDesc = itemView.findViewById(R.id.tv_promotion_desc);
            imArrow = itemView.findViewById(R.id.iv_arrow);
        }
    }

    public interface OnClickPromotionInfoListener {
        void onClickPromotion(int position);
    }

    public static class ItemData {
        /**
         * These fields are package-private, so code in this package can set them without the
         * setters.
         */
        String label;
        String desc;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }
    }


}
