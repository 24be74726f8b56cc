/*
 * Abstract holder for the pay-detail layout's card, ecp and points TextViews. The Impl constructor
 * fills them once from the mapped slots and they are exposed as public final fields;
 * localFieldCount passes straight to ViewDataBinding.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout mine_pay_detail: a field for each view with an id and for each included layout.
 */
public abstract class MinePayDetailBinding extends ViewDataBinding {
    public final TextView tvCard;
    public final TextView tvEcp;
    public final TextView tvPoints;

    protected MinePayDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView tvCard
            , TextView tvEcp
            , TextView tvPoints) {
        super(bindingComponent, root, localFieldCount);
        this.tvCard = tvCard;
        this.tvEcp = tvEcp;
        this.tvPoints = tvPoints;
    }
}
