/*
 * Exposes the two RadioButtons of the ranking layout; the constructor takes them month first, then
 * week, and only stores them, with no child bindings to link.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RadioButton;

/**
 * Binding of layout partner_ranking: a field for each view with an id and for each included layout.
 */
public abstract class PartnerRankingBinding extends ViewDataBinding {
    public final RadioButton rankMonth;
    public final RadioButton rankWeek;

    protected PartnerRankingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , RadioButton rankMonth
            , RadioButton rankWeek) {
        super(bindingComponent, root, localFieldCount);
        this.rankMonth = rankMonth;
        this.rankWeek = rankWeek;
    }
}
