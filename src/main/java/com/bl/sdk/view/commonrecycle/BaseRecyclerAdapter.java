/*
 * Adapter over the inflater's full item list, using each item's layout ID as the view type.
 * onCreateViewHolder inflates a binding for that layout, and onBindViewHolder hands the matching
 * item the inflater and then calls the onBinding form that fits its class. The list object is
 * shared with the inflater, so changes made there show up here after a notify.
 */
package com.bl.sdk.view.commonrecycle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView Base Adapter
 */
class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseHolder> {

    private static final String TAG = "BaseRecyclerAdapter";


    /**
     * Starts as the inflater's getItems() list and is replaced only by notifyDataSetChanged(List).
     */
    private List<IItem> mItems;

    private RecyclerViewInflater mInflater;

    /**
     * 创建Adapter
     *
     * @param inflater inflater
     */
    BaseRecyclerAdapter(RecyclerViewInflater inflater) {
        mItems = inflater.getItems();
        mInflater = inflater;
    }


    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is a layout ID from getItemViewType, so the layout is inflated directly from
        // it.
        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                viewType,
                parent, false);
        return new BaseHolder(binding);
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Overrides the passed position with the holder's current adapter position, unless that is
        // NO_POSITION (-1) while updates are pending.
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION) {
            position = adapterPosition;
        }
        ViewDataBinding binding = holder.getBinding();
        IItem iItem = mItems.get(position);
        iItem.bindInflater(mInflater);
        //判断是否是事件的时候，
        if (iItem instanceof BaseEventItem) {
            //有事件的回调
            iItem.onBinding(binding, iItem.provideData(), position, iItem.getEvent());
        } else {
            //没有事件的回调
            iItem.onBinding(binding, iItem.provideData(), position);
        }
        // Applies the bound values now, so the view shows this item's data before it is laid out.
        binding.executePendingBindings();
    }

    /**
     * 获取Item数量
     *
     * @return item数量
     */
    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getLayoutId();
    }

    public RecyclerViewInflater getRecyclerViewInflater() {
        return mInflater;
    }

    /**
     * 移除 item
     *
     * @param layout IItem
     */
    public void remove(IItem layout) {
        // Does not notify; the caller must.
        mItems.remove(layout);
    }

    /**
     * 添加 item
     *
     * @param layout   IItem
     * @param position 添加到的位置
     */
    public void add(IItem layout, int position) {
        // Throws IndexOutOfBoundsException when position is negative or greater than the size.
        mItems.add(position, layout);
        notifyDataSetChanged();
    }

    /**
     * 刷新数据
     *
     * @param list item对象集合
     */
    public void notifyDataSetChanged(List<IItem> list) {
        // The given list becomes the backing list itself.
        this.mItems = list;
        notifyDataSetChanged();
    }

}
