// Stand-in for the com.uis widget libraries (groupadapter, adsorbent, stretch, looperlayout, stackview), not served
// by any registry: only the members the project calls, written from its callers.
package com.uis.groupadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Holder of one row of a GroupAdapter, inflated from a layout.
 */
public abstract class GroupHolder<T> extends RecyclerView.ViewHolder {

    public GroupHolder(int layoutId, ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public abstract void bindVH(T item);
}
