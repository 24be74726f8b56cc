/*
 * Shows second-level categories: each row shows a category name above a three-column grid of its
 * child categories, handled by LhjThreeCategoryAdapter.
 */
package cn.com.ixrarex.bailianmobile.quickhome.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.jsd.TwoLeveCategory;

import java.util.List;

/**
 * Description 二级分类适配器
 */

public class LhjTwoCategoryAdapter extends RecyclerView.Adapter<LhjTwoCategoryAdapter.ViewHolder> {

    /**
     * Kept by reference; getItemCount reads its size directly, so it must not be null.
     */
    private List<TwoLeveCategory> list;

    public LhjTwoCategoryAdapter(List<TwoLeveCategory> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pt_item_two_category, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TwoLeveCategory twoLeveCategory = list.get(position);
        holder.tv.setText(twoLeveCategory.getCategoryName());
        // A new grid layout manager and child adapter are created on every bind, so a reused row
        // always shows the current category's children.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(holder.recyclerView.getContext(), 3);
        holder.recyclerView.setLayoutManager(gridLayoutManager);
        holder.recyclerView.setAdapter(new LhjThreeCategoryAdapter(twoLeveCategory.getCategorys()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the name label and the nested grid list found in pt_item_two_category.
     */
    protected class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv;
        RecyclerView recyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.tv);
            recyclerView = itemView.findViewById(R.id.recyclerview);
        }
    }
}
