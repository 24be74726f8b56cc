/*
 * Concrete binding that maps the layout's id-bearing views into fixed slots, passes them to the
 * base class, and runs an empty bind pass driven by one dirty flag.
 */
package com.ixrarex.yike.login.databinding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarex.yike.login.R;

/**
 * activity_check_sms_code 的绑定实现：只有带 id 的控件，没有绑定变量
 */
public class ActivityCheckSmsCodeBindingImpl extends ActivityCheckSmsCodeBinding {
    /**
     * Null because the layout has no include tags to map.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Id-to-slot table: mapBindings puts the view with R.id.et_sms_code into slot 4, which the
        // constructor casts to EditText for etSmsCode.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.cb_protocol, 2);
        sViewsWithIds.put(R.id.check_protocol, 3);
        sViewsWithIds.put(R.id.et_sms_code, 4);
        sViewsWithIds.put(R.id.ibtn_next, 5);
        sViewsWithIds.put(R.id.tv_countdown, 6);
        sViewsWithIds.put(R.id.tv_phone_hint, 7);
        sViewsWithIds.put(R.id.tv_protocol, 8);
    }

    /**
     * Starts with every bit set, so the binding already counts as pending before invalidateAll
     * narrows it to one bit.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCheckSmsCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 for the root and slots 1 to 8 for the tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCheckSmsCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (CheckBox) bindings[2], (TextView) bindings[3],
                (EditText) bindings[4], (ImageButton) bindings[5], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
