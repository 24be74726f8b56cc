/*
 * Declares the views of the order-confirmation layout as public fields, plus a nullable
 * confirmOrderVM variable. Static factories build a binding either by inflating
 * R.layout.activity_qh_confirm_order or by wrapping an already inflated view. The subclass decides
 * how the view model reaches the views; this class only holds references assigned once in the
 * constructor. Every inflate overload ends in DataBindingUtil.inflate with the same layout id, and
 * both bind overloads end in ViewDataBinding.bind, using the default component when none is
 * passed.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

public abstract class ActivityQhConfirmOrderBinding extends ViewDataBinding {
    /**
     * This is the binding of the included prompt layout rather than a plain view; the constructor
     * registers it as a child binding.
     */
    @NonNull
    public final QhOrderConfirmPromptBinding confirmOrderPrompts;
    @NonNull
    public final FrameLayout flBottom;
    @NonNull
    public final ImageView ivExclamationMark;
    @NonNull
    public final ImageView ivPromptUp;
    @NonNull
    public final View line1;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final LinearLayout llLimitWeight;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final RelativeLayout rlOrderPrompt;
    @NonNull
    public final Toolbar toolBar;
    @NonNull
    public final TextView tvBackCart;
    @NonNull
    public final TextView tvLimitWeightTip;
    @NonNull
    public final TextView tvLookDeliveryRules;
    @NonNull
    public final TextView tvOrderPrompt;
    @NonNull
    public final TextView tvOrderPromptName;
    @NonNull
    public final TextView tvOrderTotal;
    @NonNull
    public final TextView tvSubmit;
    @NonNull
    public final TextView tvTitle;
    @Bindable
    protected QhConfirmOrderVM mConfirmOrderVM;

    /**
     * The parameter order must match the order in which the subclass casts its bindings array.
     * localFieldCount tells the parent how many observed fields to track.
     */
    protected ActivityQhConfirmOrderBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        QhOrderConfirmPromptBinding confirmOrderPrompts,
        FrameLayout flBottom,
        ImageView ivExclamationMark,
        ImageView ivPromptUp,
        View line1,
        LinearLayout llBottom,
        LinearLayout llLimitWeight,
        RecyclerView recyclerview,
        RelativeLayout rlOrderPrompt,
        Toolbar toolBar,
        TextView tvBackCart,
        TextView tvLimitWeightTip,
        TextView tvLookDeliveryRules,
        TextView tvOrderPrompt,
        TextView tvOrderPromptName,
        TextView tvOrderTotal,
        TextView tvSubmit,
        TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.confirmOrderPrompts = confirmOrderPrompts;
        // Registers the included binding as a child of this one, so its rebinds are driven through
        // this binding. It must come after the assignment because it reads the field.
        setContainedBinding(this.confirmOrderPrompts);
        this.flBottom = flBottom;
        this.ivExclamationMark = ivExclamationMark;
        this.ivPromptUp = ivPromptUp;
        this.line1 = line1;
        this.llBottom = llBottom;
        this.llLimitWeight = llLimitWeight;
        this.recyclerview = recyclerview;
        this.rlOrderPrompt = rlOrderPrompt;
        this.toolBar = toolBar;
        this.tvBackCart = tvBackCart;
        this.tvLimitWeightTip = tvLimitWeightTip;
        this.tvLookDeliveryRules = tvLookDeliveryRules;
        this.tvOrderPrompt = tvOrderPrompt;
        this.tvOrderPromptName = tvOrderPromptName;
        this.tvOrderTotal = tvOrderTotal;
        this.tvSubmit = tvSubmit;
        this.tvTitle = tvTitle;
    }

    /**
     * Implemented by the subclass, which decides whether storing a new model also refreshes views.
     */
    public abstract void setConfirmOrderVM(@Nullable QhConfirmOrderVM confirmOrderVM);
    @Nullable
    public QhConfirmOrderVM getConfirmOrderVM() {
        return mConfirmOrderVM;
    }

    @NonNull
    public static ActivityQhConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQhConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQhConfirmOrderBinding)DataBindingUtil.<ActivityQhConfirmOrderBinding>inflate(inflater, R.layout.activity_qh_confirm_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQhConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQhConfirmOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, so the returned root view is detached and
        // the caller must add it to a hierarchy.
        return (ActivityQhConfirmOrderBinding)DataBindingUtil.<ActivityQhConfirmOrderBinding>inflate(inflater, R.layout.activity_qh_confirm_order, null, false, bindingComponent);
    }
    public static ActivityQhConfirmOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQhConfirmOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Binds to a view already inflated from activity_qh_confirm_order instead of inflating a
        // new one.
        return (ActivityQhConfirmOrderBinding)bind(bindingComponent, view, R.layout.activity_qh_confirm_order);
    }
}
