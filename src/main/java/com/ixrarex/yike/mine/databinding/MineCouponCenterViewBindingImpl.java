/*
 * Maps the coupon-center layout's root LinearLayout and its tv_num text view into a two-slot array
 * and hands them to the abstract binding. With no observed fields and a setVariable that stores
 * nothing, its dirty-flag cycle only marks itself pending in invalidateAll and clears that mark in
 * executeBindings; no view is written.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrarex.yike.mine.R;

public class MineCouponCenterViewBindingImpl extends MineCouponCenterViewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 1);
    }

    private long mDirtyFlags = -1;

    public MineCouponCenterViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull
    View root) {
        // Two slots: 0 for the root LinearLayout and 1 for tv_num; sIncludes is null, so
        // mapBindings creates no child bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private MineCouponCenterViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, consistent with the empty switch in onFieldChange, which therefore
        // always returns false.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the tag the root view carried so mapBindings could find it, before setRootTag
        // stores this binding on it.
        this.content.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock is the whole pass: it only marks the binding
            // clean.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
