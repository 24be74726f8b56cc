/*
 * Binds the settings page layout. A static table gives each view id a slot, mapBindings fills a
 * 13-slot array from the inflated tree, and the private constructor hands those slots to the
 * parent's fields. Slot 1 holds the included title bar binding, so invalidation, pending checks
 * and execution are all passed on to it. The only state is mDirtyFlags: invalidateAll sets it to 1
 * and executeBindings clears it, both under the object's lock.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrarex.yike.mine.R;

/**
 * Binding of layout activity_mine_setting, shaped like a generated *BindingImpl: it binds no variables.
 */
public class ActivityMineSettingBindingImpl extends ActivityMineSettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // 13 is the total slot count: the root at 0, the included title bar at 1, and the eleven
        // views with ids at 2 through 12. It must match the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The include sits inside the root (index 0) and lands in slot 1, where mapBindings
        // creates a binding for mine_title_bar_auto instead of storing a plain view.
        sIncludes.setIncludes(0, new String[]{"mine_title_bar_auto"}, new int[]{1}, new int[]{R.layout.mine_title_bar_auto});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_head, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.rly_nick, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.layout_sex, 6);
        sViewsWithIds.put(R.id.tv_sex, 7);
        sViewsWithIds.put(R.id.layout_birth, 8);
        sViewsWithIds.put(R.id.tv_birth_date, 9);
        sViewsWithIds.put(R.id.rly_hobby, 10);
        sViewsWithIds.put(R.id.tv_hobby, 11);
        sViewsWithIds.put(R.id.tv_login, 12);
    }

    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts as -1 so every bit reads dirty until the constructor's invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityMineSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityMineSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes its views in its own parameter order, not slot order, so each cast
        // picks its slot by number; for example, the SimpleDraweeView comes from slot 3 (iv_head).
        // Passing 0 local fields means nothing observable is tracked.
        super(bindingComponent, root, 0
                , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
                , (android.widget.RelativeLayout) bindings[8]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.ixrarex.yike.mine.databinding.MineTitleBarAutoBinding) bindings[1]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root view; setRootTag then stores this binding on root so
        // it can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The include keeps its own dirty state, so it is invalidated here too; otherwise it would
        // not rebind along with this binding.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending when this binding is dirty; otherwise the answer comes from the
            // title bar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return titleBar.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (0 local fields), so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The flag is cleared first, then the included binding runs its own bindings. This layout
        // has no expressions of its own.
        executeBindingsOn(titleBar);
    }
}
