/*
 * Holds references to the qh_title_bar layout's return and search icons, the search container, the
 * location address text and the order text, plus a bindable address string. Static inflate and
 * bind methods create the binding through DataBindingUtil and use the default DataBindingComponent
 * when none is passed. setAddress is left to the subclass, and getAddress returns whatever string
 * it last stored, or null before any.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public abstract class QhTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final FrameLayout searchImg;

  @NonNull
  public final TextView tvLocationAddress;

  @NonNull
  public final TextView tvOrder;

  /**
   * Written only through the subclass setAddress and returned by getAddress.
   */
  @Bindable
  protected String mAddress;

  /**
   * The five view arguments are views already found in the inflated qh_title_bar layout and are
   * stored once in final fields.
   */
  protected QhTitleBarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivReturn, ImageView ivSearch, FrameLayout searchImg,
      TextView tvLocationAddress, TextView tvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivReturn = ivReturn;
    this.ivSearch = ivSearch;
    this.searchImg = searchImg;
    this.tvLocationAddress = tvLocationAddress;
    this.tvOrder = tvOrder;
  }

  /**
   * Accepts null; the implementation must also schedule a rebind so tvLocationAddress follows the
   * new value.
   */
  public abstract void setAddress(@Nullable String address);

  @Nullable
  public String getAddress() {
    return mAddress;
  }

  @NonNull
  public static QhTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QhTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The qh_title_bar layout id selects the concrete binding class DataBindingUtil builds.
    return DataBindingUtil.<QhTitleBarBinding>inflate(inflater, R.layout.qh_title_bar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static QhTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QhTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return (QhTitleBarBinding)DataBindingUtil.<QhTitleBarBinding>inflate(inflater, R.layout.qh_title_bar, null, false, bindingComponent);
  }

  public static QhTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static QhTitleBarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from qh_title_bar instead of inflating a new one.
    return (QhTitleBarBinding)bind(bindingComponent, view, R.layout.qh_title_bar);
  }
}
