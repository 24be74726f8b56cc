/*
 * Wraps a ViewDataBinding and uses its root view as the holder's item view, so the binding stays
 * reachable when rows are bound.
 */
package com.bl.sdk.view.commonrecycle;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * 通用列表的 ViewHolder，持有条目的 binding
 */
class BaseHolder extends RecyclerView.ViewHolder {

    private final ViewDataBinding binding;

    BaseHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    ViewDataBinding getBinding() {
        return binding;
    }
}
