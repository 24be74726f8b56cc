/*
 * Creates the auto title bar binding. mapBindings fills a 3-slot array (root LinearLayout at 0,
 * ibtn_back at 1, tv_title at 2), which is then handed to the parent. With no variables or
 * observables, the dirty flag is its only state. When it is included in the settings page, the
 * outer binding calls invalidateAll, hasPendingBindings and executeBindingsOn on it so the two
 * stay in step.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrarex.yike.mine.R;

/**
 * Binding of layout mine_title_bar_auto, shaped like a generated *BindingImpl: it binds no variables.
 */
public class MineTitleBarAutoBindingImpl extends MineTitleBarAutoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ibtn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public MineTitleBarAutoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 must equal the highest slot in sViewsWithIds plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private MineTitleBarAutoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (android.widget.TextView) bindings[2]);
        // The root is cast to LinearLayout, so this layout's root must be one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
