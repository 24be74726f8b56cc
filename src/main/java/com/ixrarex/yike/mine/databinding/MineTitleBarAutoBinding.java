/*
 * Abstract holder for the auto title bar. The constructor stores the back ImageButton and the
 * title TextView as public final fields. The settings page binding also uses this type for its
 * included title bar.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

/**
 * Binding of layout mine_title_bar_auto: a field for each view with an id and for each included layout.
 */
public abstract class MineTitleBarAutoBinding extends ViewDataBinding {
    public final ImageButton ibtnBack;
    public final TextView tvTitle;

    protected MineTitleBarAutoBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageButton ibtnBack
            , TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.ibtnBack = ibtnBack;
        this.tvTitle = tvTitle;
    }
}
