/*
 * Abstract binding type for the common_loading layout. Each static inflate and bind overload goes
 * through DataBindingUtil, which creates the concrete binding. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalleto.dianbo.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.R;

/**
 * Binding for common_loading (the loading view); the common module's mapper names it and no screen inflates it
 * yet, so the layout declares no variables and no views with ids.
 */
public abstract class CommonLoadingBinding extends ViewDataBinding {
  /**
   * The implementation passes 0 observable fields.
   */
  protected CommonLoadingBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the loading view is added to root as soon as it is inflated.
    return (CommonLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.common_loading, root, attachToRoot, component);
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The root view is inflated with no parent, so its layout_ attributes are not applied until it
    // is added somewhere.
    return (CommonLoadingBinding) DataBindingUtil.inflate(inflater, R.layout.common_loading, null, false, component);
  }

  public static CommonLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonLoadingBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Works only on the root view of an inflated common_loading.
    return (CommonLoadingBinding)bind(component, view, R.layout.common_loading);
  }
}
