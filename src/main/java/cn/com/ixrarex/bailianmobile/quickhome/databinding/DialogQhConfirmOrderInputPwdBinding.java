/*
 * Base type for the confirm-order pay-password dialog binding. It exposes the password EditText
 * and the cancel, forget-password and OK texts. The subclass finds these views and passes them in
 * through the constructor. Callers obtain instances through inflate or bind, which use this layout
 * id.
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
import android.widget.EditText;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * Binding for the dialog_qh_confirm_order_input_pwd layout: the pay-password field and its
 * buttons. It declares no variables.
 */
public abstract class DialogQhConfirmOrderInputPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvOk;

  /**
   * Only stores the views it is given; the subclass decides which slot feeds which field.
   */
  protected DialogQhConfirmOrderInputPwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etPwd, TextView tvCancel, TextView tvForgetPwd, TextView tvOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.tvCancel = tvCancel;
    this.tvForgetPwd = tvForgetPwd;
    this.tvOk = tvOk;
  }

  @NonNull
  public static DialogQhConfirmOrderInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_qh_confirm_order_input_pwd with the default component and returns the
    // generated binding.
    return DataBindingUtil.<DialogQhConfirmOrderInputPwdBinding>inflate(inflater, R.layout.dialog_qh_confirm_order_input_pwd, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogQhConfirmOrderInputPwdBinding bind(@NonNull View view) {
    // The view is expected to be the root of this dialog layout.
    return (DialogQhConfirmOrderInputPwdBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_qh_confirm_order_input_pwd);
  }
}
