/*
 * Abstract holder for the environment chooser layout. Its close, prd and sit TextViews are stored
 * as public final fields so the popup can attach click listeners. The popup refers only to this
 * abstract type and gets an instance from DataBindingUtil.inflate.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

/**
 * Binding of layout mine_view_choose_env: a field for each view with an id and for each included layout.
 */
public abstract class MineViewChooseEnvBinding extends ViewDataBinding {
    public final TextView mineAboutChooseViewClose;
    public final TextView mineAboutChooseViewPrd;
    public final TextView mineAboutChooseViewSit;

    protected MineViewChooseEnvBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView mineAboutChooseViewClose
            , TextView mineAboutChooseViewPrd
            , TextView mineAboutChooseViewSit) {
        super(bindingComponent, root, localFieldCount);
        this.mineAboutChooseViewClose = mineAboutChooseViewClose;
        this.mineAboutChooseViewPrd = mineAboutChooseViewPrd;
        this.mineAboutChooseViewSit = mineAboutChooseViewSit;
    }
}
