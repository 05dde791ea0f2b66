/*
 * Exposes the twelve views of the user_activity_auth_schedule layout as final fields and holds two
 * bindable variables, a view model and a click listener, whose setters a concrete subclass
 * supplies. The static inflate and bind factories create an instance either from the layout
 * resource or from a view that is already inflated, casting the result to this type. Callers get
 * the binding from a factory and then set the variables so that the subclass can wire up the
 * views.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserAuthScheduleViewModel;

public abstract class UserActivityAuthScheduleBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnCommit;

  @NonNull
  public final RoundButton btnRefresh;

  @NonNull
  public final CommonTitleBar ctbTitle;

  @NonNull
  public final ImageView ivSchedule;

  @NonNull
  public final ImageView ivScheduleLine;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvFailReason;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSchedule;

  @NonNull
  public final TextView tvScheduleCenter;

  @NonNull
  public final TextView tvScheduleRight;

  @NonNull
  public final TextView tvSechduleLeft;

  /**
   * Backing fields for the getters. Only the subclass setters write them, so each getter returns
   * the value last set, or null before any set.
   */
  @Bindable
  protected UserAuthScheduleViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Stores the view references the subclass supplies, in exactly this parameter order.
   * _localFieldCount goes to the base class as the number of observable fields to track.
   */
  protected UserActivityAuthScheduleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnCommit, RoundButton btnRefresh,
      CommonTitleBar ctbTitle, ImageView ivSchedule, ImageView ivScheduleLine,
      LinearLayout llNumber, TextView tvFailReason, TextView tvNumber, TextView tvSchedule,
      TextView tvScheduleCenter, TextView tvScheduleRight, TextView tvSechduleLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.btnRefresh = btnRefresh;
    this.ctbTitle = ctbTitle;
    this.ivSchedule = ivSchedule;
    this.ivScheduleLine = ivScheduleLine;
    this.llNumber = llNumber;
    this.tvFailReason = tvFailReason;
    this.tvNumber = tvNumber;
    this.tvSchedule = tvSchedule;
    this.tvScheduleCenter = tvScheduleCenter;
    this.tvScheduleRight = tvScheduleRight;
    this.tvSechduleLeft = tvSechduleLeft;
  }

  /**
   * Abstract so the subclass decides whether a new view model touches any view. The getter below
   * just returns the stored field.
   */
  public abstract void setViewModel(@Nullable UserAuthScheduleViewModel viewModel);

  @Nullable
  public UserAuthScheduleViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static UserActivityAuthScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component DataBindingUtil currently holds as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAuthScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds only because user_activity_auth_schedule is a data binding layout tied to
    // this class. attachToRoot decides whether the inflated tree joins root.
    return (UserActivityAuthScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_auth_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityAuthScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAuthScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root element's layout params are not resolved against a container, and
    // the view is returned detached.
    return (UserActivityAuthScheduleBinding)DataBindingUtil.inflate(inflater, R.layout.user_activity_auth_schedule, null, false, component);
  }

  public static UserActivityAuthScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityAuthScheduleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // For a view already inflated from this layout. The base-class bind finds or creates the
    // binding for that layout id.
    return (UserActivityAuthScheduleBinding)bind(component, view, R.layout.user_activity_auth_schedule);
  }
}
