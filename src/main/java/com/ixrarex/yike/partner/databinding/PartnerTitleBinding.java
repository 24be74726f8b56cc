/*
 * Exposes the five views of the partner_title layout, including the RelativeLayout titleLayout.
 * Its static factories either inflate that layout or bind to a view already inflated from it.
 * Overloads without a DataBindingComponent pass DataBindingUtil's default component, so every path
 * ends in DataBindingUtil.inflate or ViewDataBinding.bind with R.layout.partner_title. The fields
 * are final and set once by the constructor that subclasses call.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrarex.yike.partner.R;

public abstract class PartnerTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView invitation;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views in the listed order. invitation and tvTitle are both TextViews, and ivBack
   * and more are both ImageViews, so swapping arguments would compile yet wire the wrong view.
   */
  protected PartnerTitleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView invitation, ImageView ivBack, ImageView more,
      RelativeLayout titleLayout, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.invitation = invitation;
    this.ivBack = ivBack;
    this.more = more;
    this.titleLayout = titleLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PartnerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartnerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters, and the inflated view is added to it only when attachToRoot
    // is true.
    return (PartnerTitleBinding)DataBindingUtil.<PartnerTitleBinding>inflate(inflater, R.layout.partner_title, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PartnerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartnerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, layout parameters from the layout's root element are not applied, and the
    // caller must attach the returned view itself.
    return (PartnerTitleBinding)DataBindingUtil.<PartnerTitleBinding>inflate(inflater, R.layout.partner_title, null, false, bindingComponent);
  }

  public static PartnerTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PartnerTitleBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only for a view inflated from partner_title.
    return (PartnerTitleBinding)bind(bindingComponent, view, R.layout.partner_title);
  }
}
