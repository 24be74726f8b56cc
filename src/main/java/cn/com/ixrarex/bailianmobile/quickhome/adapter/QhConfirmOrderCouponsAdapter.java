/*
 * Binds a list of coupon entries to RecyclerView rows, handing each entry to the row's generated
 * data binding and flipping the entry's selected flag when the row is tapped. The adapter and its
 * click handlers work on the caller's list directly, so each toggle is written into the shared
 * entries before the optional listener is told.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;
import cn.com.ixrarex.bailianmobile.quickhome.databinding.ItemConfirmOrderCouponBinding;

import java.util.ArrayList;

/**
 * 优惠券选择列表
 */
public class QhConfirmOrderCouponsAdapter extends RecyclerView.Adapter<QhConfirmOrderCouponsAdapter.CouponViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied; a null list gives zero rows, so binding never reads from it.
     */
    private ArrayList<QhCouponContentData> couponList;

    public QhConfirmOrderCouponsAdapter(Context context, ArrayList<QhCouponContentData> list) {
        super();
        this.context = context;
        this.couponList = list;
    }

    @Override
    public CouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_confirm_order_coupon, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CouponViewHolder holder, final int position) {
        final QhCouponContentData bean = couponList.get(position);
        holder.bind.setQhCouponContentData(bean);
        // 选择券的点击事件
        holder.bind.rlCouponItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 整条item的点击事件，RadioButton的状态改变
                QhCouponContentData entity = couponList.get(position);
                boolean isChecked = !entity.isSelected();
                holder.bind.rbCoupon.setChecked(isChecked);
                entity.setSelected(isChecked);
                // 反馈UI
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return couponList != null ? couponList.size() : 0;
    }

    static class CouponViewHolder extends RecyclerView.ViewHolder {
        ItemConfirmOrderCouponBinding bind;

        public CouponViewHolder(View itemView) {
            super(itemView);
            bind = DataBindingUtil.bind(itemView);

        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, QhCouponContentData bean);
    }

    /**
     * Null until set by the setter below; the click handler checks it before each call.
     */
    private QhConfirmOrderCouponsAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(QhConfirmOrderCouponsAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
