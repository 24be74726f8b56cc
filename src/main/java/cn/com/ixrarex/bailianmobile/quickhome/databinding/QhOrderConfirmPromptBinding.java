/*
 * Holds typed references to the views of the qh_order_confirm_prompt layout and the
 * QhConfirmOrderVM it is bound to, and offers static inflate and bind methods that create the
 * binding through DataBindingUtil. Overloads without a DataBindingComponent pass
 * DataBindingUtil.getDefaultComponent(). The inflate forms without a parent use a null root and
 * attachToRoot false, so the caller must add the returned root view to a hierarchy itself.
 * Subclasses implement setConfirmOrderVM, which fills mConfirmOrderVM, and getConfirmOrderVM reads
 * that value back.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.viewmodel.QhConfirmOrderVM;

public abstract class QhOrderConfirmPromptBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyContent;

  @NonNull
  public final RadioButton rbPromptOne;

  @NonNull
  public final RadioButton rbPromptTwo;

  @NonNull
  public final RadioGroup rgPrompts;

  @NonNull
  public final TextView tvPromptHint;

  @NonNull
  public final View vLine01;

  @NonNull
  public final RelativeLayout vTransparent;

  /**
   * Written only through the subclass setter and returned by getConfirmOrderVM; it is null until a
   * view model is set.
   */
  @Bindable
  protected QhConfirmOrderVM mConfirmOrderVM;

  /**
   * _localFieldCount is the number of observable slots the subclass may register listeners in. The
   * view arguments are views already found in the inflated layout, stored once in the final
   * fields.
   */
  protected QhOrderConfirmPromptBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llyContent, RadioButton rbPromptOne,
      RadioButton rbPromptTwo, RadioGroup rgPrompts, TextView tvPromptHint, View vLine01,
      RelativeLayout vTransparent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyContent = llyContent;
    this.rbPromptOne = rbPromptOne;
    this.rbPromptTwo = rbPromptTwo;
    this.rgPrompts = rgPrompts;
    this.tvPromptHint = tvPromptHint;
    this.vLine01 = vLine01;
    this.vTransparent = vTransparent;
  }

  public abstract void setConfirmOrderVM(@Nullable QhConfirmOrderVM confirmOrderVM);

  @Nullable
  public QhConfirmOrderVM getConfirmOrderVM() {
    return mConfirmOrderVM;
  }

  @NonNull
  public static QhOrderConfirmPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QhOrderConfirmPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id tells DataBindingUtil which binding class to build, so the result is an
    // instance of the concrete subclass for qh_order_confirm_prompt.
    return DataBindingUtil.<QhOrderConfirmPromptBinding>inflate(inflater, R.layout.qh_order_confirm_prompt, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static QhOrderConfirmPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QhOrderConfirmPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the attach form but with no parent, so layout params from a parent are not applied
    // at inflation.
    return (QhOrderConfirmPromptBinding)DataBindingUtil.<QhOrderConfirmPromptBinding>inflate(inflater, R.layout.qh_order_confirm_prompt, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from qh_order_confirm_prompt instead of inflating a new
   * one.
   */
  public static QhOrderConfirmPromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static QhOrderConfirmPromptBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing the layout id lets the binding machinery check the view against this layout before
    // it builds the binding.
    return (QhOrderConfirmPromptBinding)bind(bindingComponent, view, R.layout.qh_order_confirm_prompt);
  }
}
