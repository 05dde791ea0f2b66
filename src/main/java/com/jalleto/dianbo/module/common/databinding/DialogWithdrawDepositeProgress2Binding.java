/*
 * Base binding type for dialog_withdraw_deposite_progress2, with no view fields and no variables,
 * only a constructor and static factories. Two inflate overloads take a parent and an attach flag,
 * two inflate without a parent, and two bind an existing view. In each pair the shorter overload
 * passes the default DataBindingComponent to the longer one. Each path ends in DataBindingUtil or
 * the protected bind with this layout id and casts the result to this type.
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
 * Binding for dialog_withdraw_deposite_progress2 (the withdraw-progress dialog); the common module's mapper names it and no screen inflates it
 * yet, so the layout declares no variables and no views with ids.
 */
public abstract class DialogWithdrawDepositeProgress2Binding extends ViewDataBinding {
  protected DialogWithdrawDepositeProgress2Binding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogWithdrawDepositeProgress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawDepositeProgress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogWithdrawDepositeProgress2Binding) DataBindingUtil.inflate(inflater, R.layout.dialog_withdraw_deposite_progress2, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWithdrawDepositeProgress2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWithdrawDepositeProgress2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the view is returned detached and no parent's layout
    // params are applied.
    return (DialogWithdrawDepositeProgress2Binding) DataBindingUtil.inflate(inflater, R.layout.dialog_withdraw_deposite_progress2, null, false, component);
  }

  public static DialogWithdrawDepositeProgress2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWithdrawDepositeProgress2Binding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view's layout resolving to this binding type.
    return (DialogWithdrawDepositeProgress2Binding)bind(component, view, R.layout.dialog_withdraw_deposite_progress2);
  }
}
