/*
 * Declares what a sticky-header adapter supplies: a header id per position, NO_HEADER for none,
 * and creation and binding of header holders.
 */
package com.ixrarex.yike.partner.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * 自定义StickyHeaderAdapter
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long NO_HEADER = -1L;

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewholder, int position);
}
