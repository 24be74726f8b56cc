/*
 * Binds the ranking-list fragment layout without variables: it maps the root LinearLayout, two
 * included layouts and a RecyclerView into a four-slot array. After that it only forwards
 * invalidation, pending checks and rebinds to the two child bindings.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.ixrarex.yike.partner.R;

/**
 * Binding of layout partner_fragment_list, shaped like a generated *BindingImpl: it binds no variables.
 */
public class PartnerFragmentListBindingImpl extends PartnerFragmentListBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Slot 0, the root, holds the includes; partner_ranking goes to slot 1 and
        // partner_my_ranking_detail to slot 2, which is why the constructor casts bindings[1] and
        // bindings[2] to those types.
        sIncludes.setIncludes(0, new String[]{"partner_ranking", "partner_my_ranking_detail"}, new int[]{1, 2}, new int[]{R.layout.partner_ranking, R.layout.partner_my_ranking_detail});
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView takes the last slot, 3, so mapBindings is sized 4.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public PartnerFragmentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PartnerFragmentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.ixrarex.yike.partner.databinding.PartnerMyRankingDetailBinding) bindings[2]
                , (com.ixrarex.yike.partner.databinding.PartnerRankingBinding) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[3]);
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
        // Children are invalidated too, so a full rebind also refreshes both included layouts.
        ranking.invalidateAll();
        myRanking.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either child still needs binding.
        return ranking.hasPendingBindings() || myRanking.hasPendingBindings();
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
        // With no variables of its own, executing bindings just clears the flag and runs both
        // children.
        executeBindingsOn(ranking);
        executeBindingsOn(myRanking);
    }
}
