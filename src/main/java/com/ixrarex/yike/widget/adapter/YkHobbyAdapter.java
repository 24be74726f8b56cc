/*
 * Shows hobby labels as selectable tags. The selected state lives on each entity, not in the
 * adapter. Binding copies the entity's state to the label, a tap flips the entity and the label
 * together, and getHobbySelectedData reads the flags back. After a tap the optional callback gets
 * the row's current adapter position.
 */
package com.ixrarex.yike.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrarex.yike.widget.R;
import com.ixrarex.yike.widget.entity.HobbysListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 兴趣标签，点击切换选中
 */
public class YkHobbyAdapter extends RecyclerView.Adapter<YkHobbyAdapter.HobbyViewHolder> {

    private final LayoutInflater inflater;
    private final ILabelCallBack callBack;
    /**
     * Never null: it starts empty and setData swaps a null for an empty list, so getItemCount and
     * getHobbySelectedData always work.
     */
    private List<HobbysListEntity.HobbysEntity> hobbys = new ArrayList<>();

    public interface ILabelCallBack {
        void onLabelClick(int position);
    }

    public YkHobbyAdapter(Context context, ILabelCallBack callBack) {
        this.inflater = LayoutInflater.from(context);
        this.callBack = callBack;
    }

    public void setData(List<HobbysListEntity.HobbysEntity> hobbys) {
        // The given list is kept by reference, so taps change the caller's own entity objects.
        this.hobbys = hobbys == null ? new ArrayList<HobbysListEntity.HobbysEntity>() : hobbys;
        notifyDataSetChanged();
    }

    /**
     * 已选中的兴趣
     */
    public List<HobbysListEntity.HobbysEntity> getHobbySelectedData() {
        // A new list in display order; it is empty when nothing is selected.
        List<HobbysListEntity.HobbysEntity> selected = new ArrayList<>();
        for (HobbysListEntity.HobbysEntity hobby : hobbys) {
            if (hobby.isSelected()) {
                selected.add(hobby);
            }
        }
        return selected;
    }

    @Override
    public HobbyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HobbyViewHolder(inflater.inflate(R.layout.yk_item_hobby, parent, false));
    }

    @Override
    public void onBindViewHolder(final HobbyViewHolder holder, int position) {
        final HobbysListEntity.HobbysEntity hobby = hobbys.get(position);
        holder.tvLabel.setText(hobby.getValue());
        // A recycled holder gets its selected state back from the entity, so toggles are not lost
        // while scrolling.
        holder.tvLabel.setSelected(hobby.isSelected());
        holder.tvLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hobby.setSelected(!hobby.isSelected());
                // Only this label's view is updated; no notify call follows the toggle.
                holder.tvLabel.setSelected(hobby.isSelected());
                if (callBack != null) {
                    // The position is read at tap time, so it reflects moves made after binding.
                    // The position parameter captured at bind time could be stale by then.
                    callBack.onLabelClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hobbys.size();
    }

    static class HobbyViewHolder extends RecyclerView.ViewHolder {
        TextView tvLabel;

        HobbyViewHolder(View itemView) {
            super(itemView);
            tvLabel = itemView.findViewById(R.id.tv_label);
        }
    }
}
