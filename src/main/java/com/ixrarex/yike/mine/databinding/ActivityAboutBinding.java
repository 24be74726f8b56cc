/*
 * Abstract binding for the about page: final references to the logo, the version text and the
 * included title bar's own binding.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrarex.yike.mine.databinding.MineTitleBarAutoBinding;

/**
 * Binding of layout activity_about: a field for each view with an id and for each included layout.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
    public final ImageView logo;
    public final MineTitleBarAutoBinding titleBar;
    public final TextView version;

    protected ActivityAboutBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView logo
            , MineTitleBarAutoBinding titleBar
            , TextView version) {
        // localFieldCount goes straight to ViewDataBinding; ActivityAboutBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.logo = logo;
        this.titleBar = titleBar;
        // Registers titleBar as a child of this binding, tying its rebinds to this one.
        setContainedBinding(this.titleBar);
        this.version = version;
    }
}
