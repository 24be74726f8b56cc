/*
 * Swipe callback for a card stack where the adapter and this class share one data list. Only the
 * top card, at adapter position 0, may be swiped, in any of four directions, and dragging is
 * turned off. A swiped item is moved to the end of the list, so the deck cycles.
 */
package com.ixrarex.yike.widget.slide;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import java.util.List;

/**
 * 卡片堆叠：只有最上面一张（位置 0）可以滑走，滑走后放到最底下
 */
public class ItemTouchHelperCallback<T> extends ItemTouchHelper.Callback {

    private final RecyclerView.Adapter adapter;
    private final List<T> dataList;

    public ItemTouchHelperCallback(RecyclerView.Adapter adapter, List<T> dataList) {
        this.adapter = adapter;
        this.dataList = dataList;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder.getAdapterPosition() != 0) {
            return 0;
        }
        int swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(0, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position < 0 || position >= dataList.size()) {
            return;
        }
        // Removing and then adding rotates the list: with items A, B, C, swiping A leaves B, C, A,
        // and B becomes the top card.
        T item = dataList.remove(position);
        dataList.add(item);
        adapter.notifyDataSetChanged();
    }
}
