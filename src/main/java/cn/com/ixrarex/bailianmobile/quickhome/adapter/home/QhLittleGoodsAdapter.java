/*
 * Adapter for a home list of goods cards. Each card shows the sale price, an optional
 * struck-through original price, a stock or per-person limit label, the goods image and up to four
 * promotion-rule badges. onBindViewHolder runs in a fixed order: it hides the original price, then
 * setGoodsHintInfo picks the label and calls setBasePrice, which may show the price again.
 * Finally, setGoodsPopinfos resets and reveals the rule badges. Card clicks go to the listener set
 * through setOnClickHomeLittleGoods. That listener is read at click time, so it can be assigned
 * after binding.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsInfoBean;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.QhGoodsPopinfos;
import cn.com.ixrarex.bailianmobile.quickhome.utils.DoubleUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhImageUtils;
import cn.com.ixrarex.bailianmobile.quickhome.utils.QhUtil;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Description: 首页 商品列表 Adapter
 */

public class QhLittleGoodsAdapter extends RecyclerView.Adapter<QhLittleGoodsAdapter.LittleStoreGoodsViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so later changes to it show up at the next bind.
     */
    private List<QhGoodsInfoBean> qhGoodsInfoBeanList;

    public QhLittleGoodsAdapter(Context context, List<QhGoodsInfoBean> qhGoodsInfoBeanList) {
        this.context = context;
        this.qhGoodsInfoBeanList = qhGoodsInfoBeanList;
    }

    @Override
    public LittleStoreGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_qh_home_little_goods, parent, false);
        return new LittleStoreGoodsViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(LittleStoreGoodsViewHolder holder, final int position) {
        final QhGoodsInfoBean qhGoodsInfoBean = qhGoodsInfoBeanList.get(position);
        // setBasePrice only ever makes the original price visible, so it is hidden here on every
        // bind. Without this, a recycled holder would keep the previous item's struck-through
        // price.
        holder.tvBasePrice.setVisibility(View.GONE);
        holder.tvGoodsPrice.setText("¥" + DoubleUtils.formatPrice(qhGoodsInfoBean.getSalePrice()));
        setGoodsHintInfo(holder, qhGoodsInfoBean);

        // If building or parsing the image URL throws, the error is only logged and the view keeps
        // whatever image it had before.
        try {
            Uri uri = Uri.parse(QhImageUtils.getFrescoImaUrlWithDefaultImage(qhGoodsInfoBean));
            holder.sdvGoods.setImageURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.llGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickHomeLittleGoods != null){
                    // The position passed on is the one captured at this bind.
                    onClickHomeLittleGoods.onClickGoods(position,qhGoodsInfoBean);
                }
            }
        });

        // 显示商品底部 满减规则
        List<QhGoodsPopinfos> qhGoodsPopinfosList = qhGoodsInfoBean.getPopinfosList();
        setGoodsPopinfos(holder, qhGoodsPopinfosList);
    }

    private void setGoodsHintInfo(LittleStoreGoodsViewHolder holder, QhGoodsInfoBean qhGoodsInfo) {

        /**
         * 个人限购
         */
        String limitBuyPersonal = qhGoodsInfo.getLimitBuyPersonal();
        // -1 means no personal limit. It stays -1 when the value is empty, the text "null", "-1"
        // or not a valid integer.
        int limitBuy = -1;
        if (!TextUtils.isEmpty(limitBuyPersonal)
                && !TextUtils.equals("null",limitBuyPersonal)
                && !TextUtils.equals("-1",limitBuyPersonal)) {
            try {
                limitBuy = Integer.parseInt(limitBuyPersonal);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // 无库存
        if (QhUtil.getGoodsState(qhGoodsInfo) == QhUtil.GOODS_ROBBED) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(R.string.qh_rob);
            holder.tv_stock.setBackgroundColor(Color.parseColor("#B2000000"));
        }
        // 个人限购
        else if (limitBuy > 0) {
            holder.tv_stock.setVisibility(View.VISIBLE);
            holder.tv_stock.setText(String.format(context.getString(R.string.qh_purchase_per_person), "" + limitBuy));
            holder.tv_stock.setBackgroundColor(Color.parseColor("#8B572A"));
        }
        // 啥也不是  隐藏控件
        else {
            // INVISIBLE keeps the label's space in the layout. The text and background are cleared
            // so a recycled holder shows nothing from its previous item.
            holder.tv_stock.setVisibility(View.INVISIBLE);
            holder.tv_stock.setText("");
            holder.tv_stock.setBackgroundColor(Color.parseColor("#00000000"));
        }
        setBasePrice(holder, qhGoodsInfo);
    }

    private void setBasePrice(LittleStoreGoodsViewHolder holder, QhGoodsInfoBean qhGoodsInfo) {
        // The original price appears only when it is non-empty and numerically greater than the
        // sale price. For example, 59.9 over a sale price of 39.9 is shown, while an equal or
        // lower base price is not.
        if (!TextUtils.isEmpty(qhGoodsInfo.getBasePrice())
                && DoubleUtils.getDouble(qhGoodsInfo.getBasePrice()) > DoubleUtils.getDouble(qhGoodsInfo.getSalePrice())) {
            holder.tvBasePrice.setVisibility(View.VISIBLE);
            String basePriceText = "¥ " + DoubleUtils.formatPrice(qhGoodsInfo.getBasePrice());
            SpannableString spannableString = new SpannableString(basePriceText);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // The strikethrough covers the whole text, currency sign included.
            spannableString.setSpan(strikethroughSpan, 0, basePriceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.tvBasePrice.setText(spannableString);
        }
    }

    private void setGoodsPopinfos(LittleStoreGoodsViewHolder holder, List<QhGoodsPopinfos> popinfoses) {
        // Every badge and spacer is hidden first, so a recycled holder shows only this item's
        // rules.
        holder.tvRule1.setVisibility(View.GONE);
        holder.tvRule2.setVisibility(View.GONE);
        holder.tvRule6.setVisibility(View.GONE);
        holder.tvRule7.setVisibility(View.GONE);
        holder.space12.setVisibility(View.GONE);
        holder.space26.setVisibility(View.GONE);
        holder.space67.setVisibility(View.GONE);
        if (popinfoses != null && popinfoses.size() > 0) {
            // visibilityIndex becomes 1 after the first recognised rule, so a spacer appears only
            // before a badge that is not the first one shown. Rules "1","6" show badge 1, then
            // badge 6 with space26. Rule "6" alone shows badge 6 without a spacer.
            int visibilityIndex = 0;
            for (int i = 0; i < popinfoses.size(); i++) {
                QhGoodsPopinfos popinfos = popinfoses.get(i);
                if (popinfos != null) {
                    String ruletype = popinfos.getRuletype();
                    // Each rule type maps to one fixed badge, so a duplicate type just shows the
                    // same badge again.
                    if (TextUtils.equals("1", ruletype)) {
                        holder.tvRule1.setVisibility(View.VISIBLE);
                    } else if (TextUtils.equals("2", ruletype)) {
                        holder.tvRule2.setVisibility(View.VISIBLE);
                        if (visibilityIndex != 0) {
                            holder.space12.setVisibility(View.VISIBLE);
                        }
                    } else if (TextUtils.equals("6", ruletype)) {
                        holder.tvRule6.setVisibility(View.VISIBLE);
                        if (visibilityIndex != 0) {
                            holder.space26.setVisibility(View.VISIBLE);
                        }
                    } else if (TextUtils.equals("7", ruletype)) {
                        holder.tvRule7.setVisibility(View.VISIBLE);
                        if (visibilityIndex != 0) {
                            holder.space67.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // 暂不考虑
                        continue;
                    }
                    visibilityIndex = 1;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return qhGoodsInfoBeanList == null ? 0 : qhGoodsInfoBeanList.size();
    }

    /**
     * Caches the card's view lookups once per inflated view; the adapter reads these
     * package-private fields directly.
     */
    static class LittleStoreGoodsViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView sdvGoods;
        LinearLayout llGoods;
        TextView tvRule1;
        TextView tvRule2;
        TextView tvRule6;
        TextView tvRule7;

        /**
         * 商品提示：无库存/限购
         */
        TextView tv_stock;
        TextView tvGoodsPrice;
        TextView tvBasePrice;
        Space space12;
        Space space26;
        Space space67;

        public LittleStoreGoodsViewHolder(View itemView) {
            super(itemView);
            llGoods = (LinearLayout) itemView.findViewById(R.id.ll_goods);
            sdvGoods = (SimpleDraweeView) itemView.findViewById(R.id.sdv_goods);
            // 满减按钮
            tvRule1 = (TextView) itemView.findViewById(R.id.rule_1);
            tvRule2 = (TextView) itemView.findViewById(R.id.rule_2);
            tvRule6 = (TextView) itemView.findViewById(R.id.rule_6);
            tvRule7 = (TextView) itemView.findViewById(R.id.rule_7);
            /** 商品提示信息 */
            tv_stock = (TextView) itemView.findViewById(R.id.tv_stock);
            tvGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
            tvBasePrice = (TextView) itemView.findViewById(R.id.tv_base_price);

            // Each spacer sits before one badge: space12 before rule 2, space26 before rule 6 and
            // space67 before rule 7.
            space12 = (Space) itemView.findViewById(R.id.space_12);
            space26 = (Space) itemView.findViewById(R.id.space_26);
            space67 = (Space) itemView.findViewById(R.id.space_67);
        }
    }

    /**
     * When this listener is null, card clicks do nothing.
     */
    private OnClickHomeLittleGoods onClickHomeLittleGoods;

    public void setOnClickHomeLittleGoods(OnClickHomeLittleGoods onClickHomeLittleGoods) {
        this.onClickHomeLittleGoods = onClickHomeLittleGoods;
    }

    public interface OnClickHomeLittleGoods{
        void onClickGoods(int position,QhGoodsInfoBean qhGoodsInfoBean);
    }
}
