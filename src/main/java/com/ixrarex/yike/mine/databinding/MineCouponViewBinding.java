/*
 * Exposes the mine_coupon_view layout's root LinearLayout and its number text view as public
 * fields, and provides static inflate and bind factories for R.layout.mine_coupon_view that fall
 * back to the default DataBindingComponent when the caller passes none; fragment_mine's binding
 * holds one of these as myCoupon.
 */
package com.ixrarex.yike.mine.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrarex.yike.mine.R;

public abstract class MineCouponViewBinding extends ViewDataBinding {
  /**
   * Root view of the layout, taken from slot 0 in the implementation.
   */
  @NonNull
  public final LinearLayout content;
  /**
   * Found by R.id.tv_num and taken from slot 1.
   */
  @NonNull
  public final TextView tvNum;

  /**
   * Both views are stored as passed; no contained bindings are registered.
   */
  protected MineCouponViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout content, TextView tvNum) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
    this.tvNum = tvNum;
  }

  @NonNull
  public static MineCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // A null root means no parent layout params; attachToRoot true adds the result to root.
    return (MineCouponViewBinding)DataBindingUtil.<MineCouponViewBinding>inflate(inflater, R.layout.mine_coupon_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates detached with no parent; the caller adds the root view to a hierarchy.
    return (MineCouponViewBinding)DataBindingUtil.<MineCouponViewBinding>inflate(inflater, R.layout.mine_coupon_view, null, false, bindingComponent);
  }

  public static MineCouponViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineCouponViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view, expected to be the root of a mine_coupon_view inflation.
    return (MineCouponViewBinding)bind(bindingComponent, view, R.layout.mine_coupon_view);
  }
}
