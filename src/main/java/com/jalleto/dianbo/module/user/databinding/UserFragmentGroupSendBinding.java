/*
 * Declares the one view handle and the bindable view model for the user_fragment_group_send
 * layout, together with static factories that create or attach a binding. The inflate overloads
 * pass the layout id to DataBindingUtil.inflate, falling back to the default component when none
 * is supplied, and bind looks up an existing view under the same id. A subclass supplies
 * findRefreshRv through the constructor and implements setViewModel, and getViewModel returns the
 * last stored value, or null if none was set.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserGroupSendViewModel;

public abstract class UserFragmentGroupSendBinding extends ViewDataBinding {
  /**
   * The single view found by id in this layout; it is final and fixed at construction.
   */
  @NonNull
  public final BaseRefreshAutoLoadMoreRecyclerView findRefreshRv;

  @Bindable
  protected UserGroupSendViewModel mViewModel;

  /**
   * _localFieldCount goes to the superclass as the number of observable fields to watch; the
   * implementation passes 0.
   */
  protected UserFragmentGroupSendBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BaseRefreshAutoLoadMoreRecyclerView findRefreshRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.findRefreshRv = findRefreshRv;
  }

  public abstract void setViewModel(@Nullable UserGroupSendViewModel viewModel);

  @Nullable
  public UserGroupSendViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserFragmentGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot decides whether the new view is added to root or
    // only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding class mapped to
    // user_fragment_group_send.
    return (UserFragmentGroupSendBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_group_send, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentGroupSendBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the returned root view is detached and the caller must add it to
    // a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentGroupSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // null and false mean no parent layout parameters and no attachment.
    return (UserFragmentGroupSendBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_group_send, null, false, component);
  }

  public static UserFragmentGroupSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentGroupSendBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Only views inflated from user_fragment_group_send can be bound here, because the lookup uses
    // that layout id.
    return (UserFragmentGroupSendBinding)bind(component, view, R.layout.user_fragment_group_send);
  }
}
