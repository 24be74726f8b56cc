/*
 * Concrete binding for activity_main. sViewsWithIds maps each view id to a slot in the array that
 * mapBindings fills by walking root. The constructor casts slots 1 to 7 into the typed fields, and
 * slot 0 is the root FrameLayout. The layout declares no variables or expressions, so setVariable
 * stores nothing, onFieldChange never reports a change, and executeBindings only clears the dirty
 * flags.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.view.QhLoadingRingView;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the casts in the constructor. For example, R.id.vp_list goes to
        // slot 2, is cast to CustomViewPager, and is passed as vpList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.top_layout, 1);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.vp_list, 2);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tabbar_view, 3);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.sdv_tabbar_background, 4);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.ll_loading, 5);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.lrv_loading, 6);
        sViewsWithIds.put(cn.com.ixrarex.bailianmobile.quickhome.R.id.tv_loading, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size: slot 0 for the root plus seven views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, so no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (QhLoadingRingView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[4]
            , (cn.com.ixrarex.bailianmobile.quickhome.view.TabbarView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (cn.com.ixrarex.bailianmobile.quickhome.view.CustomViewPager) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root FrameLayout's tag is cleared, and setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so 0x1L marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind is pending. The initial all-ones value also counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variableId without storing anything.
        boolean variableSet = true;
                return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset under the lock. Nothing is bound afterwards because the
        // layout has no expressions.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
