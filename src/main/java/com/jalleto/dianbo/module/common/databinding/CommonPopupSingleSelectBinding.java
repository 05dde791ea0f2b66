/*
 * Gives typed access to a layout holding one RecyclerView. Static inflate and bind entry points
 * hand the layout's resource id to DataBindingUtil and cast what it returns to this type, and the
 * concrete subclass fills rvContent from the mapped views. The layout has no variables, so once
 * created the binding only exposes the list view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.R;

/**
 * Binding for common_popup_single_select (the filter popups' list, which BasePopupWindow inflates
 * without binding); the layout declares no variables.
 */
public abstract class CommonPopupSingleSelectBinding extends ViewDataBinding {
  /**
   * The layout's list view; it is final and set once in the constructor, so it stays the same view
   * for the binding's life.
   */
  @NonNull
  public final RecyclerView rvContent;

  /**
   * The concrete subclass calls this with the view it found for rvContent; the local field count
   * goes to ViewDataBinding unchanged.
   */
  protected CommonPopupSingleSelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
  }

  /**
   * Uses the default DataBindingComponent; root supplies layout params, and it becomes the parent
   * only when attachToRoot is true.
   */
  @NonNull
  public static CommonPopupSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil builds the binding for this layout id with the given component; the cast gives
   * callers the typed rvContent field.
   */
  @NonNull
  public static CommonPopupSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (CommonPopupSingleSelectBinding) DataBindingUtil.inflate(inflater, R.layout.common_popup_single_select, root, attachToRoot, component);
  }

  @NonNull
  public static CommonPopupSingleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null root and no attaching, the layout's own root layout params are not applied, and
   * the caller adds the returned root view where it needs it.
   */
  @NonNull
  public static CommonPopupSingleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (CommonPopupSingleSelectBinding) DataBindingUtil.inflate(inflater, R.layout.common_popup_single_select, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static CommonPopupSingleSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonPopupSingleSelectBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (CommonPopupSingleSelectBinding)bind(component, view, R.layout.common_popup_single_select);
  }
}
