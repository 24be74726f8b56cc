/*
 * Abstract binding for the settings page: final references to a SimpleDraweeView, five
 * RelativeLayout rows, five TextViews and the included title bar's binding, all set once by the
 * subclass constructor. Pages reach these views through the fields instead of findViewById.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixrarex.yike.mine.databinding.MineTitleBarAutoBinding;

/**
 * Binding of layout activity_mine_setting: a field for each view with an id and for each included layout.
 */
public abstract class ActivityMineSettingBinding extends ViewDataBinding {
    public final SimpleDraweeView ivHead;
    public final RelativeLayout layoutBirth;
    public final RelativeLayout layoutHead;
    public final RelativeLayout layoutSex;
    public final RelativeLayout rlyHobby;
    public final RelativeLayout rlyNick;
    public final MineTitleBarAutoBinding titleBar;
    public final TextView tvBirthDate;
    public final TextView tvHobby;
    public final TextView tvLogin;
    public final TextView tvName;
    public final TextView tvSex;

    /**
     * Twelve views arrive in field order, alphabetical by name; a subclass must pass them in
     * exactly this order, since several share a type and a swap would compile yet bind the wrong
     * view.
     */
    protected ActivityMineSettingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , SimpleDraweeView ivHead
            , RelativeLayout layoutBirth
            , RelativeLayout layoutHead
            , RelativeLayout layoutSex
            , RelativeLayout rlyHobby
            , RelativeLayout rlyNick
            , MineTitleBarAutoBinding titleBar
            , TextView tvBirthDate
            , TextView tvHobby
            , TextView tvLogin
            , TextView tvName
            , TextView tvSex) {
        super(bindingComponent, root, localFieldCount);
        this.ivHead = ivHead;
        this.layoutBirth = layoutBirth;
        this.layoutHead = layoutHead;
        this.layoutSex = layoutSex;
        this.rlyHobby = rlyHobby;
        this.rlyNick = rlyNick;
        this.titleBar = titleBar;
        // Registers the title bar as a child binding so its rebinds run through this one.
        setContainedBinding(this.titleBar);
        this.tvBirthDate = tvBirthDate;
        this.tvHobby = tvHobby;
        this.tvLogin = tvLogin;
        this.tvName = tvName;
        this.tvSex = tvSex;
    }
}
