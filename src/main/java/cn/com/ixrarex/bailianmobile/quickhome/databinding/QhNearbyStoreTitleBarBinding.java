/*
 * Gives typed access to the nearby-store title bar's views: two ImageView and one TextView. The
 * layout declares no bound variables, so there is no view-model setter or getter. Instances come
 * from the inflate overloads, which inflate R.layout.qh_nearby_store_title_bar through
 * DataBindingUtil, or from bind on an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public abstract class QhNearbyStoreTitleBarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMap;
    @NonNull
    public final ImageView ivReturn;
    @NonNull
    public final TextView tvLocationAddress;

    /**
     * The shown subclass passes 0 for _localFieldCount because nothing is observed. Views are
     * taken as ivMap, ivReturn, tvLocationAddress, and the two ImageView parameters could be
     * swapped without a compile error.
     */
    protected QhNearbyStoreTitleBarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView ivMap, ImageView ivReturn, TextView tvLocationAddress) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivMap = ivMap;
        this.ivReturn = ivReturn;
        this.tvLocationAddress = tvLocationAddress;
    }

    @NonNull
    public static QhNearbyStoreTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static QhNearbyStoreTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root
        , boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (QhNearbyStoreTitleBarBinding) DataBindingUtil.<QhNearbyStoreTitleBarBinding>inflate(inflater, R.layout.qh_nearby_store_title_bar
            , root, attachToRoot, component);
    }

    @NonNull
    public static QhNearbyStoreTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached from any parent, so the caller must attach the returned root view itself.
     */
    @NonNull
    public static QhNearbyStoreTitleBarBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable DataBindingComponent component) {
        return (QhNearbyStoreTitleBarBinding) DataBindingUtil.<QhNearbyStoreTitleBarBinding>inflate(inflater, R.layout.qh_nearby_store_title_bar
            , null, false, component);
    }

    public static QhNearbyStoreTitleBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from qh_nearby_store_title_bar, because that layout id selects this
     * binding class.
     */
    public static QhNearbyStoreTitleBarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (QhNearbyStoreTitleBarBinding)bind(component, view, R.layout.qh_nearby_store_title_bar);
    }
}
