/*
 * Base holder that inflates the given layout into the parent without attaching it, as RecyclerView
 * requires.
 */
package com.bl.lib.banner;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BannerViewHolder extends RecyclerView.ViewHolder {

    public BannerViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }
}
