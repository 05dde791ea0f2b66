/*
 * Typed handle for the personal-signature layout. It holds four view references, fixed at
 * construction, and two bindable variables: a click listener and a PersonalSignatureViewModel. The
 * setters for both variables are left to a concrete subclass. All static inflate and bind
 * overloads end in DataBindingUtil or ViewDataBinding with the same layout resource and cast the
 * result to this type.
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
import com.jalleto.dianbo.module.user.viewmodel.PersonalSignatureViewModel;

public abstract class UserActivityPersonalSignatureBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar userCommontitlebar;

  @NonNull
  public final TextView userSignatureCount;

  @NonNull
  public final EditText userSignatureEt;

  @NonNull
  public final TextView userSignatureMsg;

  /**
   * Read by the subclass during rebinding and exposed through getListener.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected PersonalSignatureViewModel mViewModel;

  /**
   * Invoked by the subclass after it has located the four views in the inflated hierarchy.
   */
  protected UserActivityPersonalSignatureBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, CommonTitleBar userCommontitlebar,
      TextView userSignatureCount, EditText userSignatureEt, TextView userSignatureMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userCommontitlebar = userCommontitlebar;
    this.userSignatureCount = userSignatureCount;
    this.userSignatureEt = userSignatureEt;
    this.userSignatureMsg = userSignatureMsg;
  }

  /**
   * The shown subclass stores the listener, marks its dirty bit and requests a rebind, which
   * rewires the title bar's clicks.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * The shown subclass only stores this value, and nothing reads it when views are bound.
   */
  public abstract void setViewModel(@Nullable PersonalSignatureViewModel viewModel);

  @Nullable
  public PersonalSignatureViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in DataBindingUtil's default component, which may be null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable DataBindingComponent component) {
    // With attachToParent false, parent only provides layout params and the root stays detached.
    return (UserActivityPersonalSignatureBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_personal_signature, parent, attachToParent, component);
  }

  @NonNull
  public static UserActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params from a parent are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityPersonalSignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (UserActivityPersonalSignatureBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.user_activity_personal_signature, null, false, component);
  }

  public static UserActivityPersonalSignatureBinding bind(@NonNull View view) {
    // Binds to an already-inflated view of this layout instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityPersonalSignatureBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (UserActivityPersonalSignatureBinding)bind(component, view, R.layout.user_activity_personal_signature);
  }
}
