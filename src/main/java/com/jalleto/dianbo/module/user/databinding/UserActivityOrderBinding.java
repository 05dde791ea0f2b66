/*
 * Holds typed references to the refresh layout, title bar, filter tab view and recycler view of
 * layout user_activity_order, plus bindable listener and view model fields. The static inflate and
 * bind methods create instances through DataBindingUtil, which returns the concrete subclass
 * implementing the abstract setters. The getters read back what those setters stored.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.filterview.FilterTabView;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserOrderViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class UserActivityOrderBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final CommonTitleBar userCommontitlebar;

  @NonNull
  public final FilterTabView userFilter;

  @NonNull
  public final RecyclerView userRv;

  /**
   * Written by the subclass setter, which also triggers a rebind that passes it to the title bar.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Stored by the subclass without a rebind; getViewModel returns it as given.
   */
  @Bindable
  protected UserOrderViewModel mViewModel;

  /**
   * The subclass passes views found in the inflated tree and 0 for _localFieldCount.
   */
  protected UserActivityOrderBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout homeRefreshLayout, CommonTitleBar userCommontitlebar,
      FilterTabView userFilter, RecyclerView userRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeRefreshLayout = homeRefreshLayout;
    this.userCommontitlebar = userCommontitlebar;
    this.userFilter = userFilter;
    this.userRv = userRv;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable UserOrderViewModel viewModel);

  @Nullable
  public UserOrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root still supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Every inflate path reaches DataBindingUtil with R.layout.user_activity_order, which picks
    // the matching implementation class.
    return DataBindingUtil.<UserActivityOrderBinding>inflate(inflater, R.layout.user_activity_order, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached.
    return DataBindingUtil.<UserActivityOrderBinding>inflate(inflater, R.layout.user_activity_order, null, false, component);
  }

  public static UserActivityOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityOrderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Binds an existing root view of this layout; the cast assumes ViewDataBinding.bind returns
    // this layout's binding.
    return (UserActivityOrderBinding)bind(component, view, R.layout.user_activity_order);
  }
}
