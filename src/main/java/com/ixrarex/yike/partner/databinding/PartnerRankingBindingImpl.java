/*
 * Binds the ranking layout, whose root is a RadioGroup, without variables. rank_week and
 * rank_month occupy slots 1 and 2 of a three-slot array, and the binding keeps only a dirty bit
 * that invalidateAll sets and executeBindings clears.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrarex.yike.partner.R;

/**
 * Binding of layout partner_ranking, shaped like a generated *BindingImpl: it binds no variables.
 */
public class PartnerRankingBindingImpl extends PartnerRankingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Week is slot 1 and month is slot 2, while the superclass takes month first; hence
        // bindings[2] is passed before bindings[1] below, and swapping them would cross the
        // buttons.
        sViewsWithIds.put(R.id.rank_week, 1);
        sViewsWithIds.put(R.id.rank_month, 2);
    }

    private final android.widget.RadioGroup mboundView0;
    private long mDirtyFlags = -1;

    public PartnerRankingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the RadioGroup root plus the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private PartnerRankingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.RadioButton) bindings[2]
                , (android.widget.RadioButton) bindings[1]);
        this.mboundView0 = (android.widget.RadioGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flag set and requests a rebind, so hasPendingBindings is true until the first
        // bind runs.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    }
}
