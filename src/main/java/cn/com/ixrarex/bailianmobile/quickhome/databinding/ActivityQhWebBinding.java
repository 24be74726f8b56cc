/*
 * Holds the four views of the web page screen (return icon, title bar, title text and WebView) and
 * builds a binding for R.layout.activity_qh_web, either by inflating it or by wrapping an existing
 * view. It declares no variables, so callers use it only to reach the views. The fields are
 * assigned once in the constructor from the subclass's arguments.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public abstract class ActivityQhWebBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivReturn;
    @NonNull
    public final RelativeLayout titleLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final WebView webView;

    /**
     * The parameter order must match the casts in the subclass constructor.
     */
    protected ActivityQhWebBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
        ImageView ivReturn,
        RelativeLayout titleLayout,
        TextView titleText,
        WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.ivReturn = ivReturn;
        this.titleLayout = titleLayout;
        this.titleText = titleText;
        this.webView = webView;
    }

    @NonNull
    public static ActivityQhWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQhWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityQhWebBinding)DataBindingUtil.<ActivityQhWebBinding>inflate(inflater, R.layout.activity_qh_web, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityQhWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityQhWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent and attachToRoot false, so the returned view is not attached
        // anywhere.
        return (ActivityQhWebBinding)DataBindingUtil.<ActivityQhWebBinding>inflate(inflater, R.layout.activity_qh_web, null, false, bindingComponent);
    }
    public static ActivityQhWebBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityQhWebBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_qh_web instead of inflating a new one.
        return (ActivityQhWebBinding)bind(bindingComponent, view, R.layout.activity_qh_web);
    }
}
