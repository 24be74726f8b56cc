/*
 * Concrete binding for activity_list that finds its views by index and drives the included title
 * binding. The public constructor runs mapBindings over the root to fill a six-slot array, passes
 * the typed slots to the superclass, then tags the root and calls invalidateAll to schedule a
 * first pass. Dirty state is a long bitmask guarded by synchronized(this): invalidateAll and title
 * changes set bits, hasPendingBindings reports them or pending work in title, and executeBindings
 * clears them and then executes the title binding.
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

public class ActivityListBindingImpl extends ActivityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six slots: 0 is the root LinearLayout, 1 is the included partner_title layout, and 2 to
        // 5 are the views mapped by id below; these indices must match the casts in the private
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"partner_title"}, new int[]{1}, new int[]{R.layout.partner_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 2);
        sViewsWithIds.put(R.id.iv_header, 3);
        sViewsWithIds.put(R.id.pager_sliding, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, because the title binding is tracked as local field 0,
        // the id that onFieldChange switches on.
        super(bindingComponent, root, 1
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
                , (com.ixrarex.yike.partner.widget.PagerSlidingTabStrip) bindings[4]
                , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
                , (com.ixrarex.yike.partner.databinding.PartnerTitleBinding) bindings[1]
                , (android.support.v4.view.ViewPager) bindings[5]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, and setRootTag then attaches this binding to the root so it
        // can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 1 (0x2) is left set and a pending title bit is
            // dropped; the title is instead invalidated directly on the next line.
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
        // Only a change to all properties (BR._all) on the title sets bit 0; any other property id
        // is reported as not handled by returning false.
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
        // Stores nothing and reports every variable id as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking a snapshot and resetting under the lock keeps changes that arrive during this
            // pass for the next one; the snapshot itself is not used, since the only work is
            // running the title binding.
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
