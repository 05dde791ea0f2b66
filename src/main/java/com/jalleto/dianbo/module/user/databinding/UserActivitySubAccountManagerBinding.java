/*
 * Declares the typed handle for the sub-account manager layout. It exposes the title bar and the
 * refreshable list as final fields, and it holds two bindable variables: a view model and a click
 * listener. Every static inflate and bind factory passes the same layout resource to the data
 * binding library and casts the result to this type. The concrete subclass supplies the two
 * setters.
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

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.SubAccountManagerViewModel;

public abstract class UserActivitySubAccountManagerBinding extends ViewDataBinding {
  @NonNull
  public final CommonTitleBar commonTitleBar;

  @NonNull
  public final BaseRefreshAutoLoadMoreRecyclerView refreshRv;

  /**
   * Read back through getViewModel. Only the abstract setter assigns it, so the subclass decides
   * whether a change schedules a rebind.
   */
  @Bindable
  protected SubAccountManagerViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The subclass passes views it has already located in the inflated tree. _localFieldCount is the
   * number of observable fields the subclass tracks, which is 0 for this layout.
   */
  protected UserActivitySubAccountManagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CommonTitleBar commonTitleBar,
      BaseRefreshAutoLoadMoreRecyclerView refreshRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonTitleBar = commonTitleBar;
    this.refreshRv = refreshRv;
  }

  public abstract void setViewModel(@Nullable SubAccountManagerViewModel viewModel);

  @Nullable
  public SubAccountManagerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static UserActivitySubAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. The new view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySubAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on the layout resource belonging to this binding type, and every factory
    // here uses that same resource id.
    return (UserActivitySubAccountManagerBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_sub_account_manager, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivitySubAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivitySubAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Creates the view with no parent and no attach, so the caller must add the returned root view
    // itself.
    return (UserActivitySubAccountManagerBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_sub_account_manager, null, false, component);
  }

  public static UserActivitySubAccountManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivitySubAccountManagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view of this layout that is already inflated instead of inflating a new one.
    return (UserActivitySubAccountManagerBinding)bind(component, view, R.layout.user_activity_sub_account_manager);
  }
}
