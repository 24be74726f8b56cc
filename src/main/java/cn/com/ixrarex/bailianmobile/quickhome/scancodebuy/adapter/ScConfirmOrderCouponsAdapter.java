/*
 * Binds a list of coupon records to RecyclerView rows, each showing validity text, face value,
 * description, a unit label and a radio button. Tapping a row flips the selected flag stored on
 * the coupon record itself and redraws its radio button. It then hands the whole list to the
 * listener so the receiver can read every current selection. The list is held by reference, and
 * setCouponList swaps it without notifying, so callers must trigger a refresh themselves.
 */
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.ScConfirmOrderCouponsDialog;

import java.util.ArrayList;

public class ScConfirmOrderCouponsAdapter extends
        RecyclerView.Adapter<ScConfirmOrderCouponsAdapter.CouponViewHolder> {

    /**
     * Held by reference; each record's isSelected flag drives the radio state and is changed in
     * place by row clicks.
     */
    private ArrayList<QhCouponContentData> couponList;
    /**
     * Optional; when unset, clicks still toggle selection but nobody is told.
     */
    private ScConfirmOrderCouponsDialog.ScConfirmOrderCouponsDialogListener listener;

    public ScConfirmOrderCouponsAdapter(Context context, ArrayList<QhCouponContentData> couponList) {
        this.couponList = couponList;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new CouponViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sc_confirm_order_coupon, parent, false));
    }

    @Override
    public void onBindViewHolder(CouponViewHolder holder, int position) {
        final QhCouponContentData data = couponList.get(position);
        holder.rb_coupon.setChecked(data.isSelected());
        holder.tv_coupon_time.setText(data.getTimeInformation());
        holder.tv_coupon_face_value.setText(data.getCouponsInDenominations());
        holder.tv_coupon_details.setText(data.getDescriptionInformation());
        // Coupons whose type id is the string "20" get the 折 suffix after the face value; every
        // other type, including a null id, gets 元, since TextUtils.equals accepts null.
        if (TextUtils.equals("20",data.getCouponTypeId())){
            holder.tvYuan.setText("折");
        }else {
            holder.tvYuan.setText("元");
        }
        // Each click flips only this record, so several coupons can be selected at once and the
        // listener sees all of them.
        holder.rl_coupon_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.isSelected()) {
                    holder.rb_coupon.setChecked(false);
                    data.setSelected(false);
                } else {
                    holder.rb_coupon.setChecked(true);
                    data.setSelected(true);
                }
                // The full list is passed rather than the tapped item, so the receiver has to scan
                // it for selected flags.
                if (listener != null){
                    listener.selectedCoupon(couponList);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return couponList == null ? 0 : couponList.size();
    }

    public void setListener(ScConfirmOrderCouponsDialog.ScConfirmOrderCouponsDialogListener listener) {
        this.listener = listener;
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rl_coupon_item;
        TextView tv_coupon_face_value;
        TextView tv_coupon_details;
        TextView tv_coupon_time;
        RadioButton rb_coupon;
        TextView tvYuan;

        public CouponViewHolder(View view) {
            super(view);
            rl_coupon_item = (RelativeLayout) view.findViewById(R.id.rl_coupon_item);
            tv_coupon_face_value = (TextView) view.findViewById(R.id.tv_coupon_face_value);
            tv_coupon_details = (TextView) view.findViewById(R.id.tv_coupon_details);
            tv_coupon_time = (TextView) view.findViewById(R.id.tv_coupon_time);
            rb_coupon = (RadioButton) view.findViewById(R.id.rb_coupon);
            tvYuan = (TextView) view.findViewById(R.id.tv_yuan);
        }
    }

    public ArrayList<QhCouponContentData> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<QhCouponContentData> couponList) {
        this.couponList = couponList;
    }
}
