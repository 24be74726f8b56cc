/*
 * Binds each coupon bean into one coupon card of a dialog list: the amount, the unit beside it,
 * the coupon type label, the coupon name and a channel label. couponTypeId decides what goes in
 * the amount and unit fields, and after that branch the amount's text size is picked from its
 * length. The list is held by reference and a null list counts as empty.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter.home;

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
 * 首页优惠券列表数据适配器
 */
public class QhHomeCouponDialogAdapterNew extends RecyclerView.Adapter<QhHomeCouponDialogAdapterNew.CouponDialogViewHolder> {

    private List<QhCouponBean> datas;
    private Context context;

    public QhHomeCouponDialogAdapterNew(List<QhCouponBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public CouponDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_qh_home_coupon_dialog_new, parent, false);
        return new CouponDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CouponDialogViewHolder holder, int position) {
        QhCouponBean bean = datas.get(position);
        holder.tvCouponMoneyUnit.setVisibility(View.VISIBLE);
        holder.tvCouponType.setVisibility(View.VISIBLE);

        //获取券类型（优惠券展示规则已根据券类型做转换）
        String couponTypeId = bean.getCouponTypeId();
        // Type ids are compared as strings, with the constant first, so a null id matches no
        // branch and ends in the final else, which shows the amount in yuan.
        if ("10".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(bean.getCouponType());
            holder.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("11".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(bean.getCouponType());
            holder.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("12".equals(couponTypeId)) {
            // For type 12 the unit depends on the signin flag: "0" shows hours and "1" shows yuan;
            // the amount and type label are set the same way in both cases.
            if ("0".equals(bean.getSigninAcquire())) {
                holder.tvCouponMoneyUnit.setText("小时");
            } else if ("1".equals(bean.getSigninAcquire())) {
                holder.tvCouponMoneyUnit.setText("元");
            }
            holder.tvCouponType.setText(bean.getCouponType());
            holder.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("14".equals(couponTypeId)) {
            // Types 14 and 16 show fixed literal letters in the amount and unit fields instead of
            // the coupon's amount.
            holder.tvCouponMoneyUnit.setText("argess");
            holder.tvCouponType.setText(bean.getCouponType());
            holder.tvCouponMoney.setText("L");
        } else if ("16".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("xchange");
            holder.tvCouponType.setText(bean.getCouponType());
            holder.tvCouponMoney.setText("E");
        } else if ("17".equals(couponTypeId)) {
            // The amount string is parsed as a float here, so this branch expects a numeric
            // offsetAmount.
            float offsetAmount = Float.valueOf(bean.getOffsetAmount());
            // An amount of 999 or more is shown as the free-shipping text with no unit or type
            // label; for example "999" gives that text.
            if (offsetAmount >= 999) {
                holder.tvCouponMoney.setText("免运费");
                // These views are set back to VISIBLE at the start of each bind, so a recycled
                // holder does not keep them hidden for later coupons.
                holder.tvCouponMoneyUnit.setVisibility(View.INVISIBLE);
                holder.tvCouponType.setVisibility(View.INVISIBLE);
            } else {
                // Smaller amounts are cut to a whole number before display, so "15.8" becomes
                // "15", with yuan as the unit.
                holder.tvCouponMoney.setText("" + (int) offsetAmount);
                holder.tvCouponMoneyUnit.setText("元");
                holder.tvCouponType.setText(bean.getCouponType());
            }
        } else if ("18".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(bean.getCouponType());
            holder.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("19".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(bean.getCouponType());
            holder.tvCouponMoney.setText(bean.getOffsetAmount());
        } else if ("20".equals(couponTypeId)) {
            holder.tvCouponMoneyUnit.setText("折");
            holder.tvCouponType.setText(bean.getCouponType());
            holder.tvCouponMoney.setText(bean.getOffsetAmount());
        } else {
            holder.tvCouponMoneyUnit.setText("元");
            holder.tvCouponType.setText(bean.getCouponType());
            holder.tvCouponMoney.setText(bean.getOffsetAmount());
        }

        //控制优惠券面额过大时显示不全问题
        String text = holder.tvCouponMoney.getText().toString();
        // More than three characters shrinks the amount to 23sp, otherwise 30sp; "1000" has four
        // characters and gets 23, "500" gets 30. Both cases set a size, so a recycled holder does
        // not keep the previous card's size.
        if (text != null && text.length() > 3) {
            holder.tvCouponMoney.setTextSize(23);
        } else {
            holder.tvCouponMoney.setTextSize(30);
        }

        holder.tvCouponName.setText(bean.getCouponName());
        // The channel label is the same fixed text on every card, whatever the coupon.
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
            tvCouponMoney = (TextView) itemView.findViewById(R.id.tv_coupon_money);
            tvCouponMoneyUnit = (TextView) itemView.findViewById(R.id.tv_coupon_money_unit);
            tvCouponType = (TextView) itemView.findViewById(R.id.tv_coupon_type);
            tvCouponName = (TextView) itemView.findViewById(R.id.tv_coupon_name);
            tvCouponChannel = (TextView) itemView.findViewById(R.id.tv_coupon_channal);
        }
    }
}
