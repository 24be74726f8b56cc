/*
 * Binds the spell-category activity layout without any variables. The static table gives each id'd
 * view its slot in the array that mapBindings fills. The constructor passes those views to the
 * base class and marks the binding dirty once. Binding then only clears that flag.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.ixrarex.yike.widget.StatusBarHeightView;

public class ActivityYkSpellCategoryBindingImpl extends ActivityYkSpellCategoryBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are slot indexes; slot 0 is the root LinearLayout, which
        // has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.s_bar, 1);
        sViewsWithIds.put(R.id.top_layout, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.tv_choose, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.class_list, 6);
        sViewsWithIds.put(R.id.recyclerview_layout, 7);
        sViewsWithIds.put(R.id.swipe_target, 8);
        sViewsWithIds.put(R.id.no_goods_layout, 9);
        sViewsWithIds.put(R.id.no_network_layout, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's invalidateAll then narrows it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityYkSpellCategoryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root at 0 plus the ten ids mapped to slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ActivityYkSpellCategoryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means there are no observable fields. The casts follow the base
        // constructor's parameter order, so classList comes first from slot 6.
        super(bindingComponent, root, 0
                , (ExpandableListView) bindings[6]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[9]
                , (View) bindings[10]
                , (FrameLayout) bindings[7]
                , (StatusBarHeightView) bindings[1]
                , (RecyclerView) bindings[8]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared after lookup, and setRootTag then attaches this binding to the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, so every id is reported as not set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, executing only clears the pending flag, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
