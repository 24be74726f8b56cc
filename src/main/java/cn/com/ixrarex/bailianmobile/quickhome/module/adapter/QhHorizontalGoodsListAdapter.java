/*
 * Lays out goods cards for a horizontal list, each about a 3.4th of the screen wide. A card shows
 * the name, sale price, an optional struck-through base price, a purchase-limit or sold-out badge,
 * and one promotion line. The adapter keeps its own copy of the goods, filled by the constructor
 * and replaced by updateData, so edits to a caller's list only show after updateData.
 * onBindViewHolder fills each card through setGoodsHintInfo (which ends in setBasePrice) and
 * setGoodsPopinfos. It hands picture and add-button taps to the OnClickHomeGoods callback. Binds
 * reset the visibility of views they may show, because holders are recycled between goods.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class QhHorizontalGoodsListAdapter extends RecyclerView.Adapter<QhHorizontalGoodsListAdapter.BigStoreGoodsViewHolder> {

    /**
     * Adapter-owned copy. It is initialised here and never reassigned, so it is never null.
     */
    private List<QhGoodsInfoBean> qhGoodsInfoBeanList = new ArrayList<>();

    /**
     * May be null; both click handlers check for null before calling it.
     */
    private OnClickHomeGoods onClickHomeGoods;

    public QhHorizontalGoodsListAdapter(List<QhGoodsInfoBean> qhGoodsInfoBeanList, OnClickHomeGoods onClickHomeGoods) {
        if (qhGoodsInfoBeanList != null) {
            this.qhGoodsInfoBeanList.addAll(qhGoodsInfoBeanList);
        }
        this.onClickHomeGoods = onClickHomeGoods;
    }

    /**
     * Clears and copies rather than keeping the reference, so later edits to the passed list do
     * not affect this adapter; a null list leaves it empty.
     */
    public void updateData(List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this.qhGoodsInfoBeanList.clear();
        if (qhGoodsInfoBeanList != null) {
            this.qhGoodsInfoBeanList.addAll(qhGoodsInfoBeanList);
        }
        QhHorizontalGoodsListAdapter.this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (qhGoodsInfoBeanList != null ? qhGoodsInfoBeanList.size() : 0);
    }


    @Override
    public BigStoreGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qh_home_goods_4, parent, false);
        BigStoreGoodsViewHolder bigStoreGoodsViewHolder = new BigStoreGoodsViewHolder(view);

        float productRate = 3.4f;
        // Card width is screen width / 3.4, so about three and a half cards fit across; at 1080px
        // that is (int)317.6 = 317px. Product4Adapter uses the same ratio for its row height.
        int width = (int) (parent.getResources().getDisplayMetrics().widthPixels / productRate);
        ViewGroup.LayoutParams layoutParams = bigStoreGoodsViewHolder.ll_layout.getLayoutParams();
        layoutParams.width = width;
        bigStoreGoodsViewHolder.ll_layout.setLayoutParams(layoutParams);

        return bigStoreGoodsViewHolder;
    }

    @Override
    public void onBindViewHolder(final BigStoreGoodsViewHolder holder, final int position) {
        final QhGoodsInfoBean qhGoodsInfoBean = qhGoodsInfoBeanList.get(position);

        // Hidden first because setBasePrice only ever shows it. Without this, a recycled card
        // would keep the previous goods' struck-through price.
        holder.tvBasePrice.setVisibility(View.GONE);
        holder.tvGoodsName.setText(QhUtil.goodsName(qhGoodsInfoBean.getSalesName()));
        holder.tvGoodsPrice.setText("¥" + DoubleUtils.formatPrice(qhGoodsInfoBean.getSalePrice()));
        setGoodsHintInfo(holder, qhGoodsInfoBean);

        // A failure while building or parsing the image URL is caught and logged, and the image
        // view keeps whatever it showed before.
        try {
            Uri uri = Uri.parse(QhImageUtils.getFrescoImaUrlWithDefaultImage(qhGoodsInfoBean));
            holder.sdvGoods.setImageURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners capture the position and goods of this bind. They are replaced on every bind,
        // so a recycled card reports the goods it currently shows.
        holder.flGoodsPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickHomeGoods != null) {
                    onClickHomeGoods.onClickGoodsPic(position, qhGoodsInfoBean);
                }
            }
        });
        // State is read at bind time. Taps on + for goods in the GOODS_ROBBED state are dropped,
        // matching the gray add icon set in setGoodsHintInfo.
        final int state = QhUtil.getGoodsState(qhGoodsInfoBean);
        holder.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == QhUtil.GOODS_ROBBED) {
                    return;
                }
                if (onClickHomeGoods != null) {
                    onClickHomeGoods.onClickGoodsAdd(position, qhGoodsInfoBean);
                }
            }
        });

        List<QhGoodsPopinfos> popinfosList = qhGoodsInfoBean.getPopinfosList();
        setGoodsPopinfos(holder, popinfosList);

    }

    @SuppressLint("StringFormatMatches")
    private void setGoodsHintInfo(BigStoreGoodsViewHolder holder, QhGoodsInfoBean goodsBean) {
        // The per-person limit comes from getLimitBuyPersonSum. It falls back to
        // getLimitBuyPersonal when that is empty or the literal text "null".
        String limitBuyPersonSum = goodsBean.getLimitBuyPersonSum();
        if (TextUtils.isEmpty(limitBuyPersonSum) || TextUtils.equals("null", limitBuyPersonSum)) {
            limitBuyPersonSum = goodsBean.getLimitBuyPersonal();
        }
        // -1 means no limit. It stays -1 for empty, "null", "-1" or unparseable text. Example: sum
        // "null" with personal "3" parses to 3 and shows 每人限购3件. A value of "0" parses to 0 and
        // shows no badge.
        int limitBuyCount = -1;
        if (!TextUtils.isEmpty(limitBuyPersonSum) && !TextUtils.equals("null", limitBuyPersonSum) && !TextUtils.equals("-1", limitBuyPersonSum)) {
            try {
                limitBuyCount = Integer.parseInt(limitBuyPersonSum);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // The GOODS_ROBBED state takes priority over any limit: the badge shows qh_rob on
        // translucent black and the + icon turns gray.
        if (QhUtil.getGoodsState(goodsBean) == QhUtil.GOODS_ROBBED) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(R.string.qh_rob);
            holder.tv_stock.setBackgroundColor(Color.parseColor("#B2000000"));
            holder.ivAdd.setImageResource(R.drawable.qh_gray_add);
        } else if (limitBuyCount > 0) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(String.format("每人限购%s件", (limitBuyCount + "")));
            holder.tv_stock.setBackgroundColor(Color.parseColor("#8B572A"));
            holder.ivAdd.setImageResource(R.drawable.qh_red_add);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout. Text and
            // background are cleared so a recycled card shows no old badge.
            holder.tv_stock.setVisibility(View.INVISIBLE);
            holder.tv_stock.setText("");
            holder.tv_stock.setBackgroundColor(Color.parseColor("#00000000"));
            holder.ivAdd.setImageResource(R.drawable.qh_red_add);
        }
        setBasePrice(holder, goodsBean);
    }

    /**
     * Shows the base price struck through only when it is present and higher than the sale price,
     * for example base "12.5" against sale "9.9". Equal or lower prices leave the view hidden, as
     * reset in onBindViewHolder.
     */
    private void setBasePrice(BigStoreGoodsViewHolder holder, QhGoodsInfoBean shoppingCartBean) {
        if (!TextUtils.isEmpty(shoppingCartBean.getBasePrice()) &&
                DoubleUtils.getDouble(shoppingCartBean.getBasePrice()) > DoubleUtils.getDouble(shoppingCartBean.getSalePrice())) {
            holder.tvBasePrice.setVisibility(View.VISIBLE);
            String basePrice = "¥ " + DoubleUtils.formatPrice(shoppingCartBean.getBasePrice());
            SpannableString basePriceSp = new SpannableString(basePrice);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The strikethrough covers the whole string, including the currency sign.
            basePriceSp.setSpan(strikethroughSpan, 0, basePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvBasePrice.setText(basePriceSp);
        }
    }


    /**
     * Child views are looked up once per holder, so binds reuse these references instead of
     * repeating findViewById.
     */
    static class BigStoreGoodsViewHolder extends RecyclerView.ViewHolder {
        FrameLayout flGoodsPic;
        SimpleDraweeView sdvGoods;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        ImageView ivAdd;

        TextView tvRule1;
        TextView tvRule2;
        TextView tvRule6;
        TextView tvRule7;

        TextView tv_stock;
        TextView tvBasePrice;
        LinearLayout ll_layout;

        public BigStoreGoodsViewHolder(View itemView) {
            super(itemView);
            ll_layout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            flGoodsPic = (FrameLayout) itemView.findViewById(R.id.fl_goods_pic);
            sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods);
            tvGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            ivAdd = (ImageView) itemView.findViewById(R.id.iv_add);

            tvRule1 = (TextView) itemView.findViewById(R.id.rule_1);
            tvRule2 = (TextView) itemView.findViewById(R.id.rule_2);
            tvRule6 = (TextView) itemView.findViewById(R.id.rule_6);
            tvRule7 = (TextView) itemView.findViewById(R.id.rule_7);
            tv_stock = (TextView) itemView.findViewById(R.id.tv_stock);
            tvBasePrice = (TextView) itemView.findViewById(R.id.tv_base_price);
        }
    }

    /**
     * Both methods receive the position and goods captured at bind time. onClickGoodsAdd is not
     * called for GOODS_ROBBED goods.
     */
    public interface OnClickHomeGoods {
        /**
         * 点击商品
         */
        void onClickGoodsPic(int pos, QhGoodsInfoBean qhGoodsInfoBean);

        /**
         * 点击+
         */
        void onClickGoodsAdd(int pos, QhGoodsInfoBean qhGoodsInfoBean);
    }

    private void setGoodsPopinfos(BigStoreGoodsViewHolder holder, List<QhGoodsPopinfos> popinfosList) {

        // All four rule views are hidden on every bind, and this method only ever shows tvRule7.
        holder.tvRule1.setVisibility(View.GONE);
        holder.tvRule2.setVisibility(View.GONE);
        holder.tvRule6.setVisibility(View.GONE);
        holder.tvRule7.setVisibility(View.GONE);
        if (popinfosList == null || popinfosList.size() <= 0) {
            return;
        }

        // Each non-null entry overwrites tvRule7's text, so with several entries the last non-null
        // one is displayed. Null entries are skipped.
        for (int i = 0; i < popinfosList.size(); i++) {
            QhGoodsPopinfos popinfos = popinfosList.get(i);
            if (popinfos == null) {
                continue;
            }
            holder.tvRule7.setVisibility(View.VISIBLE);
            holder.tvRule7.setText(popinfos.getPopDes());
        }
    }
}
