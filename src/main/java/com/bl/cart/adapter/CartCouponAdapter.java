/*
 * Binds each coupon entry into one row: amount, name, minimum-spend text, validity text, and a
 * claim button whose label and enabled state follow the entry's button flag. Clicks on the claim
 * button and on the applicable-goods link are sent to the listener, together with the bound
 * position and entry. The listener is read at click time and may be left unset. The list is held
 * by reference, so the caller must notify the adapter after changing it.
 */
package com.bl.cart.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bl.cart.R;
import com.bl.cart.entity.CartCouponInfoList;

import java.util.List;

/**
 * 购物车可领优惠券列表
 */
public class CartCouponAdapter extends RecyclerView.Adapter<CartCouponAdapter.CouponViewHolder> {
    /**
     * Kept by reference; null counts as an empty list.
     */
    private List<CartCouponInfoList> datas;
    private Context mContext;
    private OnClickCouponCenterAdapter onClickCouponCenterListener;

    public CartCouponAdapter(List<CartCouponInfoList> datas, Context context) {
        this.datas = datas;
        this.mContext = context;
    }

    public void setOnClickCouponCenterListener(OnClickCouponCenterAdapter listener) {
        this.onClickCouponCenterListener = listener;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CouponViewHolder(LayoutInflater.from(mContext).inflate(R.layout.bc_item_cart_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, final int position) {
        // Made final so the click handlers below report the entry from this bind.
        final CartCouponInfoList bean = datas.get(position);
        holder.tvMoney.setText(bean.getOffsetAmount());
        holder.tvName.setText(bean.getCouponName());
        // An empty minimum spend shows no condition; otherwise the amount is placed between a
        // fixed prefix and suffix.
        holder.tvCondition.setText(TextUtils.isEmpty(bean.getMeetAmount()) ? "" : "满" + bean.getMeetAmount() + "元可用");
        // 券类型：1-自动算天领取券；其他-固定时间段券
        if ("1".equals(bean.getValidType())) {
            holder.tvDate.setText("领取后" + bean.getEffectDays() + "天内有效");
        } else {
            // Both ends are shortened by getDate; if the start is missing, the text begins with
            // the dash.
            holder.tvDate.setText(getDate(bean.getEnableTimeFrom()) + "-" + getDate(bean.getEnableTimeTo()));
        }
        //领取状态 1:立即领取 2:再领一张 其他:已领取
        String buttonFlag = bean.getButtonFlag();
        // Only flags 1 and 2 allow claiming; any other value, including null, shows the claimed
        // state.
        if ("1".equals(buttonFlag) || "2".equals(buttonFlag)) {
            holder.tvGetCoupon.setEnabled(true);
            holder.tvGetCoupon.setText("1".equals(buttonFlag) ? "立即领取" : "再领一张");
            holder.tvGetCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onClickCouponCenterListener != null) {
                        onClickCouponCenterListener.onClickAcquireCoupon(position, bean);
                    }
                }
            });
        } else {
            holder.tvGetCoupon.setEnabled(false);
            holder.tvGetCoupon.setText("已领取");
            // Holders are recycled, so clearing the listener stops a row that once held a
            // claimable coupon from keeping its old handler.
            holder.tvGetCoupon.setOnClickListener(null);
        }
        // Set on every bind, whatever the claim state, so each recycled row points at its current
        // entry.
        holder.tvApplicableGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCouponCenterListener != null) {
                    onClickCouponCenterListener.onClickApplicableGoods(position, bean);
                }
            }
        });
    }

    /**
     * 只取日期部分，如 "2020-01-01 00:00:00" 取 "2020.01.01"
     */
    private String getDate(String dateTime) {
        // Null or empty input gives an empty string instead of failing.
        if (TextUtils.isEmpty(dateTime)) {
            return "";
        }
        // Everything from the first space on is dropped, and every hyphen in the rest becomes a
        // dot. Text with no space is only re-punctuated.
        String date = dateTime.contains(" ") ? dateTime.substring(0, dateTime.indexOf(" ")) : dateTime;
        return date.replace("-", ".");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of failing.
        return datas == null ? 0 : datas.size();
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;
        TextView tvName;
        TextView tvCondition;
        TextView tvDate;
        TextView tvGetCoupon;
        TextView tvApplicableGoods;

        /**
         * Views are looked up once per holder and reused across binds.
         */
        CouponViewHolder(View itemView) {
            super(itemView);
            tvMoney = itemView.findViewById(R.id.tv_coupon_money);
            tvName = itemView.findViewById(R.id.tv_coupon_name);
            tvCondition = itemView.findViewById(R.id.tv_coupon_use_condition);
            tvDate = itemView.findViewById(R.id.tv_coupon_use_date);
            tvGetCoupon = itemView.findViewById(R.id.tv_get_coupon);
            tvApplicableGoods = itemView.findViewById(R.id.tv_applicable_goods);
        }
    }

    public interface OnClickCouponCenterAdapter {
        void onClickAcquireCoupon(int position, CartCouponInfoList bean);

        void onClickApplicableGoods(int position, CartCouponInfoList bean);
    }
}
