/*
 * Exposes the two text views of the qh_order_discount_layout layout, payName and formatPrice,
 * through final fields. Static inflate and bind methods create the binding through DataBindingUtil
 * with a given DataBindingComponent or the default one. No bindable variables are declared, so
 * callers set the text views directly.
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

public abstract class QhOrderDiscountLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView formatPrice;

  @NonNull
  public final TextView payName;

  protected QhOrderDiscountLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView formatPrice, TextView payName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.formatPrice = formatPrice;
    this.payName = payName;
  }

  @NonNull
  public static QhOrderDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QhOrderDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects which binding class DataBindingUtil builds for the inflated view.
    return DataBindingUtil.<QhOrderDiscountLayoutBinding>inflate(inflater, R.layout.qh_order_discount_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static QhOrderDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QhOrderDiscountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given and attachToRoot is false, so the caller must add the returned root view
    // to a hierarchy itself.
    return (QhOrderDiscountLayoutBinding)DataBindingUtil.<QhOrderDiscountLayoutBinding>inflate(inflater, R.layout.qh_order_discount_layout, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from qh_order_discount_layout instead of inflating a new one.
   */
  public static QhOrderDiscountLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static QhOrderDiscountLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (QhOrderDiscountLayoutBinding)bind(bindingComponent, view, R.layout.qh_order_discount_layout);
  }
}
