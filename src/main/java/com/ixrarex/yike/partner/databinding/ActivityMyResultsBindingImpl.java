/*
 * Concrete binding for activity_my_results that resolves its views by index and forwards binding
 * work to the included title. Construction calls mapBindings to fill a five-slot array, hands the
 * typed entries to the superclass, tags the root and invalidates everything so a first pass is
 * scheduled. A synchronized long bitmask records dirty state: bits are set by invalidateAll and by
 * title changes, read by hasPendingBindings alongside the title's own pending state, and cleared
 * by executeBindings before it runs the title binding.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.ixrarex.yike.partner.BR;
import com.ixrarex.yike.partner.R;

public class ActivityMyResultsBindingImpl extends ActivityMyResultsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: 0 is the root LinearLayout, 1 is the partner_title include, 2 is sBar, 3 is
        // swipe_refresh and 4 is recycler_view; the casts in the private constructor rely on these
        // exact indices.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"partner_title"}, new int[]{1}, new int[]{R.layout.partner_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sBar, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityMyResultsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMyResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 covers the title binding, which is local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (android.support.v7.widget.RecyclerView) bindings[4]
                , (com.ixrarex.yike.widget.StatusBarHeightView) bindings[2]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[3]
                , (com.ixrarex.yike.partner.databinding.PartnerTitleBinding) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then stores this binding on the root
        // view for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the mask with only 0x2 instead of adding to it, so an earlier title bit
            // is discarded; the title is invalidated separately right after.
            mDirtyFlags = 0x2L;
        }
        title.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (title.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        title.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitle((com.ixrarex.yike.partner.databinding.PartnerTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitle(com.ixrarex.yike.partner.databinding.PartnerTitleBinding Title, int fieldId) {
        // Sets bit 0 only when every title property changed (BR._all); any single property id
        // returns false and leaves the mask untouched.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variables and answers true for any variable id.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the mask in one locked step means updates made during execution
            // survive until the next pass; the copied value goes unused because the pass only
            // executes the title binding.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        executeBindingsOn(title);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
    flag mapping end*/
}
