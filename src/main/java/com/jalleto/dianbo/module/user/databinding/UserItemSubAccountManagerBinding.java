/*
 * Declares the binding for the sub-account manager list item. It holds a RoundButton for deletion,
 * a TextView for the name, and a SubAccountModel slot. It offers static inflate and bind helpers
 * that pass user_item_sub_account_manager to DataBindingUtil. A concrete subclass implements
 * setModel and performs the view updates. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalleto.dianbo.module.user.databinding;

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

import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.SubAccountModel;

public abstract class UserItemSubAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton deleteBt;

  @NonNull
  public final TextView nameTv;

  /**
   * Holds the model that getModel returns; the implementation's setModel writes it before
   * requesting a rebind.
   */
  @Bindable
  protected SubAccountModel mModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The two views are
   * final and fixed here for the life of the binding.
   */
  protected UserItemSubAccountManagerBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundButton deleteBt, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBt = deleteBt;
    this.nameTv = nameTv;
  }

  public abstract void setModel(@Nullable SubAccountModel model);

  @Nullable
  public SubAccountModel getModel() {
    return mModel;
  }

  @NonNull
  public static UserItemSubAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root. A null root means no parent
    // layout params are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemSubAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UserItemSubAccountManagerBinding>inflate(inflater, R.layout.user_item_sub_account_manager, root, attachToRoot, component);
  }

  @NonNull
  public static UserItemSubAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserItemSubAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return DataBindingUtil.<UserItemSubAccountManagerBinding>inflate(inflater, R.layout.user_item_sub_account_manager, null, false, component);
  }

  public static UserItemSubAccountManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserItemSubAccountManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view of this layout that is already inflated instead of inflating a new one, and
    // casts the base result to this type.
    return (UserItemSubAccountManagerBinding)bind(component, view, R.layout.user_item_sub_account_manager);
  }
}
