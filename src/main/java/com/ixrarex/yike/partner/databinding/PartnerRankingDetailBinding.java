/*
 * Exposes the four TextViews of the ranking detail layout. The constructor takes them in the order
 * ranking, content, distance, name and only stores them, since the layout has no included
 * bindings.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout partner_ranking_detail: a field for each view with an id and for each included layout.
 */
public abstract class PartnerRankingDetailBinding extends ViewDataBinding {
    public final TextView ranking;
    public final TextView rankingContent;
    public final TextView rankingDistance;
    public final TextView rankingName;

    protected PartnerRankingDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView ranking
            , TextView rankingContent
            , TextView rankingDistance
            , TextView rankingName) {
        super(bindingComponent, root, localFieldCount);
        // Field order follows the parameter order, not the slot order the Impl uses.
        this.ranking = ranking;
        this.rankingContent = rankingContent;
        this.rankingDistance = rankingDistance;
        this.rankingName = rankingName;
    }
}
