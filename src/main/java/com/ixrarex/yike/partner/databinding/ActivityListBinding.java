/*
 * Abstract data-binding class for the activity_list layout that exposes the header image, tab
 * strip, swipe-refresh container, view pager and nested title binding as final fields set once at
 * construction. The static inflate overloads build a new view hierarchy from
 * R.layout.activity_list, and the bind overloads wrap a view that is already inflated. Every
 * overload without a component argument passes DataBindingUtil.getDefaultComponent() and delegates
 * to the overload that takes one.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.partner.widget.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView ivHeader;

  @NonNull
  public final PagerSlidingTabStrip pagerSliding;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final PartnerTitleBinding title;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView ivHeader, PagerSlidingTabStrip pagerSliding,
      SwipeRefreshLayout swipeRefresh, PartnerTitleBinding title, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHeader = ivHeader;
    this.pagerSliding = pagerSliding;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    // Registers the included title binding as a child so that rebinds and pending-binding checks
    // on this binding reach it; it has to come after the assignment above because it uses
    // this.title.
    setContainedBinding(this.title);;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil returns a ViewDataBinding for the given layout id, and the cast holds only
    // because that id is activity_list; passing another layout id here would fail with a
    // ClassCastException.
    return (ActivityListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false, so the returned root view has no parent and
    // the caller must add it to a hierarchy.
    return (ActivityListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_list, null, false, component);
  }

  public static ActivityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Builds the binding for an existing view under the activity_list layout id; the cast depends
    // on the view having been inflated from that layout.
    return (ActivityListBinding)bind(component, view, R.layout.activity_list);
  }
}
