/*
 * Abstract binding for common_item_tab_filter. It exposes tabNameTv, the one view in the layout
 * with an id, which the implementation takes from slot 1 of mapBindings. Its static inflate and
 * bind overloads go through DataBindingUtil, using the default component when none is given.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.R;

/**
 * Binding for common_item_tab_filter: one filter tab's title; no variables.
 */
public abstract class CommonItemTabFilterBinding extends ViewDataBinding {
  /**
   * Non-null for the binding's lifetime. The layout binds nothing to it, so callers set the tab
   * text themselves.
   */
  @NonNull
  public final TextView tabNameTv;

  protected CommonItemTabFilterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tabNameTv) {
    // Stores the view the implementation passes from its binding array.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabNameTv = tabNameTv;
  }

  @NonNull
  public static CommonItemTabFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemTabFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The generic type argument returns the binding type directly, so no cast is needed.
    return DataBindingUtil.<CommonItemTabFilterBinding>inflate(inflater, R.layout.common_item_tab_filter, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemTabFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemTabFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
    // Passes no parent and no attach, so the caller adds the root view to a container itself.
    return DataBindingUtil.<CommonItemTabFilterBinding>inflate(inflater, R.layout.common_item_tab_filter, null, false, component);
  }

  public static CommonItemTabFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonItemTabFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Throws if the view is not the root of an inflated common_item_tab_filter.
    return (CommonItemTabFilterBinding) bind(component, view, R.layout.common_item_tab_filter);
  }
}
