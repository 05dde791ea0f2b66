/*
 * Declares the typed face of the app-update dialog binding. It holds five TextView fields fixed at
 * construction, three bindable variables (a click listener, a view model and a VersionInfo), and
 * static inflate and bind entry points that pass this layout's id to DataBindingUtil. The getters
 * read the protected fields directly. The setters are abstract so the concrete subclass can mark
 * its dirty flags and schedule a rebind when a value changes.
 */
package com.jalleto.dianbo.module.common.databinding;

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

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.models.VersionInfo;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;

/**
 * Binding for dialog_app_update_layout: the new version's title, its notes, "don't remind", cancel
 * (exit on a forced update) and update; the three clickable views call the listener.
 */
public abstract class DialogAppUpdateLayoutBinding extends ViewDataBinding {
  /**
   * In the subclass it shows the cancel text picked from the model's type and shares one click
   * handler with the update and checked views.
   */
  @NonNull
  public final TextView appVersionBtnCancel;

  @NonNull
  public final TextView appVersionBtnUpdate;

  /**
   * Clickable only through the shared listener; the subclass binds no text on it.
   */
  @NonNull
  public final TextView appVersionTvChecked;

  @NonNull
  public final TextView appVersionTvTitle;

  /**
   * The subclass sets neither text nor a listener on this view.
   */
  @NonNull
  public final TextView txtContent;

  /**
   * Written only by the subclass setter; getListener reads it back, and at rebind time it is
   * wrapped for the three clickable views.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Held for callers of getViewModel; the subclass setter stores it without requesting a rebind.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  /**
   * Supplies the version that ends the title and the type that picks the cancel label.
   */
  @Bindable
  protected VersionInfo mModel;

  protected DialogAppUpdateLayoutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView appVersionBtnCancel, TextView appVersionBtnUpdate, TextView appVersionTvChecked,
      TextView appVersionTvTitle, TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appVersionBtnCancel = appVersionBtnCancel;
    this.appVersionBtnUpdate = appVersionBtnUpdate;
    this.appVersionTvChecked = appVersionTvChecked;
    this.appVersionTvTitle = appVersionTvTitle;
    this.txtContent = txtContent;
  }

  /**
   * The subclass implementation also sets a dirty bit, notifies BR.listener observers and requests
   * a rebind.
   */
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

  /**
   * In the subclass, setting null still rebinds: the title then ends with nothing, and the cancel
   * label falls back to the non-exit text.
   */
  public abstract void setModel(@Nullable VersionInfo model);

  @Nullable
  public VersionInfo getModel() {
    return mModel;
  }

  /**
   * Uses the default DataBindingComponent; the view is attached to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static DialogAppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogAppUpdateLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_app_update_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root params are ignored and the caller attaches the
   * view.
   */
  @NonNull
  public static DialogAppUpdateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static DialogAppUpdateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAppUpdateLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogAppUpdateLayoutBinding)bind(component, view, R.layout.dialog_app_update_layout);
  }
}
