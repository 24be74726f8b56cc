/*
 * Wires the category screen's inflated view tree to the fields of its binding and tracks whether a
 * rebind is pending. The constructor resolves thirteen views in one pass and hands them to the
 * parent: slot 0 is the root, and slots 1 to 12 come from the id table. The layout declares no
 * variables and no observed fields. Its dirty flag therefore only switches between pending and
 * clear, and executeBindings updates no view.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public class ActivityQhCategory2BindingImpl extends ActivityQhCategory2Binding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array that mapBindings fills. Slot
        // 0 is kept for the root, so the count passed to mapBindings must be one above the highest
        // slot, here 12 + 1 = 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.no_network_layout, 1);
        sViewsWithIds.put(R.id.store_name, 2);
        sViewsWithIds.put(R.id.iv_search, 3);
        sViewsWithIds.put(R.id.layout_spell, 4);
        sViewsWithIds.put(R.id.iv_spell, 5);
        sViewsWithIds.put(R.id.iv_red_point, 6);
        sViewsWithIds.put(R.id.sdv_pic, 7);
        sViewsWithIds.put(R.id.screen, 8);
        sViewsWithIds.put(R.id.class_list, 9);
        sViewsWithIds.put(R.id.recyclerview_layout, 10);
        sViewsWithIds.put(R.id.swipe_target, 11);
        sViewsWithIds.put(R.id.no_goods_layout, 12);
    }

    public ActivityQhCategory2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityQhCategory2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ExpandableListView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[10]
            , (cn.com.ixrarex.bailianmobile.quickhome.view.QhScreenView) bindings[8]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the root's tag once mapping is done; setRootTag then ties this binding to the
        // root view so it can be found from that view later.
        this.topLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flag with a single pending bit and asks for the first
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written only under this lock, since a 64-bit write without it is
        // not guaranteed to be atomic or visible to other threads.
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a bit set while this pass runs is kept
        // for the next pass; with nothing to bind, the snapshot is not used further.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
