/*
 * Drives the coupon dialog's hasAvailableCoupon flag. When the flag is true the recyclerview
 * shows; when false the untitled text in slot 2 shows instead. setHasAvailableCoupon stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the dirty
 * bits under the lock and applies both visibilities. invalidateAll uses bit 0x2 to force a full
 * pass.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;

public class DialogQhConfirmOrderCouponsBindingImpl extends DialogQhConfirmOrderCouponsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 and 2 are the bound views (list and empty hint), 3 and 4 the id-only views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 3);
        sViewsWithIds.put(R.id.tv_coupon_confirm, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public DialogQhConfirmOrderCouponsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root 0, list 1, hint 2, close icon 3, confirm text 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogQhConfirmOrderCouponsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This view has no id of its own, so it is kept privately here and not exposed in the base
        // class.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for "everything", which the 0x3 mask in executeBindings also
                // matches.
                mDirtyFlags = 0x2L;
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
        // Only BR.hasAvailableCoupon is accepted. Its value must be a non-null Boolean, or the
        // unboxing cast throws.
        if (BR.hasAvailableCoupon == variableId) {
            setHasAvailableCoupon((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHasAvailableCoupon(boolean HasAvailableCoupon) {
        this.mHasAvailableCoupon = HasAvailableCoupon;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.hasAvailableCoupon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed atomically, so a set made during this pass marks a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasAvailableCoupon = mHasAvailableCoupon;
        // hasAvailableCoupon ? View.VISIBLE : View.GONE, and the reverse for the empty hint
        if ((dirtyFlags & 0x3L) != 0) {
            this.recyclerview.setVisibility(hasAvailableCoupon ? View.VISIBLE : View.GONE);
            // For example, after setHasAvailableCoupon(false) the flags are 0x1, so the list
            // becomes GONE and the hint VISIBLE.
            this.mboundView2.setVisibility(hasAvailableCoupon ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): hasAvailableCoupon
        flag 1 (0x2L): null
    flag mapping end*/
}
