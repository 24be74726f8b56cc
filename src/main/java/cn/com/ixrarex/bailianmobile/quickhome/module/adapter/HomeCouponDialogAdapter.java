/*
 * Shows a list of QhCouponBean coupons in a dialog, one item_qh_home_coupon_dialog row per coupon.
 * onBindViewHolder picks the amount text and unit text from the coupon type id. It then sizes the
 * amount font by its length, and fills in the name and a fixed channel label.
 */
package cn.com.ixrarex.bailianmobile.quickhome.module.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.coupon.QhCouponBean;

import java.util.List;

/**
 * 弹窗优惠券列表Adapter
 */
public class HomeCouponDialogAdapter extends RecyclerView.Adapter<HomeCouponDialogAdapter.CouponDialogViewHolder> {
    /**
     * Kept as passed in, without a copy; a null list shows no rows.
     */
    private List<QhCouponBean> datas;
    private Context context;

    public HomeCouponDialogAdapter(List<QhCouponBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public CouponDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_coupon_dialog, parent, false);
        return new CouponDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponDialogViewHolder holder, int position) {
        QhCouponBean dataBean = datas.get(position);
        String couponTypeId = dataBean.getCouponTypeId();
        // Reset on every bind because the type "17" branch can hide these views on a recycled
        // holder.
        holder.tvCouponMoneyUnit.setVisibility(View.VISIBLE);
        holder.tvCouponType.setVisibility(View.VISIBLE);
        // Each type id branch sets the unit text, the type label and the amount text; ids that
        // match no branch use the "元" unit and the raw offset amount.
        if ("10".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(dataBean.getCouponType());
            holder.tvCouponMoney.setText(dataBean.getOffsetAmount());
        } else if ("11".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(dataBean.getCouponType());
            holder.tvCouponMoney.setText(dataBean.getOffsetAmount());
        } else if ("12".equals(couponTypeId)) {
            // When the sign-in flag is neither "0" nor "1", the unit text is not set in this
            // branch.
            if ("0".equals(dataBean.getSigninAcquire())) {
                holder.tvCouponMoneyUnit.setText("小时");
            } else if ("1".equals(dataBean.getSigninAcquire())) {
                holder.tvCouponMoneyUnit.setText("元");
            }
            holder.tvCouponType.setText(dataBean.getCouponType());
            holder.tvCouponMoney.setText(dataBean.getOffsetAmount());
        } else if ("14".equals(couponTypeId)) {
            // Types "14" and "16" show fixed texts in place of the offset amount.
            holder.tvCouponMoneyUnit.setText("argess");
            holder.tvCouponType.setText(dataBean.getCouponType());
            holder.tvCouponMoney.setText("L");
        } else if ("16".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("xchange");
            holder.tvCouponType.setText(dataBean.getCouponType());
            holder.tvCouponMoney.setText("E");
        } else if ("17".equals(couponTypeId)) {
            // The offset amount must be numeric text; otherwise Float.valueOf throws
            // NumberFormatException and the bind fails.
            float offsetAmount = Float.valueOf(dataBean.getOffsetAmount());
            if (offsetAmount >= 999f) {
                holder.tvCouponMoney.setText("免运费");
                // These views are made invisible here and made visible again at the start of
                // each bind, so a recycled holder shows them for other coupons.
                holder.tvCouponMoneyUnit.setVisibility(View.INVISIBLE);
                holder.tvCouponType.setVisibility(View.INVISIBLE);
            } else {
                // The cast drops the fraction, so "12.5" is shown as "12".
                holder.tvCouponMoney.setText("" + (int) offsetAmount);
                holder.tvCouponMoneyUnit.setText("元");
                holder.tvCouponType.setText(dataBean.getCouponType());
            }
        } else if ("18".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(dataBean.getCouponType());
            holder.tvCouponMoney.setText(dataBean.getOffsetAmount());
        } else if ("19".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(dataBean.getCouponType());
            holder.tvCouponMoney.setText(dataBean.getOffsetAmount());
        } else if ("20".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("折");
            holder.tvCouponType.setText(dataBean.getCouponType());
            holder.tvCouponMoney.setText(dataBean.getOffsetAmount());
        } else {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(dataBean.getCouponType());
            holder.tvCouponMoney.setText(dataBean.getOffsetAmount());
        }


        // Reads back whatever text the branch set. For example, "100" has 3 characters and keeps
        // size 35, "1000" switches to 23, and "免运费" is 3 characters, so it stays at 35.
        // setTextSize(float) uses sp units.
        String couponMoneyText = holder.tvCouponMoney.getText().toString();
        if (couponMoneyText != null && couponMoneyText.length() > 3) {
            holder.tvCouponMoney.setTextSize(23);
        } else {
            holder.tvCouponMoney.setTextSize(35);
        }


        holder.tvCouponName.setText(dataBean.getCouponName());
        // The channel label is the same fixed text for every coupon.
        holder.tvCouponChannel.setText("示例商城频道");
    }

    @Override
    public int getItemCount() {
        return datas != null ? datas.size() : 0;
    }

    static class CouponDialogViewHolder extends RecyclerView.ViewHolder {
        TextView tvCouponMoney;
        TextView tvCouponMoneyUnit;
        TextView tvCouponType;
        TextView tvCouponName;
        TextView tvCouponChannel;

        public CouponDialogViewHolder(View itemView) {
            super(itemView);

            tvCouponMoney = itemView.findViewById(R.id.tv_coupon_money);
            tvCouponMoneyUnit = itemView.findViewById(R.id.tv_coupon_money_unit);
            tvCouponType = itemView.findViewById(R.id.tv_coupon_type);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvCouponChannel = itemView.findViewById(R.id.tv_coupon_channal);
        }
    }
}
