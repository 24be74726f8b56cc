/*
 * Backs the share-action grid of every dialog. It holds the SceneEntity items, picks a normal or
 * small item layout from each item's viewType, and binds each holder with the item's icon, name
 * and scene plus the current listener. Tapping an item calls the listener's onAction with that
 * item's scene. Items are only ever appended, and each addItems call rebinds the whole list.
 */
package com.bl.ykshare.dialog;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bl.share.R;
import com.bl.ykshare.entity.SceneEntity;
import com.bl.ykshare.listener.OnActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局方式共用adapter
 */

public class ShareAdapter extends RecyclerView.Adapter<ShareAdapter.ShareVH> {

    /**
     * Starts with room for four items and grows as needed.
     */
    private List<SceneEntity> data = new ArrayList<>(4);

    /**
     * Holders copy this at bind time, so replacing it reaches a visible item only after that item
     * is bound again.
     */
    private OnActionListener mListener;

    public ShareAdapter() {
    }

    public void setOnActionListener(OnActionListener listener) {
        mListener = listener;
    }

    public OnActionListener getActionListener() {
        return mListener;
    }

    public void addItems(SceneEntity entity) {
        data.add(entity);
        notifyDataSetChanged();
    }

    public void addItems(List<SceneEntity> entity) {
        data.addAll(entity);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's viewType chooses the layout: 0 gives the normal item, any other value gives
        // the small one.
        return data.get(position).viewType;
    }

    @NonNull
    @Override
    public ShareVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 0为普通样式，其余为小图样式
        return 0 == viewType ? new ShareVH(parent) : new SmallShareVH(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ShareVH holder, int position) {
        holder.bindEntity(data.get(position), mListener);
    }

    static class ShareVH extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivIcon;

        TextView tvName;

        /**
         * -1 until bindEntity assigns the entity's scene.
         */
        int scene = -1;

        OnActionListener mListener;

        public ShareVH(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);

            itemView.setOnClickListener(this);
        }

        public ShareVH(ViewGroup parent) {
            this(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item_type, parent, false));
        }

        @Override
        public void onClick(View v) {
            // Taps are ignored while no listener is bound, for example after dismiss has cleared
            // it and the item was rebound.
            if (mListener != null) {
                mListener.onAction(scene);
            }
        }

        void bindEntity(SceneEntity entity, OnActionListener listener) {
            ivIcon.setImageResource(entity.icon);
            tvName.setText(entity.name);
            this.scene = entity.scene;
            this.mListener = listener;
        }
    }

    /**
     * Uses the same binding and click handling as ShareVH; only the inflated layout differs, so
     * that layout needs the same iv_icon and tv_name ids.
     */
    static class SmallShareVH extends ShareVH {

        public SmallShareVH(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.share_item_small_type, parent, false));
        }
    }
}
