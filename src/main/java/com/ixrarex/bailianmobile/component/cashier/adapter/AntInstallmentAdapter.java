/*
 * Lists installment options and keeps a single selection by storing it in each bean's isSelected
 * flag. The choice survives rebinding, and the owner can read it back from the shared list.
 */
package com.ixrarex.bailianmobile.component.cashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrarex.bailianmobile.component.cashier.R;
import com.ixrarex.bailianmobile.component.cashier.bean.InstallmentBean;

import java.util.List;

/**
 * 分期期数列表，单选
 */
public class AntInstallmentAdapter extends RecyclerView.Adapter<AntInstallmentAdapter.Holder> {

    private final List<InstallmentBean> list;

    public AntInstallmentAdapter(List<InstallmentBean> list) {
        this.list = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.blc_item_installment, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        InstallmentBean bean = list.get(position);
        // e.g. periodAmount 100.50 and installmentPeriod 3 display as ¥100.50 x 3期.
        holder.period.setText("¥" + bean.periodAmount + " x " + bean.installmentPeriod + "期");
        holder.fee.setText("手续费 ¥" + bean.periodFee + "/期");
        holder.itemView.setSelected(bean.isSelected);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap marks only the tapped position as selected and clears every other bean,
                // then redraws all rows so the old highlight disappears.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isSelected = i == position;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView period;
        final TextView fee;

        Holder(View itemView) {
            super(itemView);
            period = (TextView) itemView.findViewById(R.id.tv_installment_period);
            fee = (TextView) itemView.findViewById(R.id.tv_installment_fee);
        }
    }
}
