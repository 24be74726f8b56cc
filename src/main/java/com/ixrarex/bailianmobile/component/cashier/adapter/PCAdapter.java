/*
 * Shows the cashier floors in a RecyclerView, where each floor supplies its own layout id as the
 * view type and binds its own holder. open edits the list passed in, in place, so its owner sees
 * the expanded floors too.
 */
package com.ixrarex.bailianmobile.component.cashier.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinFloor;
import cn.com.ixrarex.bailianmobile.libs.recyclerview.ui.kotlin.KotlinHolder;

import com.ixrarex.bailianmobile.component.cashier.IAction;
import com.ixrarex.bailianmobile.component.cashier.floor.moremethod.MoreMethodFloor;

import java.util.List;

/**
 * 收银台支付方式楼层；"更多支付方式"展开为它收起的楼层
 */
public class PCAdapter extends RecyclerView.Adapter<KotlinHolder> {

    private final List<KotlinFloor<?>> floors;

    public PCAdapter(List<KotlinFloor<?>> floors, IAction action) {
        this.floors = floors;
    }

    @Override
    public KotlinHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType 即楼层的布局
        return new KotlinHolder(LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(KotlinHolder holder, int position) {
        floors.get(position).onBindHolder(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // The layout id returned here is what onCreateViewHolder inflates, so floors with the same
        // layout share recycled holders.
        return floors.get(position).viewType();
    }

    @Override
    public int getItemCount() {
        return floors.size();
    }

    /**
     * 展开更多支付方式
     */
    public void open(MoreMethodFloor floor) {
        // Replaces the more-methods floor with its nested floors at the same index, e.g. [A, More,
        // B] with nested [C, D] becomes [A, C, D, B]. A floor not in the list, or one without
        // nested floors, leaves the list unchanged.
        int index = floors.indexOf(floor);
        if (index < 0 || floor.getData() == null || floor.getData().getFloors() == null) {
            return;
        }
        floors.remove(index);
        floors.addAll(index, floor.getData().getFloors());
        notifyDataSetChanged();
    }
}
