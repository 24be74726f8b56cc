/*
 * Exposes the mine_coupon_center_view layout's root LinearLayout and its number text view as
 * public fields, with static inflate and bind factories that fill in the default
 * DataBindingComponent when none is passed and let the data binding library build the instance for
 * R.layout.mine_coupon_center_view.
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

public abstract class MineCouponCenterViewBinding extends ViewDataBinding {
  /**
   * The layout's root view, taken from slot 0 of the implementation's binding array.
   */
  @NonNull
  public final LinearLayout content;
  /**
   * Found by R.id.tv_num and taken from slot 1.
   */
  @NonNull
  public final TextView tvNum;

  /**
   * Unlike the fragment binding, it registers no contained bindings; both views are stored as
   * given.
   */
  protected MineCouponCenterViewBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout content, TextView tvNum) {
    super(bindingComponent, root, localFieldCount);
    this.content = content;
    this.tvNum = tvNum;
  }

  @NonNull
  public static MineCouponCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineCouponCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a null root no parent layout params apply; attachToRoot true adds the inflated view to
    // root.
    return (MineCouponCenterViewBinding)DataBindingUtil.<MineCouponCenterViewBinding>inflate(inflater, R.layout.mine_coupon_center_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static MineCouponCenterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MineCouponCenterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attachment, so the caller must place the returned root view.
    return (MineCouponCenterViewBinding)DataBindingUtil.<MineCouponCenterViewBinding>inflate(inflater, R.layout.mine_coupon_center_view, null, false, bindingComponent);
  }

  public static MineCouponCenterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static MineCouponCenterViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view, expected to be the root of a mine_coupon_center_view inflation.
    return (MineCouponCenterViewBinding)bind(bindingComponent, view, R.layout.mine_coupon_center_view);
  }
}
