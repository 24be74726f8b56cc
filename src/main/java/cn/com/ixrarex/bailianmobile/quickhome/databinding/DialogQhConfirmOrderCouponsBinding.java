/*
 * Base type for the confirm-order coupon dialog binding. It holds the close icon, the list, the
 * confirm text and one bindable flag. The generated subclass implements the flag's setter and
 * switches the visibility of the list and its hint from it. Instances come from inflate or bind,
 * which use this layout id and the default component.
 */
package cn.com.ixrarex.bailianmobile.quickhome.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;

/**
 * Binding for the dialog_qh_confirm_order_coupons layout: the coupon list of the confirm-order
 * screen, or a hint when no coupon can be used.
 */
public abstract class DialogQhConfirmOrderCouponsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView tvCouponConfirm;

  /**
   * Defaults to false until setHasAvailableCoupon is called, so the hint shows and the list is
   * hidden on first bind.
   */
  @Bindable
  protected boolean mHasAvailableCoupon;

  protected DialogQhConfirmOrderCouponsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivClose, RecyclerView recyclerview, TextView tvCouponConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerview = recyclerview;
    this.tvCouponConfirm = tvCouponConfirm;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setHasAvailableCoupon(boolean hasAvailableCoupon);

  /**
   * Returns the last stored value, even if it has not yet been applied to the views.
   */
  public boolean getHasAvailableCoupon() {
    return mHasAvailableCoupon;
  }

  @NonNull
  public static DialogQhConfirmOrderCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component explicitly; apart from that it inflates like the other
    // bindings.
    return DataBindingUtil.<DialogQhConfirmOrderCouponsBinding>inflate(inflater, R.layout.dialog_qh_confirm_order_coupons, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogQhConfirmOrderCouponsBinding bind(@NonNull View view) {
    return (DialogQhConfirmOrderCouponsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_qh_confirm_order_coupons);
  }
}
