/*
 * Exposes ten views of the spell category layout as final fields, among them an
 * ExpandableListView, a RecyclerView, a status bar height view and empty-state layouts. It creates
 * a binding for R.layout.activity_yk_spell_category either by inflating it or by wrapping an
 * existing view. No bindable variable is declared, so the subclass supplies the views and the
 * rebinding logic, and callers only read the fields. Each inflate overload reaches
 * DataBindingUtil.inflate with this layout id, and each bind overload reaches
 * ViewDataBinding.bind.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.ixrarex.yike.widget.StatusBarHeightView;

public abstract class ActivityYkSpellCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ExpandableListView classList;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final LinearLayout noGoodsLayout;
    /**
     * Typed as a plain View, so callers can change its visibility but need a cast for anything
     * more specific.
     */
    @NonNull
    public final View noNetworkLayout;
    @NonNull
    public final FrameLayout recyclerviewLayout;
    /**
     * The type comes from the com.ixrarex.yike.widget package rather than the Android framework.
     */
    @NonNull
    public final StatusBarHeightView sBar;
    @NonNull
    public final RecyclerView swipeTarget;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvChoose;
    @NonNull
    public final TextView tvNum;

    /**
     * The parameter order is the contract with the subclass constructor, which casts its bindings
     * array slots in this same order.
     */
    protected ActivityYkSpellCategoryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ExpandableListView classList,
        ImageView ivBack,
        LinearLayout noGoodsLayout,
        View noNetworkLayout,
        FrameLayout recyclerviewLayout,
        StatusBarHeightView sBar,
        RecyclerView swipeTarget,
        LinearLayout topLayout,
        TextView tvChoose,
        TextView tvNum) {
        super(bindingComponent, root, localFieldCount);
        this.classList = classList;
        this.ivBack = ivBack;
        this.noGoodsLayout = noGoodsLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.recyclerviewLayout = recyclerviewLayout;
        this.sBar = sBar;
        this.swipeTarget = swipeTarget;
        this.topLayout = topLayout;
        this.tvChoose = tvChoose;
        this.tvNum = tvNum;
    }

    @NonNull
    public static ActivityYkSpellCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityYkSpellCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityYkSpellCategoryBinding)DataBindingUtil.<ActivityYkSpellCategoryBinding>inflate(inflater, R.layout.activity_yk_spell_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityYkSpellCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityYkSpellCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, so the caller must place the root view.
        return (ActivityYkSpellCategoryBinding)DataBindingUtil.<ActivityYkSpellCategoryBinding>inflate(inflater, R.layout.activity_yk_spell_category, null, false, bindingComponent);
    }
    public static ActivityYkSpellCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityYkSpellCategoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Expects a view inflated from activity_yk_spell_category.
        return (ActivityYkSpellCategoryBinding)bind(bindingComponent, view, R.layout.activity_yk_spell_category);
    }
}
