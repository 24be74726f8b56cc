/*
 * Abstract view binding for the activity_main layout. It holds one final reference per view with
 * an id: the loading area, tab bar, tab bar background, top layout and the CustomViewPager list.
 * Its static inflate and bind factories fill in DataBindingUtil.getDefaultComponent() when no
 * component is given. They then pass R.layout.activity_main to DataBindingUtil or to the inherited
 * bind, which return the concrete binding.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.view.CustomViewPager;
import cn.com.ixrarex.bailianmobile.quickhome.view.QhLoadingRingView;
import cn.com.ixrarex.bailianmobile.quickhome.view.TabbarView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityMainBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final LinearLayout llLoading;
    @NonNull
    public final QhLoadingRingView lrvLoading;
    @NonNull
    public final SimpleDraweeView sdvTabbarBackground;
    @NonNull
    public final TabbarView tabbarView;
    @NonNull
    public final LinearLayout topLayout;
    @NonNull
    public final TextView tvLoading;
    @NonNull
    public final CustomViewPager vpList;
    /**
     * _localFieldCount goes to ViewDataBinding unchanged. The views arrive already looked up, and
     * subclasses must pass them in this parameter order.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LinearLayout llLoading, QhLoadingRingView lrvLoading, SimpleDraweeView sdvTabbarBackground, TabbarView tabbarView, LinearLayout topLayout, TextView tvLoading, CustomViewPager vpList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llLoading = llLoading;
        this.lrvLoading = lrvLoading;
        this.sdvTabbarBackground = sdvTabbarBackground;
        this.tabbarView = tabbarView;
        this.topLayout = topLayout;
        this.tvLoading = tvLoading;
        this.vpList = vpList;
    }
    /**
     * With attachToRoot true the inflated tree is added to root. root may be null.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, cn.com.ixrarex.bailianmobile.quickhome.R.layout.activity_main, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so no parent layout params are applied.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return android.databinding.DataBindingUtil.<ActivityMainBinding>inflate(inflater, cn.com.ixrarex.bailianmobile.quickhome.R.layout.activity_main, null, false, component);
    }
    /**
     * Binds a view that was already inflated. The view is expected to come from activity_main.
     */
    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (ActivityMainBinding)bind(component, view, cn.com.ixrarex.bailianmobile.quickhome.R.layout.activity_main);
    }
}
