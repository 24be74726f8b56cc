/*
 * Holds direct references to the seven views of the partner_task layout and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate and bind overload without a DataBindingComponent forwards to its counterpart with
 * DataBindingUtil's default component. Every path therefore ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind with R.layout.partner_task. The view fields are final and are set once, by
 * the constructor that subclasses call with the views they find under the root.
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
import android.widget.TextView;

import com.ixrarex.yike.partner.R;

public abstract class PartnerTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentTask;

  @NonNull
  public final TextView taskContent;

  @NonNull
  public final TextView taskNum;

  @NonNull
  public final TextView taskTime;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskTotal;

  @NonNull
  public final ImageView toPromote;

  /**
   * Passes the component, root and local field count to ViewDataBinding, then stores the views in
   * the order given. Six of the parameters are TextViews, so callers must keep this exact order:
   * swapping two of them would compile and wire the wrong view to a field.
   */
  protected PartnerTaskBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView currentTask, TextView taskContent, TextView taskNum, TextView taskTime,
      TextView taskTitle, TextView taskTotal, ImageView toPromote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentTask = currentTask;
    this.taskContent = taskContent;
    this.taskNum = taskNum;
    this.taskTime = taskTime;
    this.taskTitle = taskTitle;
    this.taskTotal = taskTotal;
    this.toPromote = toPromote;
  }

  @NonNull
  public static PartnerTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartnerTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout parameters, and the inflated view is added to it only when attachToRoot
    // is true.
    return (PartnerTaskBinding)DataBindingUtil.<PartnerTaskBinding>inflate(inflater, R.layout.partner_task, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static PartnerTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PartnerTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return (PartnerTaskBinding)DataBindingUtil.<PartnerTaskBinding>inflate(inflater, R.layout.partner_task, null, false, bindingComponent);
  }

  public static PartnerTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PartnerTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from partner_task.
    return (PartnerTaskBinding)bind(bindingComponent, view, R.layout.partner_task);
  }
}
