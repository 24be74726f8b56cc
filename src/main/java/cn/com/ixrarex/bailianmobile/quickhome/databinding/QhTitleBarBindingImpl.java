/*
 * Drives the title-bar binding. setAddress stores the string, sets dirty bit 0x1 and requests a
 * rebind, and executeBindings later copies the stored address into tvLocationAddress.
 * invalidateAll sets bit 0x2, so a full pass also writes the text; both bits lie in the 0x3 mask
 * tested before setText. No observable fields are registered, so the text changes only through
 * setAddress or invalidation.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.BR;
import cn.com.ixrarex.bailianmobile.quickhome.R;

public class QhTitleBarBindingImpl extends QhTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is tvLocationAddress, which has no entry here and is filled from the layout's
        // binding tag instead. Slot 0 is the root RelativeLayout.
        sViewsWithIds.put(R.id.iv_return, 2);
        sViewsWithIds.put(R.id.tv_order, 3);
        sViewsWithIds.put(R.id.search_img, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public QhTitleBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root, tvLocationAddress in slot 1 and the four views listed at
        // slots 2 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private QhTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots are declared. The casts follow the slot numbers: 2 is ivReturn, 5 is
        // ivSearch, 4 is searchImg, 1 is tvLocationAddress and 3 is tvOrder.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (FrameLayout) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tag that located tvLocationAddress, so the view's tag is free after
        // binding.
        this.tvLocationAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than ORing it; one bit in the 0x3 mask is enough to make the
                // next pass write the address.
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
        // Only the address variable id is accepted; other ids leave the binding unchanged and
        // return false.
        if (BR.address == variableId) {
            setAddress((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable String Address) {
        // The field is stored before the dirty bit is set, so the pass that bit triggers reads the
        // new string.
        this.mAddress = Address;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
        super.requestRebind();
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
            // Taking and clearing the mask under the setter's lock means a setAddress that arrives
            // during this pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String address = mAddress;

        if ((dirtyFlags & 0x3L) != 0) {

            // Example: setAddress with some text makes the mask 0x1; 0x1 & 0x3 is nonzero, so this
            // call writes that text into tvLocationAddress.
            TextViewBindingAdapter.setText(this.tvLocationAddress, address);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): null
    flag mapping end*/
}
