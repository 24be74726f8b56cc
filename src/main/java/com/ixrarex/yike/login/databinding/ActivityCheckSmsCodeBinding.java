/*
 * Abstract view-binding base for the SMS code page: eight final view references, filled once by
 * the subclass constructor, replace findViewById lookups. The subclass supplies the views after
 * mapping them from the layout.
 */
package com.ixrarex.yike.login.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * activity_check_sms_code 的绑定类
 */
public abstract class ActivityCheckSmsCodeBinding extends ViewDataBinding {
    /**
     * Final, so each field points at the same view for the binding's whole life.
     */
    public final ImageView btnBack;
    public final CheckBox cbProtocol;
    public final TextView checkProtocol;
    public final EditText etSmsCode;
    public final ImageButton ibtnNext;
    public final TextView tvCountdown;
    public final TextView tvPhoneHint;
    public final TextView tvProtocol;

    /**
     * Views arrive in field order; localFieldCount goes to ViewDataBinding as the number of
     * observed fields, which ActivityCheckSmsCodeBindingImpl passes as 0.
     */
    protected ActivityCheckSmsCodeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                          ImageView btnBack, CheckBox cbProtocol, TextView checkProtocol,
                                          EditText etSmsCode, ImageButton ibtnNext, TextView tvCountdown,
                                          TextView tvPhoneHint, TextView tvProtocol) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.cbProtocol = cbProtocol;
        this.checkProtocol = checkProtocol;
        this.etSmsCode = etSmsCode;
        this.ibtnNext = ibtnNext;
        this.tvCountdown = tvCountdown;
        this.tvPhoneHint = tvPhoneHint;
        this.tvProtocol = tvProtocol;
    }
}
