/*
 * Abstract data binding for the splash layout. It has no view fields, only a bindable
 * WelcomeViewModel whose setter the subclass implements. inflate and bind create or wrap an
 * activity_welcome view tree with the default binding component.
 */
package com.calterel.xiaoyu.shopppingguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.viewmodel.WelcomeViewModel;

/**
 * Binding for activity_welcome: the splash screen; its view model holds the start-up flow.
 */
public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  /**
   * Set only through setViewModel; nothing in the binding reads it.
   */
  @Bindable
  protected WelcomeViewModel mViewModel;

  /**
   * There are no views to store, so only the base-class arguments are passed on.
   */
  protected ActivityWelcomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ActivityWelcomeBinding)DataBindingUtil.inflate(inflater, R.layout.activity_welcome, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWelcomeBinding bind(@NonNull View view) {
    // The view passed in must be the root of an activity_welcome layout.
    return (ActivityWelcomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_welcome);
  }
}
