/*
 * Declares the typed face of the common pop-up dialog binding. It holds five view fields fixed at
 * construction, with the sure button typed as RoundButton, two bindable variables (a click
 * listener and a view model), and static inflate and bind entry points that pass this layout's id
 * to DataBindingUtil. The getters read the protected fields; the abstract setters let the concrete
 * subclass flag and schedule a rebind.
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
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;

/**
 * Binding for dialog_common_pop: title, body, cancel and sure (RoundButton) buttons; both buttons
 * call the listener.
 */
public abstract class DialogCommonPopBinding extends ViewDataBinding {
  /**
   * In the subclass it gets the same click handler as the sure button.
   */
  @NonNull
  public final TextView commonPopDialogCancelBtn;

  /**
   * The subclass binds nothing on the body or the title; it only exposes them.
   */
  @NonNull
  public final TextView commonPopDialogContent;

  /**
   * Typed as RoundButton so callers can use that type's own methods without a cast.
   */
  @NonNull
  public final RoundButton commonPopDialogSureBtn;

  @NonNull
  public final TextView commonPopDialogTitle;

  /**
   * A plain View exposed so callers can reach it; the subclass binds nothing on it.
   */
  @NonNull
  public final View dividerLine;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Only stored and returned; nothing the subclass binds reads it.
   */
  @Bindable
  protected BaseViewModel mViewModel;

  protected DialogCommonPopBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView commonPopDialogCancelBtn, TextView commonPopDialogContent, RoundButton commonPopDialogSureBtn,
      TextView commonPopDialogTitle, View dividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonPopDialogCancelBtn = commonPopDialogCancelBtn;
    this.commonPopDialogContent = commonPopDialogContent;
    this.commonPopDialogSureBtn = commonPopDialogSureBtn;
    this.commonPopDialogTitle = commonPopDialogTitle;
    this.dividerLine = dividerLine;
  }

  /**
   * In the subclass, a null listener still triggers a rebind, which clears both buttons' click
   * handlers.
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
   * Uses the default DataBindingComponent; root becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * DataBindingUtil builds the binding for this layout id with the given component; the cast
   * exposes the typed fields.
   */
  @NonNull
  public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (DialogCommonPopBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_common_pop, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so root layout params are dropped and the caller attaches the view.
   */
  @NonNull
  public static DialogCommonPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout.
   */
  public static DialogCommonPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogCommonPopBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogCommonPopBinding)bind(component, view, R.layout.dialog_common_pop);
  }
}
