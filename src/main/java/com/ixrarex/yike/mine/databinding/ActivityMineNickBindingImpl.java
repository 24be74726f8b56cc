/*
 * Maps the nickname layout into five slots, including the title bar include, and forwards
 * invalidation, pending checks and bind passes to the title bar's binding.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrarex.yike.mine.R;

/**
 * Binding of layout activity_mine_nick, shaped like a generated *BindingImpl: it binds no variables.
 */
public class ActivityMineNickBindingImpl extends ActivityMineNickBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root LinearLayout, 1 the included title bar, then 2 the old nickname text,
        // 3 the input and 4 the save button.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"mine_title_bar_auto"}, new int[]{1}, new int[]{R.layout.mine_title_bar_auto});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_old_nick, 2);
        sViewsWithIds.put(R.id.et_nick, 3);
        sViewsWithIds.put(R.id.btn_save, 4);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityMineNickBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMineNickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order, so btnSave is bindings[4]
        // and tvOldNick is bindings[2]; swapping them would misassign views or fail a cast.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (com.ixrarex.yike.mine.databinding.MineTitleBarAutoBinding) bindings[1]
                , (android.widget.TextView) bindings[2]);
        // The root is kept and its tag cleared before setRootTag links the root view to this
        // binding.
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
        // The child is invalidated too, so a full rebind refreshes the title bar as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // With nothing of its own to write, a pass clears the parent's flag and then runs the
        // title bar's pending bindings.
        executeBindingsOn(titleBar);
    }
}
