/*
 * Abstract binding for the login page: four final view references, set once by the subclass
 * constructor, replace findViewById lookups.
 */
package com.ixrarex.yike.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

/**
 * activity_login 的绑定类
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    public final ImageView btnBack;
    public final EditText etPhoneNum;
    public final ImageButton ibtnNext;
    public final ImageView imgChear;

    /**
     * Views arrive in field order; localFieldCount goes straight to ViewDataBinding, and
     * ActivityLoginBindingImpl passes 0.
     */
    protected ActivityLoginBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                   ImageView btnBack, EditText etPhoneNum, ImageButton ibtnNext, ImageView imgChear) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.etPhoneNum = etPhoneNum;
        this.ibtnNext = ibtnNext;
        this.imgChear = imgChear;
    }
}
