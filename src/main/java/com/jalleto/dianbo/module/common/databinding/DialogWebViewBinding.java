/*
 * Base binding type for dialog_web_view. It exposes the WebViewContainer as a final field, holds
 * two bindable variables (a click listener and a BaseViewModel), and provides inflate and bind
 * factories. Every inflate overload ends in DataBindingUtil.inflate with this layout id, using the
 * default component unless one is passed. Every bind overload ends in the protected bind with that
 * id. The setters are left to the concrete binding.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.webview.WebViewContainer;

/**
 * Binding for dialog_web_view (WebViewDialog): the web page container.
 */
public abstract class DialogWebViewBinding extends ViewDataBinding {
  @NonNull
  public final WebViewContainer htmlDialog;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected BaseViewModel mViewModel;

  protected DialogWebViewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      WebViewContainer htmlDialog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.htmlDialog = htmlDialog;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable BaseViewModel viewModel);

  @Nullable
  public BaseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogWebViewBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no parent's layout params are applied to
    // the root.
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogWebViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout; the cast relies on that view's layout
    // resolving to this type.
    return (DialogWebViewBinding)bind(component, view, R.layout.dialog_web_view);
  }
}
