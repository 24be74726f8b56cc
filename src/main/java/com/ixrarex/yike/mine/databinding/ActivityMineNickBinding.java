/*
 * Abstract binding for the nickname page: final references to the save button, the input, the
 * old-nickname text and the included title bar binding.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrarex.yike.mine.databinding.MineTitleBarAutoBinding;

/**
 * Binding of layout activity_mine_nick: a field for each view with an id and for each included layout.
 */
public abstract class ActivityMineNickBinding extends ViewDataBinding {
    public final Button btnSave;
    public final EditText etNick;
    public final MineTitleBarAutoBinding titleBar;
    public final TextView tvOldNick;

    protected ActivityMineNickBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button btnSave
            , EditText etNick
            , MineTitleBarAutoBinding titleBar
            , TextView tvOldNick) {
        // localFieldCount goes straight to ViewDataBinding; ActivityMineNickBindingImpl passes 0.
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.etNick = etNick;
        this.titleBar = titleBar;
        // Registers titleBar as a child binding so its rebinds go through this one.
        setContainedBinding(this.titleBar);
        this.tvOldNick = tvOldNick;
    }
}
