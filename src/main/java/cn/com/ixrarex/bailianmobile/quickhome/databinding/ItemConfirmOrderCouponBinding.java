/*
 * Declares the typed view handles for one coupon row on the confirm-order screen and holds its
 * bindable QhCouponContentData. The static inflate overloads build a new tree from
 * R.layout.item_confirm_order_coupon, optionally attached to a parent, and bind wraps a tree that
 * is already inflated. Each routes through DataBindingUtil and casts the concrete subclass it
 * returns. The subclass implements setQhCouponContentData: it stores into mQhCouponContentData and
 * schedules writes of the face value, the details, the time and the selected state.
 * getQhCouponContentData returns whatever was last stored, and null before any set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.com.ixrarex.bailianmobile.quickhome.bean.confirmorder.QhCouponContentData;

public abstract class ItemConfirmOrderCouponBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llyCouponFaceValue;

  /**
   * After each rebind pass, its checked state reflects the coupon data's selected flag.
   */
  @NonNull
  public final RadioButton rbCoupon;

  /**
   * The subclass passes the row's root view, slot 0, into this field.
   */
  @NonNull
  public final RelativeLayout rlCouponItem;

  @NonNull
  public final TextView tvCouponDetails;

  @NonNull
  public final TextView tvCouponFaceValue;

  @NonNull
  public final TextView tvCouponState;

  @NonNull
  public final TextView tvCouponTime;

  @NonNull
  public final TextView tvYuan;

  @Bindable
  protected QhCouponContentData mQhCouponContentData;

  /**
   * Each view is located by the subclass and stored once in a final field.
   */
  protected ItemConfirmOrderCouponBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llyCouponFaceValue, RadioButton rbCoupon,
      RelativeLayout rlCouponItem, TextView tvCouponDetails, TextView tvCouponFaceValue,
      TextView tvCouponState, TextView tvCouponTime, TextView tvYuan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llyCouponFaceValue = llyCouponFaceValue;
    this.rbCoupon = rbCoupon;
    this.rlCouponItem = rlCouponItem;
    this.tvCouponDetails = tvCouponDetails;
    this.tvCouponFaceValue = tvCouponFaceValue;
    this.tvCouponState = tvCouponState;
    this.tvCouponTime = tvCouponTime;
    this.tvYuan = tvYuan;
  }

  /**
   * Accepts null; the implementation still schedules a rebind.
   */
  public abstract void setQhCouponContentData(@Nullable QhCouponContentData qhCouponContentData);

  @Nullable
  public QhCouponContentData getQhCouponContentData() {
    return mQhCouponContentData;
  }

  @NonNull
  public static ItemConfirmOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConfirmOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root only supplies layout parameters.
    return (ItemConfirmOrderCouponBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_confirm_order_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemConfirmOrderCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemConfirmOrderCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflated with no parent and not attached, so the caller must add the view to a container.
    return (ItemConfirmOrderCouponBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_confirm_order_coupon, null, false, component);
  }

  public static ItemConfirmOrderCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemConfirmOrderCouponBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated item_confirm_order_coupon tree for the cast to
    // hold.
    return (ItemConfirmOrderCouponBinding)bind(component, view, R.layout.item_confirm_order_coupon);
  }
}
