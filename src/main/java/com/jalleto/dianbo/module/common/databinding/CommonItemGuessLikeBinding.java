/*
 * Abstract binding type for the common_item_guess_like layout. Its static inflate and bind
 * overloads all go through DataBindingUtil, which creates the concrete binding. Overloads that
 * take no component pass DataBindingUtil.getDefaultComponent().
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
 * Binding for common_item_guess_like (an item of the guess-you-like list); the common module's mapper names it and no screen inflates it
 * yet, so the layout declares no variables and no views with ids.
 */
public abstract class CommonItemGuessLikeBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the implementation
   * passes 0.
   */
  protected CommonItemGuessLikeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true, the inflated view is added to root; the binding still wraps the
    // inflated layout.
    return (CommonItemGuessLikeBinding) DataBindingUtil.inflate(inflater, R.layout.common_item_guess_like, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemGuessLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root view's layout_ attributes are not resolved against any container.
    return (CommonItemGuessLikeBinding) DataBindingUtil.inflate(inflater, R.layout.common_item_guess_like, null, false, component);
  }

  public static CommonItemGuessLikeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonItemGuessLikeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view has to be the root of an inflated common_item_guess_like; any other view is
    // rejected by the data binding lookup.
    return (CommonItemGuessLikeBinding)bind(component, view, R.layout.common_item_guess_like);
  }
}
