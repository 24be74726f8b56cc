/*
 * Typed handle for the partner_activite_more layout: it exposes the layout's two text views and
 * static factories that inflate the layout or bind an existing root of it. Every factory ends in
 * DataBindingUtil with R.layout.partner_activite_more and fills in the default
 * DataBindingComponent when the caller passes none. ActivityPartnerBinding holds two instances of
 * this type, one for each time the layout is included.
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
import android.widget.TextView;

import com.ixrarex.yike.partner.R;

public abstract class PartnerActiviteMoreBinding extends ViewDataBinding {
    @NonNull
    public final TextView activiteMore;
    @NonNull
    public final TextView activiteTitle;
    /**
     * This only stores the two views. The subclass passes 0 for localFieldCount, so the base class
     * observes no fields for this layout.
     */
    protected PartnerActiviteMoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , TextView activiteMore, TextView activiteTitle) {
        super(bindingComponent, root, localFieldCount);
        this.activiteMore = activiteMore;
        this.activiteTitle = activiteTitle;
    }
    @NonNull
    public static PartnerActiviteMoreBinding inflate(@NonNull LayoutInflater inflater) {
        // This delegates to the component overload, which inflates with no parent and attachToRoot
        // false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PartnerActiviteMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return (PartnerActiviteMoreBinding)DataBindingUtil.<PartnerActiviteMoreBinding>inflate(inflater, R.layout.partner_activite_more, null, false, bindingComponent);
    }
    @NonNull
    public static PartnerActiviteMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * root and attachToRoot are passed on unchanged. The other inflate overloads reduce either to
     * this one or to the variant without a root.
     */
    @NonNull
    public static PartnerActiviteMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PartnerActiviteMoreBinding)DataBindingUtil.<PartnerActiviteMoreBinding>inflate(inflater, R.layout.partner_activite_more, root, attachToRoot, bindingComponent);
    }
    public static PartnerActiviteMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view is expected to be the root of a partner_activite_more hierarchy. The cast relies on the
     * binding that is found for that layout id.
     */
    public static PartnerActiviteMoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (PartnerActiviteMoreBinding)bind(bindingComponent, view, R.layout.partner_activite_more);
    }
}
