/*
 * Declares the binding for a sub-account list item. It holds an ImageView for selection, TextViews
 * for account, login time and state, and a SubAccountModel slot. It offers static inflate and bind
 * helpers that pass user_sub_account_item to DataBindingUtil. A concrete subclass implements
 * setModel and decides which views follow the model. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.SubAccountModel;

public abstract class UserSubAccountItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvLoginTime;

  @NonNull
  public final TextView tvState;

  /**
   * Holds the model that getModel returns; the implementation's setModel writes it before
   * requesting a rebind.
   */
  @Bindable
  protected SubAccountModel mModel;

  /**
   * The view parameters arrive in a fixed order (imgSelect, tvAccount, tvLoginTime, tvState),
   * which the subclass must follow when it unpacks its binding slots.
   */
  protected UserSubAccountItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelect, TextView tvAccount, TextView tvLoginTime, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
    this.tvAccount = tvAccount;
    this.tvLoginTime = tvLoginTime;
    this.tvState = tvState;
  }

  public abstract void setModel(@Nullable SubAccountModel model);

  @Nullable
  public SubAccountModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserSubAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. A null root means no parent
    // layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserSubAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UserSubAccountItemBinding>inflate(inflater, R.layout.user_sub_account_item, root, attachToRoot, component);
  }

  @NonNull
  public static UserSubAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserSubAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return DataBindingUtil.<UserSubAccountItemBinding>inflate(inflater, R.layout.user_sub_account_item, null, false, component);
  }

  public static UserSubAccountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserSubAccountItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view of this layout that is already inflated instead of inflating a new one, and
    // casts the base result to this type.
    return (UserSubAccountItemBinding)bind(component, view, R.layout.user_sub_account_item);
  }
}
