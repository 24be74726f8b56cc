/*
 * Abstract view binding for activity_qh_category2, holding final references to its thirteen views
 * with ids. These include an ExpandableListView classList, a RecyclerView swipeTarget, the
 * QhScreenView screen, storeName, sdvPic, the spell icon and its layout, and the noGoodsLayout and
 * noNetworkLayout views. Its static inflate and bind factories fill in
 * DataBindingUtil.getDefaultComponent() when no component is given. They then pass
 * R.layout.activity_qh_category2 to DataBindingUtil or to the inherited bind, which return the
 * concrete binding.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.view.QhScreenView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityQhCategory2Binding extends android.databinding.ViewDataBinding {
    @NonNull
    public final ExpandableListView classList;
    @NonNull
    public final ImageView ivRedPoint;
    @NonNull
    public final ImageView ivSearch;
    @NonNull
    public final ImageView ivSpell;
    @NonNull
    public final RelativeLayout layoutSpell;
    @NonNull
    public final LinearLayout noGoodsLayout;
    /**
     * Typed only as View, so callers need a cast to use anything specific to the layout's actual
     * element.
     */
    @NonNull
    public final View noNetworkLayout;
    @NonNull
    public final FrameLayout recyclerviewLayout;
    @NonNull
    public final QhScreenView screen;
    @NonNull
    public final SimpleDraweeView sdvPic;
    @NonNull
    public final TextView storeName;
    @NonNull
    public final RecyclerView swipeTarget;
    @NonNull
    public final LinearLayout topLayout;
    /**
     * Views must come in this parameter order. A subclass that swaps two arguments of the same
     * type would bind the wrong view without any cast error. For example, ivRedPoint, ivSearch and
     * ivSpell are all ImageView.
     */
    protected ActivityQhCategory2Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, ExpandableListView classList, ImageView ivRedPoint, ImageView ivSearch, ImageView ivSpell, RelativeLayout layoutSpell, LinearLayout noGoodsLayout, View noNetworkLayout, FrameLayout recyclerviewLayout, QhScreenView screen, SimpleDraweeView sdvPic, TextView storeName, RecyclerView swipeTarget, LinearLayout topLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.classList = classList;
        this.ivRedPoint = ivRedPoint;
        this.ivSearch = ivSearch;
        this.ivSpell = ivSpell;
        this.layoutSpell = layoutSpell;
        this.noGoodsLayout = noGoodsLayout;
        this.noNetworkLayout = noNetworkLayout;
        this.recyclerviewLayout = recyclerviewLayout;
        this.screen = screen;
        this.sdvPic = sdvPic;
        this.storeName = storeName;
        this.swipeTarget = swipeTarget;
        this.topLayout = topLayout;
    }
    /**
     * With attachToRoot true the inflated tree is added to root. root may be null.
     */
    @NonNull
    public static ActivityQhCategory2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQhCategory2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityQhCategory2Binding>inflate(inflater, cn.com.ixrarex.bailianmobile.quickhome.R.layout.activity_qh_category2, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the root view comes back detached.
     */
    @NonNull
    public static ActivityQhCategory2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQhCategory2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityQhCategory2Binding>inflate(inflater, cn.com.ixrarex.bailianmobile.quickhome.R.layout.activity_qh_category2, null, false, component);
    }
    /**
     * Binds a view that was already inflated. The view is expected to come from
     * activity_qh_category2.
     */
    public static ActivityQhCategory2Binding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes the layout id to the inherited bind and casts the result to this type.
     */
    public static ActivityQhCategory2Binding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityQhCategory2Binding)bind(component, view, cn.com.ixrarex.bailianmobile.quickhome.R.layout.activity_qh_category2);
    }
}
