/*
 * Declares the typed view handles for one goods row on the confirm-order screen and holds its
 * single bindable variable, the QhGoodsBean shown in that row. Callers get an instance through the
 * static inflate overloads, which build a new tree from R.layout.item_confirm_order, or through
 * bind for a tree already inflated. All of them go through DataBindingUtil, which returns the
 * concrete subclass that is then cast. Data goes in through setQhGoodsBean, which the subclass
 * implements: it stores the bean into mQhGoodsBean and schedules the text and background updates.
 * getQhGoodsBean reads that field back, and returns null before any bean is set.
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
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhGoodsBean;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemConfirmOrderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivGoodsPic;

  @NonNull
  public final SimpleDraweeView sdvGoodsPic;

  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final TextView tvGoodsAmount;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsRemark;

  @NonNull
  public final TextView tvSevenRefund;

  @NonNull
  public final View vLine;

  @Bindable
  protected QhGoodsBean mQhGoodsBean;

  /**
   * Each view is located by the subclass and stored once in a final field, so a binding always
   * refers to the same views.
   */
  protected ItemConfirmOrderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivGoodsPic, SimpleDraweeView sdvGoodsPic, TextView tvGiftInfo,
      TextView tvGoodsAmount, TextView tvGoodsName, TextView tvGoodsPrice, TextView tvGoodsRemark,
      TextView tvSevenRefund, View vLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivGoodsPic = ivGoodsPic;
    this.sdvGoodsPic = sdvGoodsPic;
    this.tvGiftInfo = tvGiftInfo;
    this.tvGoodsAmount = tvGoodsAmount;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsRemark = tvGoodsRemark;
    this.tvSevenRefund = tvSevenRefund;
    this.vLine = vLine;
  }

  /**
   * Implemented by the subclass; a null bean is accepted and still triggers a rebind.
   */
  public abstract void setQhGoodsBean(@Nullable QhGoodsBean qhGoodsBean);

  @Nullable
  public QhGoodsBean getQhGoodsBean() {
    return mQhGoodsBean;
  }

  @NonNull
  public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the row
    // itself.
    return (ItemConfirmOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_confirm_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConfirmOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent, so the row gets no parent layout parameters until the caller adds
    // it somewhere.
    return (ItemConfirmOrderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_confirm_order, null, false, component);
  }

  public static ItemConfirmOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemConfirmOrderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Expects the root of an already inflated item_confirm_order tree for the cast to hold.
    return (ItemConfirmOrderBinding)bind(component, view, R.layout.item_confirm_order);
  }
}
