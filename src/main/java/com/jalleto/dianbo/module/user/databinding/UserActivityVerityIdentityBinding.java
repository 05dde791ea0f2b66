/*
 * Typed handle for the identity verification layout. It exposes four EditText inputs, three
 * TextViews and the title bar as final fields, and it holds a click listener and a view model as
 * bindable variables. The static factories inflate or bind the layout through the data binding
 * library and cast the result. The subclass supplies the setters, and only its listener setter
 * causes the views to be rewired.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.VerifydentityViewModel;

public abstract class UserActivityVerityIdentityBinding extends ViewDataBinding {
  @NonNull
  public final EditText etIdNumber;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etUsername;

  /**
   * Typed as TextView, unlike the other fields that start with et.
   */
  @NonNull
  public final TextView etVerificationCodeLabel;

  @NonNull
  public final EditText etVerificationCodeValue;

  @NonNull
  public final TextView tvBtnGetCode;

  @NonNull
  public final TextView tvBtnNext;

  @NonNull
  public final CommonTitleBar userCommontitlebar;

  /**
   * Assigned through setListener. The subclass routes it to the two button TextViews and to the
   * title bar's child clicks.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected VerifydentityViewModel mViewModel;

  /**
   * The subclass fills these from its slot array in a different order. For example, etIdNumber
   * comes from slot 5 and the title bar from slot 1.
   */
  protected UserActivityVerityIdentityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etIdNumber, EditText etPhoneNumber, EditText etUsername,
      TextView etVerificationCodeLabel, EditText etVerificationCodeValue, TextView tvBtnGetCode,
      TextView tvBtnNext, CommonTitleBar userCommontitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etIdNumber = etIdNumber;
    this.etPhoneNumber = etPhoneNumber;
    this.etUsername = etUsername;
    this.etVerificationCodeLabel = etVerificationCodeLabel;
    this.etVerificationCodeValue = etVerificationCodeValue;
    this.tvBtnGetCode = tvBtnGetCode;
    this.tvBtnNext = tvBtnNext;
    this.userCommontitlebar = userCommontitlebar;
  }

  /**
   * The subclass implementation also marks the listener dirty and schedules a rebind.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * The subclass only stores this value, and no view reads it during a rebind.
   */
  public abstract void setViewModel(@Nullable VerifydentityViewModel viewModel);

  @Nullable
  public VerifydentityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityVerityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityVerityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (UserActivityVerityIdentityBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_verity_identity, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityVerityIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityVerityIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the caller must add the returned root view itself.
    return (UserActivityVerityIdentityBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_verity_identity, null, false, component);
  }

  public static UserActivityVerityIdentityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityVerityIdentityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return (UserActivityVerityIdentityBinding)bind(component, view, R.layout.user_activity_verity_identity);
  }
}
