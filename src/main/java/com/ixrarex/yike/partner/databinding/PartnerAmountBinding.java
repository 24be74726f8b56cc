/*
 * Typed handle for the partner_amount layout: three amount TextViews, the containers around them
 * and the root LinearLayout, plus static factories that inflate the layout or bind an existing
 * root of it. Every factory goes through DataBindingUtil with R.layout.partner_amount and uses the
 * default DataBindingComponent when the caller passes none. ActivityPartnerBinding reaches an
 * instance of this type through its resultView include.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.yike.partner.R;

public abstract class PartnerAmountBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstSingleAmount;
    @NonNull
    public final LinearLayout layoutFirstOrder;
    @NonNull
    public final LinearLayout layoutPullNew;
    @NonNull
    public final TextView pullNewAmount;
    /**
     * resultLayout is the root of this layout itself rather than a child, since the subclass fills
     * it from slot 0.
     */
    @NonNull
    public final LinearLayout resultLayout;
    @NonNull
    public final TextView salesAmount;
    /**
     * This stores the six views without registering anything. localFieldCount comes from the
     * subclass, which passes 0.
     */
    protected PartnerAmountBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView firstSingleAmount, LinearLayout layoutFirstOrder, LinearLayout layoutPullNew
        , TextView pullNewAmount, LinearLayout resultLayout, TextView salesAmount) {
        super(bindingComponent, root, localFieldCount);
        this.firstSingleAmount = firstSingleAmount;
        this.layoutFirstOrder = layoutFirstOrder;
        this.layoutPullNew = layoutPullNew;
        this.pullNewAmount = pullNewAmount;
        this.resultLayout = resultLayout;
        this.salesAmount = salesAmount;
    }
    @NonNull
    public static PartnerAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PartnerAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // This inflates detached, with no parent and attachToRoot false, so the caller has to add
        // the root view wherever it is needed.
        return (PartnerAmountBinding)DataBindingUtil.<PartnerAmountBinding>inflate(inflater, R.layout.partner_amount, null, false, bindingComponent);
    }
    @NonNull
    public static PartnerAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PartnerAmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root and attachToRoot are passed on unchanged, with root supplying the layout params.
        return (PartnerAmountBinding)DataBindingUtil.<PartnerAmountBinding>inflate(inflater, R.layout.partner_amount, root, attachToRoot, bindingComponent);
    }
    public static PartnerAmountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view is expected to be the root of an inflated partner_amount hierarchy.
     */
    public static PartnerAmountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PartnerAmountBinding)bind(bindingComponent, view, R.layout.partner_amount);
    }
}
