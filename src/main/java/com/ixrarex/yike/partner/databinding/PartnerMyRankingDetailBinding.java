/*
 * Exposes the views of the my-ranking detail layout: an avatar SimpleDraweeView and three
 * TextViews. The layout has no included layouts, so the constructor only stores the four
 * references the Impl subclass passes in; nothing here binds data, so any text or image is set by
 * code holding this binding.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Binding of layout partner_my_ranking_detail: a field for each view with an id and for each included layout.
 */
public abstract class PartnerMyRankingDetailBinding extends ViewDataBinding {
    public final SimpleDraweeView ivHeader;
    public final TextView tvName;
    public final TextView tvNum;
    public final TextView tvRanking;

    protected PartnerMyRankingDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SimpleDraweeView ivHeader
            , TextView tvName
            , TextView tvNum
            , TextView tvRanking) {
        super(bindingComponent, root, localFieldCount);
        this.ivHeader = ivHeader;
        this.tvName = tvName;
        this.tvNum = tvNum;
        this.tvRanking = tvRanking;
    }
}
