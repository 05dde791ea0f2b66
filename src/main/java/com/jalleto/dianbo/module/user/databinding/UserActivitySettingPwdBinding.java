/*
 * Base binding for the password setting layout. It keeps the six view references and the listener
 * and view model variables, and its static inflate and bind methods all go through DataBindingUtil
 * with user_activity_setting_pwd. The setters are left abstract for the implementation class,
 * which does the rebind work, while SettingPasswordActivity reads the views and getViewModel from
 * here.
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
import com.jalleto.dianbo.module.user.viewmodel.SettingPasswordViewModel;

/**
 * Binding for user_activity_setting_pwd; the listener drives the submit and forgot-password
 * buttons and the title bar.
 */
public abstract class UserActivitySettingPwdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etPwd;

  @NonNull
  public final TextView tvBtnSubmit;

  @NonNull
  public final TextView tvErrorTipMsg;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvPwdTitle;

  @NonNull
  public final CommonTitleBar userCommontitlebar;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected SettingPasswordViewModel mViewModel;

  /**
   * The parameters follow field-name order. The Impl maps them to slots 5, 2, 6, 3, 4, 1.
   */
  protected UserActivitySettingPwdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etPwd, TextView tvBtnSubmit, TextView tvErrorTipMsg,
      TextView tvForgetPwd, TextView tvPwdTitle, CommonTitleBar userCommontitlebar) {
    // _localFieldCount is the number of observable fields the subclass tracks; the implementation
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etPwd = etPwd;
    this.tvBtnSubmit = tvBtnSubmit;
    this.tvErrorTipMsg = tvErrorTipMsg;
    this.tvForgetPwd = tvForgetPwd;
    this.tvPwdTitle = tvPwdTitle;
    this.userCommontitlebar = userCommontitlebar;
  }

  /**
   * Abstract so that the implementation can mark its dirty bit and request a rebind as well as
   * storing the value.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable SettingPasswordViewModel viewModel);

  @Nullable
  public SettingPasswordViewModel getViewModel() {
    // Returns whatever was last passed to setViewModel, or null if nothing was.
    return mViewModel;
  }

  @NonNull
  public static UserActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot works as it does in LayoutInflater: with true, the inflated view is added to
    // root.
    return (UserActivitySettingPwdBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_setting_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // There is no parent and no attach, so the caller must add the returned root view itself.
    return (UserActivitySettingPwdBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_setting_pwd, null, false, component);
  }

  public static UserActivitySettingPwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of user_activity_setting_pwd.
   */
  public static UserActivitySettingPwdBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast holds only when the view was inflated from this layout.
    return (UserActivitySettingPwdBinding)bind(component, view, R.layout.user_activity_setting_pwd);
  }
}
