/*
 * Exposes the views of the fragment_mine layout as public final fields and creates this binding
 * through static inflate and bind factories. Each factory fills in the default
 * DataBindingComponent when none is given and passes R.layout.fragment_mine to the data binding
 * library, which returns an instance of this type. The protected constructor receives every plain
 * view and included binding from that instance. It registers the five included bindings (title
 * bar, coupon view, coupon center, pay detail, order state) as contained bindings, so they rebind
 * through this binding.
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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrarex.yike.mine.R;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  //优惠券中心
  @NonNull
  public final MineCouponCenterViewBinding couponCenter;
  //设置
  @NonNull
  public final ImageButton ibtnSetting;
  /**
   * Filled from slot 23 of the implementation's binding array, found by R.id.img_arrow_l_k; the
   * other arrow images come from slots 16, 29 and 19.
   */
  @NonNull
  public final ImageView imgArrowLK;
  @NonNull
  public final ImageView imgArrowP;
  @NonNull
  public final ImageView imgArrowV;
  @NonNull
  public final ImageView imgArrowY;
  //头像
  @NonNull
  public final SimpleDraweeView imgHead;
  @NonNull
  public final LinearLayout llyPoints;
  //我的优惠券
  @NonNull
  public final MineCouponViewBinding myCoupon;
  //订单状态条
  @NonNull
  public final MineOrderStateBinding orderState;
  //支付详情视图
  @NonNull
  public final MinePayDetailBinding payDetail;
  @NonNull
  public final RelativeLayout rlyAddrList;
  @NonNull
  public final RelativeLayout rlyCallCenter;
  @NonNull
  public final RelativeLayout rlyPartner;
  @NonNull
  public final RelativeLayout rlyResource19;
  @NonNull
  public final RelativeLayout rlyResource20;
  @NonNull
  public final RelativeLayout rlyVersion;
  @NonNull
  public final SimpleDraweeView sdvPic;
  //标题栏
  @NonNull
  public final MineTitleBarBinding title;
  @NonNull
  public final TextView tvHeadHint;
  //资料完善度
  @NonNull
  public final TextView tvInfoPolishing;
  @NonNull
  public final TextView tvPoints;
  @NonNull
  public final TextView tvResource19Hint;
  @NonNull
  public final TextView tvResource19Title;
  @NonNull
  public final TextView tvResource20Hint;
  @NonNull
  public final TextView tvResource20Title;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvVersion;

  /**
   * Arguments arrive in this exact order from the implementation's binding array; localFieldCount
   * sizes the library's table of observed fields, five in the implementation, one per included
   * binding.
   */
  protected FragmentMineBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
      , MineCouponCenterViewBinding couponCenter
      , ImageButton ibtnSetting
      , ImageView imgArrowLK
      , ImageView imgArrowP
      , ImageView imgArrowV
      , ImageView imgArrowY
      , SimpleDraweeView imgHead
      , LinearLayout llyPoints
      , MineCouponViewBinding myCoupon
      , MineOrderStateBinding orderState
      , MinePayDetailBinding payDetail
      , RelativeLayout rlyAddrList
      , RelativeLayout rlyCallCenter
      , RelativeLayout rlyPartner
      , RelativeLayout rlyResource19
      , RelativeLayout rlyResource20
      , RelativeLayout rlyVersion
      , SimpleDraweeView sdvPic
      , MineTitleBarBinding title
      , TextView tvHeadHint
      , TextView tvInfoPolishing
      , TextView tvPoints
      , TextView tvResource19Hint
      , TextView tvResource19Title
      , TextView tvResource20Hint
      , TextView tvResource20Title
      , TextView tvTime
      , TextView tvVersion
  ) {
    super(bindingComponent, root, localFieldCount);
    this.couponCenter = couponCenter;
    // Marking an included binding as contained links it to this one, so a rebind it requests is
    // routed through this binding instead of being scheduled alone; myCoupon, orderState,
    // payDetail and title get the same treatment below.
    setContainedBinding(this.couponCenter);
    this.ibtnSetting = ibtnSetting;
    this.imgArrowLK = imgArrowLK;
    this.imgArrowP = imgArrowP;
    this.imgArrowV = imgArrowV;
    this.imgArrowY = imgArrowY;
    this.imgHead = imgHead;
    this.llyPoints = llyPoints;
    this.myCoupon = myCoupon;
    setContainedBinding(this.myCoupon);
    this.orderState = orderState;
    setContainedBinding(this.orderState);
    this.payDetail = payDetail;
    setContainedBinding(this.payDetail);
    this.rlyAddrList = rlyAddrList;
    this.rlyCallCenter = rlyCallCenter;
    this.rlyPartner = rlyPartner;
    this.rlyResource19 = rlyResource19;
    this.rlyResource20 = rlyResource20;
    this.rlyVersion = rlyVersion;
    this.sdvPic = sdvPic;
    this.title = title;
    setContainedBinding(this.title);
    this.tvHeadHint = tvHeadHint;
    this.tvInfoPolishing = tvInfoPolishing;
    this.tvPoints = tvPoints;
    this.tvResource19Hint = tvResource19Hint;
    this.tvResource19Title = tvResource19Title;
    this.tvResource20Hint = tvResource20Hint;
    this.tvResource20Title = tvResource20Title;
    this.tvTime = tvTime;
    this.tvVersion = tvVersion;
  }

  /**
   * Inflates with the default component; with attachToRoot true the inflated tree is added to
   * root.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With a null root no parent layout params are applied to the inflated root view.
    return (FragmentMineBinding)DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Same as the four-argument form with no parent and no attachment, so the caller must place
    // the returned root view itself.
    return (FragmentMineBinding)DataBindingUtil.<FragmentMineBinding>inflate(inflater, R.layout.fragment_mine, null, false, bindingComponent);
  }

  /**
   * Binds to a view already inflated from fragment_mine, using the default component.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentMineBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Delegates to ViewDataBinding's static bind with this layout id; the view is expected to be
    // the root of a fragment_mine inflation.
    return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
  }
}
