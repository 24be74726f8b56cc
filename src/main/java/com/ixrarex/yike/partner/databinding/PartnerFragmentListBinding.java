/*
 * Exposes the views of the ranking-list fragment layout: two included layouts as child bindings
 * and a RecyclerView. The Impl subclass supplies the views, and this constructor only stores them
 * and links each child binding to this one.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixrarex.yike.partner.databinding.PartnerMyRankingDetailBinding;
import com.ixrarex.yike.partner.databinding.PartnerRankingBinding;

/**
 * Binding of layout partner_fragment_list: a field for each view with an id and for each included layout.
 */
public abstract class PartnerFragmentListBinding extends ViewDataBinding {
    public final PartnerMyRankingDetailBinding myRanking;
    public final PartnerRankingBinding ranking;
    public final RecyclerView recyclerView;

    protected PartnerFragmentListBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , PartnerMyRankingDetailBinding myRanking
            , PartnerRankingBinding ranking
            , RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.myRanking = myRanking;
        // Registering the child as contained means its rebinds are driven through this parent
        // binding; the RecyclerView is a plain view and needs no such call.
        setContainedBinding(this.myRanking);
        this.ranking = ranking;
        setContainedBinding(this.ranking);
        this.recyclerView = recyclerView;
    }
}
