/*
 * Concrete binding for partner_task that finds the layout's views in one pass, hands them to the
 * parent constructor and keeps the root RelativeLayout. This class has no variable or observable
 * fields, so the dirty-flag cycle runs but has nothing to apply. invalidateAll sets one flag and
 * requests a rebind, hasPendingBindings reads that flag, and executeBindings clears it. All access
 * to mDirtyFlags is guarded by synchronizing on the instance.
 */
package com.ixrarex.yike.partner.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.ixrarex.yike.partner.R;

public class PartnerTaskBindingImpl extends PartnerTaskBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
     * the child slots run from 1 to 7 and the array needs 8 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.task_title, 1);
        sViewsWithIds.put(R.id.task_num, 2);
        sViewsWithIds.put(R.id.task_total, 3);
        sViewsWithIds.put(R.id.task_time, 4);
        sViewsWithIds.put(R.id.current_task, 5);
        sViewsWithIds.put(R.id.task_content, 6);
        sViewsWithIds.put(R.id.to_promote, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public PartnerTaskBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 passed here must exceed the highest slot in sViewsWithIds. For example,
        // task_content maps to slot 6, arrives as bindings[6] and becomes the parent's
        // taskContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PartnerTaskBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order: currentTask comes
        // from slot 5 while taskTitle comes from slot 1. A local field count of 0 means no
        // observables are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so it can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules a first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, and it stands for the whole layout.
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
        boolean variableSet = true;
        // Returns true for any id; nothing is stored because this class has no variable fields.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the flags under the lock means an invalidateAll on another
            // thread either lands before the copy or leaves a fresh flag for the next pass.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
