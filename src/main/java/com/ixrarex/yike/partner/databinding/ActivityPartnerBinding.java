/*
 * Declares the typed handle for the activity_partner layout and the static factories that inflate
 * that layout or attach to an existing root of it. It has one final field per view that carries an
 * id, and seven of those fields are nested bindings for included sub-layouts. All factories route
 * to DataBindingUtil with R.layout.activity_partner and use the default DataBindingComponent when
 * the caller passes none. The constructor only stores references and registers each nested binding
 * as contained in this one, so a rebind requested by an include is passed up to this parent. Dirty
 * tracking and running the bindings are left to ActivityPartnerBindingImpl.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.widget.MarqueeView;

/**
 * The fields are final and set once in the constructor, so they point at the same views for the
 * whole life of the binding.
 */
public abstract class ActivityPartnerBinding extends ViewDataBinding {
    /**
     * This is an included partner_activite_more sub-layout. todayPushGoods has the same binding
     * type, so the two fields differ only by where each include sits in the layout.
     */
    @NonNull
    public final PartnerActiviteMoreBinding hotActiviteView;
    @NonNull
    public final TextView income;
    @NonNull
    public final TextView incomeIntegral;
    @NonNull
    public final LinearLayout layoutPushGoods;
    @NonNull
    public final LinearLayout layoutRecommendGoodsIndicator;
    @NonNull
    public final RecyclerView mHotRecyclerView;
    @NonNull
    public final RecyclerView mStoreRecyclerView;
    @NonNull
    public final MarqueeView message;
    @NonNull
    public final ImageView moreRanking;
    /**
     * This has the same binding type as salesView, and each of the two wraps a separate include of
     * partner_ranking_detail.
     */
    @NonNull
    public final PartnerRankingDetailBinding pullNewView;
    @NonNull
    public final RelativeLayout rankingLayout;
    @NonNull
    public final TextView rankingTitle;
    @NonNull
    public final PartnerAmountBinding resultView;
    @NonNull
    public final PartnerRankingDetailBinding salesView;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final LinearLayout taskIndicatorLayout;
    @NonNull
    public final PartnerTaskBinding taskView;
    @NonNull
    public final PartnerTitleBinding titleView;
    @NonNull
    public final PartnerActiviteMoreBinding todayPushGoods;
    @NonNull
    public final ViewPager viewPager;
    /**
     * localFieldCount goes straight to the base class, which sizes its table of observed fields
     * from it. The subclass passes 7, one for each nested binding.
     */
    protected ActivityPartnerBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , PartnerActiviteMoreBinding hotActiviteView, TextView income, TextView incomeIntegral
        , LinearLayout layoutPushGoods, LinearLayout layoutRecommendGoodsIndicator
        , RecyclerView mHotRecyclerView, RecyclerView mStoreRecyclerView, MarqueeView message
        , ImageView moreRanking, PartnerRankingDetailBinding pullNewView
        , RelativeLayout rankingLayout, TextView rankingTitle, PartnerAmountBinding resultView
        , PartnerRankingDetailBinding salesView, NestedScrollView scrollView
        , SwipeRefreshLayout swipeRefresh, LinearLayout taskIndicatorLayout
        , PartnerTaskBinding taskView, PartnerTitleBinding titleView
        , PartnerActiviteMoreBinding todayPushGoods, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.hotActiviteView = hotActiviteView;
        // Once the include is registered as contained, a rebind it requests runs through this
        // binding instead of on its own. Every nested binding field below is registered the same
        // way, but the plain views are not.
        setContainedBinding(this.hotActiviteView);
        this.income = income;
        this.incomeIntegral = incomeIntegral;
        this.layoutPushGoods = layoutPushGoods;
        this.layoutRecommendGoodsIndicator = layoutRecommendGoodsIndicator;
        this.mHotRecyclerView = mHotRecyclerView;
        this.mStoreRecyclerView = mStoreRecyclerView;
        this.message = message;
        this.moreRanking = moreRanking;
        this.pullNewView = pullNewView;
        setContainedBinding(this.pullNewView);
        this.rankingLayout = rankingLayout;
        this.rankingTitle = rankingTitle;
        this.resultView = resultView;
        setContainedBinding(this.resultView);
        this.salesView = salesView;
        setContainedBinding(this.salesView);
        this.scrollView = scrollView;
        this.swipeRefresh = swipeRefresh;
        this.taskIndicatorLayout = taskIndicatorLayout;
        this.taskView = taskView;
        setContainedBinding(this.taskView);
        this.titleView = titleView;
        setContainedBinding(this.titleView);
        this.todayPushGoods = todayPushGoods;
        setContainedBinding(this.todayPushGoods);
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPartnerBinding)DataBindingUtil.<ActivityPartnerBinding>inflate(inflater, R.layout.activity_partner, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPartnerBinding)DataBindingUtil.<ActivityPartnerBinding>inflate(inflater, R.layout.activity_partner, root, attachToRoot, bindingComponent);
    }
    /**
     * This wraps a root view of activity_partner that is already inflated, using the default
     * component. Unlike the inflate overloads, the result is not marked NonNull.
     */
    public static ActivityPartnerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view is expected to be the root of an activity_partner hierarchy. The cast relies on the
     * binding that is found for that layout id.
     */
    public static ActivityPartnerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPartnerBinding)bind(bindingComponent, view, R.layout.activity_partner);
    }
}
