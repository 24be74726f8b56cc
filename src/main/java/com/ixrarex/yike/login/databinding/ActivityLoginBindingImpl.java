/*
 * Maps the login layout's four id-bearing views into slots, hands them to the base class, and
 * tracks one dirty flag for a bind pass that writes nothing.
 */
package com.ixrarex.yike.login.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.ixrarex.yike.login.R;

/**
 * activity_login 的绑定实现：只有带 id 的控件，没有绑定变量
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // For example R.id.img_chear lands in slot 4, which the constructor casts to ImageView for
        // imgChear.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.et_phone_num, 2);
        sViewsWithIds.put(R.id.ibtn_next, 3);
        sViewsWithIds.put(R.id.img_chear, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: slot 0 is the root, whose tag is then cleared, and slots 1 to 4 hold the
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (EditText) bindings[2],
                (ImageButton) bindings[3], (ImageView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written under the binding's own lock so hasPendingBindings sees a
        // consistent value across threads.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; hasPendingBindings then returns false until the
        // next invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
