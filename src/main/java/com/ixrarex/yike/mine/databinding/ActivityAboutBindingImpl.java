/*
 * Maps the about layout into four slots, including the title bar include, and forwards
 * invalidation, pending checks and bind passes to that child binding.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrarex.yike.mine.R;

/**
 * Binding of layout activity_about, shaped like a generated *BindingImpl: it binds no variables.
 */
public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Four slots: 0 is the root LinearLayout, 1 the include tagged mine_title_bar_auto inside
        // it, 2 the logo and 3 the version text.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"mine_title_bar_auto"}, new int[]{1}, new int[]{R.layout.mine_title_bar_auto});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 2);
        sViewsWithIds.put(R.id.version, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.ixrarex.yike.mine.databinding.MineTitleBarAutoBinding) bindings[1]
                , (android.widget.TextView) bindings[3]);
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
        // Invalidating the child too makes both bindings pending together.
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
        // A clean parent still reports pending while the title bar has unbound changes.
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
        // The parent has nothing of its own to write, so a pass here just clears its flag and runs
        // the title bar's bindings.
        executeBindingsOn(titleBar);
    }
}
