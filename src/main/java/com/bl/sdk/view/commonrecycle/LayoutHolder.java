/*
 * Caches, for one item, its layout ID, the parent it was last inflated into and the binding
 * produced. getBinding returns null until provideBinding has run, and each provideBinding call
 * inflates a new binding, replacing the cached one.
 */
package com.bl.sdk.view.commonrecycle;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

@SuppressWarnings("unused")
final class LayoutHolder {

    /**
     * 当前view的布局ID
     */
    private int mType;
    /**
     * 缓存的父View
     */
    private ViewGroup mParent;
    /**
     * provideBinding 返回的Binding
     */
    private ViewDataBinding mDataBinding = null;
    private final IItem mItem;

    LayoutHolder(IItem item) {
        mType = item.getLayoutId();
        mItem = item;
    }

    /**
     * 获取对应的View
     *
     * @param parent ViewGroup
     * @return ViewDataBinding
     */
    ViewDataBinding provideBinding(ViewGroup parent) {
        mParent = parent;
        // Reads the layout ID from the item again rather than from mType.
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(mParent.getContext()), mItem.getLayoutId(), mParent,
                false);
        return mDataBinding;
    }

    public ViewDataBinding getBinding() {
        return mDataBinding;
    }
}
