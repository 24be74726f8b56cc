/*
 * Holds typed references to the views of the item_favourable_goods layout. It also offers static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * factory passes the same layout resource to DataBindingUtil or ViewDataBinding.bind, and uses
 * DataBindingUtil's default component when none is given. The constructor is protected and the
 * class is abstract, so instances come from those factories through a subclass that supplies the
 * located views.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemFavourableGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityLayout;

  @NonNull
  public final SimpleDraweeView img;

  @NonNull
  public final ImageView imgAdd;

  /**
   * Filled from slot 0 of the mapped views in ItemFavourableGoodsBindingImpl, the one view in that
   * layout found without an id entry.
   */
  @NonNull
  public final LinearLayout layout_4;

  @NonNull
  public final FrameLayout layoutAdd;

  @NonNull
  public final TextView tvBasePrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvStraightDown;

  @NonNull
  public final TextView tvTotal;

  /**
   * The view arguments are stored unchanged; ItemFavourableGoodsBindingImpl passes 0 for
   * _localFieldCount because it observes no fields.
   */
  protected ItemFavourableGoodsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityLayout, SimpleDraweeView img, ImageView imgAdd,
      LinearLayout layout_4, FrameLayout layoutAdd, TextView tvBasePrice, TextView tvName,
      TextView tvStock, TextView tvStraightDown, TextView tvTotal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityLayout = activityLayout;
    this.img = img;
    this.imgAdd = imgAdd;
    this.layout_4 = layout_4;
    this.layoutAdd = layoutAdd;
    this.tvBasePrice = tvBasePrice;
    this.tvName = tvName;
    this.tvStock = tvStock;
    this.tvStraightDown = tvStraightDown;
    this.tvTotal = tvTotal;
  }

  @NonNull
  public static ItemFavourableGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through DataBindingUtil, and null is
    // accepted here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFavourableGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot false, the parent supplies layout parameters but the
    // view is not added to it.
    return (ItemFavourableGoodsBinding)DataBindingUtil.<ItemFavourableGoodsBinding>inflate(inflater, R.layout.item_favourable_goods, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemFavourableGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFavourableGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, so the layout root's XML layout parameters are not applied until
    // the caller adds the view to a container.
    return (ItemFavourableGoodsBinding)DataBindingUtil.<ItemFavourableGoodsBinding>inflate(inflater, R.layout.item_favourable_goods, null, false, bindingComponent);
  }

  public static ItemFavourableGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFavourableGoodsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Wraps a view already inflated from item_favourable_goods instead of inflating a new one.
    return (ItemFavourableGoodsBinding)bind(bindingComponent, view, R.layout.item_favourable_goods);
  }
}
