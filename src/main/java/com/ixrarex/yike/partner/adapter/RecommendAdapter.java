/*
 * Binds a list of recommended goods, one card per entry, showing the name, struck-through base
 * price, sale price and first picture. A tap on the card passes that entry to an optional share
 * listener. A null or empty list yields no rows.
 */
package com.ixrarex.yike.partner.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.bean.PartnerGoodsBean;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.RecommendViewHolder> {
    private Context context;
    private List<PartnerGoodsBean> mData;
    private LayoutInflater inflater;
    /**
     * Optional. When it is unset, card taps do nothing.
     */
    private OnShareClickListener onShareClickListener;


    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    public RecommendAdapter(Context context, List<PartnerGoodsBean> data) {
        mData = data;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.partner_recommend_good, null);
        return new RecommendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendViewHolder holder, final int position) {
        holder.mGoodsName.setText(mData.get(position).getSalesName());
        holder.mOriginalPrice.setText("\uffe5" + mData.get(position).getBasePrice());
        // setFlags replaces all paint flags with the strike-through flag, which also clears
        // anti-aliasing, so the next line turns anti-aliasing back on.
        holder.mOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.mOriginalPrice.getPaint().setAntiAlias(true);
        holder.mPrice.setText(mData.get(position).getSalePrice());
        // The first picture is used only when the list has one; otherwise the image is cleared.
        if (mData.get(position).getPic_10010() != null && mData.get(position).getPic_10010().size() > 0) {
            holder.mRecommendGood.setImageURI(mData.get(position).getPic_10010().get(0));
        } else {
            holder.mRecommendGood.setImageURI((String) null);
        }
        // Giving this inner layout its own listener makes it clickable, so taps on it are consumed
        // there and do not reach the card listener below.
        holder.mLayoutGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The captured position is used at tap time to read the entry from the current list.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.onShareClick(mData.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }


    /**
     * Caches the card's child views. view keeps the card root so that the whole card can take the
     * click.
     */
    static class RecommendViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView mRecommendGood;
        private ImageView mGoodLable;
        private TextView mGoodsName;
        private TextView mPrice;
        private TextView mOriginalPrice;
        private ImageView mShare;
        private LinearLayout mLayoutGoods;
        private View view;

        public RecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            mRecommendGood = (SimpleDraweeView) itemView.findViewById(R.id.recommend_good); //商品图片
            mGoodLable = (ImageView) itemView.findViewById(R.id.good_lable);   //商品标签
            mGoodsName = (TextView) itemView.findViewById(R.id.goods_name);
            mPrice = (TextView) itemView.findViewById(R.id.price);
            mOriginalPrice = (TextView) itemView.findViewById(R.id.original_price);
            mShare = (ImageView) itemView.findViewById(R.id.btn_share);
            mLayoutGoods = (LinearLayout) itemView.findViewById(R.id.layout_goods);
            view = itemView;
        }
    }

    /**
     * Receives the goods entry of the tapped card.
     */
    public interface OnShareClickListener {

        void onShareClick(PartnerGoodsBean bean);
    }
}
