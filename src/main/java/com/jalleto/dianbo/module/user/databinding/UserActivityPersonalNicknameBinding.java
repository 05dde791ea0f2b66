/*
 * Typed handle for the nickname-editing layout. It holds five view references, fixed at
 * construction, and two bindable variables: a click listener and a NickNameViewModel. The setters
 * for both variables are left to a concrete subclass. Every static inflate and bind overload ends
 * in DataBindingUtil or ViewDataBinding with the same layout resource, and casts the result back
 * to this type.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.jalleto.dianbo.module.user.viewmodel.NickNameViewModel;

public abstract class UserActivityPersonalNicknameBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final RelativeLayout nicknameClear;

  @NonNull
  public final EditText nicknameEt;

  @NonNull
  public final TextView nicknameLabel;

  @NonNull
  public final CommonTitleBar userCommontitlebar;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected NickNameViewModel mViewModel;

  /**
   * Called by the subclass once the views have been located. _localFieldCount is passed straight
   * to ViewDataBinding.
   */
  protected UserActivityPersonalNicknameBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgClear, RelativeLayout nicknameClear, EditText nicknameEt,
      TextView nicknameLabel, CommonTitleBar userCommontitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgClear = imgClear;
    this.nicknameClear = nicknameClear;
    this.nicknameEt = nicknameEt;
    this.nicknameLabel = nicknameLabel;
    this.userCommontitlebar = userCommontitlebar;
  }

  /**
   * The shown subclass stores the listener, marks its dirty bit and requests a rebind, which
   * rewires the clear icon and the title bar.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * The shown subclass only stores this value, and no view reads it during rebinding.
   */
  public abstract void setViewModel(@Nullable NickNameViewModel viewModel);

  @Nullable
  public NickNameViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityPersonalNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default component from DataBindingUtil, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityPersonalNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // With attachToParent true, the inflated root is added to parent. Otherwise parent only
    // supplies layout params, and it may be null.
    return (UserActivityPersonalNicknameBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_personal_nickname, parent, attachToParent, component);
  }

  @NonNull
  public static UserActivityPersonalNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is returned detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityPersonalNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (UserActivityPersonalNicknameBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_personal_nickname, null, false, component);
  }

  public static UserActivityPersonalNicknameBinding bind(@NonNull View view) {
    // Wraps a view that already holds this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityPersonalNicknameBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (UserActivityPersonalNicknameBinding)bind(component, view, R.layout.user_activity_personal_nickname);
  }
}
