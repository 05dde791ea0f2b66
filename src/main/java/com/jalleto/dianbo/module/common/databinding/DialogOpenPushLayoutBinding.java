/*
 * Base binding type for the dialog_open_push_layout layout. It exposes the mascot image, the
 * open-push view and the root as final fields, holds the bindable click listener, and offers
 * static factories. Callers inflate or bind through the static methods, then call setListener so
 * that the concrete binding attaches click handling on its next rebind.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;

/**
 * Binding for dialog_open_push_layout: the mascot over the card; open and refuse call the listener.
 */
public abstract class DialogOpenPushLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMascotIcon;

  @NonNull
  public final View layoutOpenPush;

  @NonNull
  public final View rootView;

  @Bindable
  protected ViewOnClickListener mListener;

  protected DialogOpenPushLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMascotIcon, View layoutOpenPush, View rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMascotIcon = ivMascotIcon;
    this.layoutOpenPush = layoutOpenPush;
    this.rootView = rootView;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static DialogOpenPushLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil builds the concrete binding for this layout id using the default component,
    // and the cast relies on that layout resolving to this type.
    return (DialogOpenPushLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_open_push_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOpenPushLayoutBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return (DialogOpenPushLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_open_push_layout);
  }
}
