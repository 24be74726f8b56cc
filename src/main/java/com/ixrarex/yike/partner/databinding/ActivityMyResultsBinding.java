/*
 * Abstract data-binding class for the activity_my_results layout that holds the list, status-bar
 * spacer, swipe-refresh container and nested title binding as final fields filled once in the
 * constructor. The inflate overloads create the hierarchy from R.layout.activity_my_results, and
 * the bind overloads attach to a view that is already inflated. Any overload lacking a
 * DataBindingComponent fills in the default component and forwards to the matching overload that
 * accepts one.
 */
package com.ixrarex.yike.partner.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrarex.yike.partner.R;
import com.ixrarex.yike.widget.StatusBarHeightView;

public abstract class ActivityMyResultsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final StatusBarHeightView sBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final PartnerTitleBinding title;

  protected ActivityMyResultsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, StatusBarHeightView sBar,
      SwipeRefreshLayout swipeRefresh, PartnerTitleBinding title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.sBar = sBar;
    this.swipeRefresh = swipeRefresh;
    this.title = title;
    // Makes title a child binding so that executing or checking this binding also covers the
    // title; this must follow the field assignment it reads.
    setContainedBinding(this.title);;
  }

  @NonNull
  public static ActivityMyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The returned ViewDataBinding can be cast only because the layout id is activity_my_results;
    // using a different id would make the cast throw a ClassCastException.
    return (ActivityMyResultsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_my_results, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMyResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the new root comes back detached, and the caller
    // is responsible for placing it in a view hierarchy.
    return (ActivityMyResultsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_my_results, null, false, component);
  }

  public static ActivityMyResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMyResultsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Creates the binding for a view that must have been inflated from activity_my_results, which
    // is what makes the cast valid.
    return (ActivityMyResultsBinding)bind(component, view, R.layout.activity_my_results);
  }
}
