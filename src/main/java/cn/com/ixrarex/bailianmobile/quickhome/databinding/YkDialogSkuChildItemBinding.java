/*
 * Holds the tvSpecName text view of the yk_dialog_sku_child_item layout and a bindable
 * YkNotesPropsDetailValue. Static inflate and bind methods create the binding through
 * DataBindingUtil and fall back to the default DataBindingComponent when none is passed.
 * setPropsValue is abstract and left to the subclass, and getPropsValue returns the value it
 * stored, or null before one is set.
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
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.goods.YkNotesPropsDetailValue;

public abstract class YkDialogSkuChildItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSpecName;

  /**
   * Written only through the subclass setPropsValue; getPropsValue returns it unchanged.
   */
  @Bindable
  protected YkNotesPropsDetailValue mPropsValue;

  /**
   * tvSpecName is the view already found in the inflated layout and is stored once in a final
   * field.
   */
  protected YkDialogSkuChildItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvSpecName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSpecName = tvSpecName;
  }

  public abstract void setPropsValue(@Nullable YkNotesPropsDetailValue propsValue);

  @Nullable
  public YkNotesPropsDetailValue getPropsValue() {
    return mPropsValue;
  }

  @NonNull
  public static YkDialogSkuChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YkDialogSkuChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The yk_dialog_sku_child_item layout id selects the concrete binding class DataBindingUtil
    // builds.
    return DataBindingUtil.<YkDialogSkuChildItemBinding>inflate(inflater, R.layout.yk_dialog_sku_child_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static YkDialogSkuChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static YkDialogSkuChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // view.
    return (YkDialogSkuChildItemBinding)DataBindingUtil.<YkDialogSkuChildItemBinding>inflate(inflater, R.layout.yk_dialog_sku_child_item, null, false, bindingComponent);
  }

  public static YkDialogSkuChildItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static YkDialogSkuChildItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from yk_dialog_sku_child_item, such as a recycled item view,
    // instead of inflating a new one.
    return (YkDialogSkuChildItemBinding)bind(bindingComponent, view, R.layout.yk_dialog_sku_child_item);
  }
}
