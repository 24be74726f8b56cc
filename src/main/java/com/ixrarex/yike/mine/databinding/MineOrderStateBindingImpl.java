/*
 * Creates the order-state binding. The static id table gives each view with an id a slot,
 * mapBindings fills an 8-slot array from the root view, and the constructor passes those slots to
 * the parent in the parent's parameter order. There are no includes and no variables, so the only
 * state is mDirtyFlags: invalidateAll sets it to 1 and executeBindings clears it, both under the
 * object's lock.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrarex.yike.mine.R;

/**
 * Binding of layout mine_order_state, shaped like a generated *BindingImpl: it binds no variables.
 */
public class MineOrderStateBindingImpl extends MineOrderStateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // This layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fly_order, 1);
        sViewsWithIds.put(R.id.fly_wait_p, 2);
        sViewsWithIds.put(R.id.fly_wait_r, 3);
        sViewsWithIds.put(R.id.fly_wait_e, 4);
        sViewsWithIds.put(R.id.tv_wait_p_num, 5);
        sViewsWithIds.put(R.id.tv_wait_r_num, 6);
        sViewsWithIds.put(R.id.tv_wait_e_num, 7);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public MineOrderStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root LinearLayout at 0 plus the seven views with ids at 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MineOrderStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: flyWaitE is slot 4 and tvWaitENum is slot 7. A
        // new id must therefore be added to the table, the slot count and this call together.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[2]
                , (android.widget.FrameLayout) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]);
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
        // There are no includes to ask, so only this binding's own flag counts.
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
        // Nothing is written to any view; clearing the flag only ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
