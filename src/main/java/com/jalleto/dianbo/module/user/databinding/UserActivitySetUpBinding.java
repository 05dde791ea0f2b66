/*
 * Typed handle for the settings-screen layout. It exposes four views, fixed at construction, plus
 * a bindable click listener and a UserSetUpViewModel, whose setters a concrete subclass must
 * implement. Every inflate and bind overload uses the same layout resource and casts the result to
 * this type. The overloads that take no component pass DataBindingUtil's default component.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.jalleto.dianbo.module.user.viewmodel.UserSetUpViewModel;

public abstract class UserActivitySetUpBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAboutUs;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final CommonTitleBar userCommontitlebar;

  @NonNull
  public final RoundButton userLogoutTv;

  /**
   * Returned by getListener. Set only through the abstract setListener.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected UserSetUpViewModel mViewModel;

  /**
   * The subclass supplies the located views. _localFieldCount goes straight to ViewDataBinding.
   */
  protected UserActivitySetUpBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvAboutUs, TextView tvVersion,
      CommonTitleBar userCommontitlebar, RoundButton userLogoutTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAboutUs = tvAboutUs;
    this.tvVersion = tvVersion;
    this.userCommontitlebar = userCommontitlebar;
    this.userLogoutTv = userLogoutTv;
  }

  /**
   * How the listener reaches the views is decided by the implementing subclass.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable UserSetUpViewModel viewModel);

  @Nullable
  public UserSetUpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // When attachToParent is true the root joins parent; otherwise parent, if any, only supplies
    // layout params.
    return (UserActivitySetUpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_set_up, parent, attachToParent, component);
  }

  @NonNull
  public static UserActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (UserActivitySetUpBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_set_up, null, false, component);
  }

  public static UserActivitySetUpBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivitySetUpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (UserActivitySetUpBinding)bind(component, view, R.layout.user_activity_set_up);
  }
}
