/*
 * Exposes the tab views of the navigation_tabbar layout, one bindable value holding the selected
 * tab index, and static factories. The factories either inflate the layout or attach to a view
 * that is already inflated. Reading the selection goes straight to the protected field. Writing it
 * is left to the subclass, which must also schedule the rebind that restyles the tabs. Every
 * factory passes R.layout.navigation_tabbar and falls back to DataBindingUtil's default component.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

public abstract class NavigationTabbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final LinearLayout llyHome;

  @NonNull
  public final LinearLayout llyMine;

  @NonNull
  public final LinearLayout llyShoppingcart;

  @NonNull
  public final LinearLayout llySupermarket;

  @NonNull
  public final TextView tvCartNum;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvQrcode;

  @NonNull
  public final TextView tvShoppingcart;

  @NonNull
  public final TextView tvSupermarket;

  @Bindable
  protected Integer mSelectItem;

  /**
   * The eleven view arguments are stored unchanged; NavigationTabbarBindingImpl passes 0 for
   * _localFieldCount.
   */
  protected NavigationTabbarBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCart, LinearLayout llyHome, LinearLayout llyMine,
      LinearLayout llyShoppingcart, LinearLayout llySupermarket, TextView tvCartNum, TextView tvHome,
      TextView tvMine, TextView tvQrcode, TextView tvShoppingcart, TextView tvSupermarket) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCart = ivCart;
    this.llyHome = llyHome;
    this.llyMine = llyMine;
    this.llyShoppingcart = llyShoppingcart;
    this.llySupermarket = llySupermarket;
    this.tvCartNum = tvCartNum;
    this.tvHome = tvHome;
    this.tvMine = tvMine;
    this.tvQrcode = tvQrcode;
    this.tvShoppingcart = tvShoppingcart;
    this.tvSupermarket = tvSupermarket;
  }

  /**
   * Implementations store the value, set a dirty bit and request a rebind;
   * NavigationTabbarBindingImpl then highlights the matching tab.
   */
  public abstract void setSelectItem(@Nullable Integer selectItem);

  @Nullable
  public Integer getSelectItem() {
    // Returns the last value set, or null before any call; no default is substituted here.
    return mSelectItem;
  }

  @NonNull
  public static NavigationTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // A non-null root with attachToRoot false lets the parent's layout parameters apply without
    // adding the view to it.
    return (NavigationTabbarBinding)DataBindingUtil.<NavigationTabbarBinding>inflate(inflater, R.layout.navigation_tabbar, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NavigationTabbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationTabbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Without a parent, the layout root's XML layout parameters are not applied.
    return (NavigationTabbarBinding)DataBindingUtil.<NavigationTabbarBinding>inflate(inflater, R.layout.navigation_tabbar, null, false, bindingComponent);
  }

  public static NavigationTabbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NavigationTabbarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps an existing view inflated from navigation_tabbar instead of inflating a new one.
    return (NavigationTabbarBinding)bind(bindingComponent, view, R.layout.navigation_tabbar);
  }
}
