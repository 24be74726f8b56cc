/*
 * Declares the typed view handles for the self-delivery tip dialog layout and gives the static
 * ways to get them: inflate the layout fresh, with or without a parent, or wrap a view tree that
 * already exists. Every overload goes through DataBindingUtil, which returns the concrete subclass
 * registered for R.layout.dialog_qh_confirm_order_self_delivery_tip, and the cast relies on that
 * layout mapping to this type. The four view fields are final and are filled once by the subclass
 * constructor. The class declares no bindable variable, so there is no getter or setter for data.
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
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public abstract class DialogQhConfirmOrderSelfDeliveryTipBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  /**
   * The views arrive already located by the subclass, and _localFieldCount is passed straight
   * through to ViewDataBinding.
   */
  protected DialogQhConfirmOrderSelfDeliveryTipBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, TextView tvConfirm, TextView tvContent, TextView tvTitle,
      View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @NonNull
  public static DialogQhConfirmOrderSelfDeliveryTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so any adapters installed with
    // setDefaultComponent apply here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQhConfirmOrderSelfDeliveryTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return (DialogQhConfirmOrderSelfDeliveryTipBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_qh_confirm_order_self_delivery_tip, root, attachToRoot, component);
  }

  @NonNull
  public static DialogQhConfirmOrderSelfDeliveryTipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQhConfirmOrderSelfDeliveryTipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // A null parent with false means the view is inflated detached, so the caller must add it to a
    // container.
    return (DialogQhConfirmOrderSelfDeliveryTipBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_qh_confirm_order_self_delivery_tip, null, false, component);
  }

  public static DialogQhConfirmOrderSelfDeliveryTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogQhConfirmOrderSelfDeliveryTipBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view is expected to be the root of an inflated copy of this layout, and the returned
    // binding is cast to this type.
    return (DialogQhConfirmOrderSelfDeliveryTipBinding)bind(component, view, R.layout.dialog_qh_confirm_order_self_delivery_tip);
  }
}
