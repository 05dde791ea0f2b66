/*
 * Typed handle for the test layout. It exposes four views as final fields: a loading view, a
 * refresh container, a plain list and a refreshable list. It declares no bindable variables. The
 * static inflate and bind overloads pass the layout resource and a binding component to the data
 * binding library and cast the result to this type.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.common.views.CustomClipLoading;
import com.jalleto.dianbo.module.user.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class UserActivityTestBinding extends ViewDataBinding {
  @NonNull
  public final CustomClipLoading baseLoading;

  @NonNull
  public final SmartRefreshLayout baseRefresh;

  @NonNull
  public final RecyclerView baseRv;

  @NonNull
  public final BaseRefreshAutoLoadMoreRecyclerView findRefreshRv;

  /**
   * The parameters come in a different order from the slots the subclass reads them from. For
   * example, baseLoading comes from slot 4 and findRefreshRv from slot 1, so each argument must be
   * matched by type and name.
   */
  protected UserActivityTestBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomClipLoading baseLoading, SmartRefreshLayout baseRefresh, RecyclerView baseRv,
      BaseRefreshAutoLoadMoreRecyclerView findRefreshRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoading = baseLoading;
    this.baseRefresh = baseRefresh;
    this.baseRv = baseRv;
    this.findRefreshRv = findRefreshRv;
  }

  @NonNull
  public static UserActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (UserActivityTestBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_test, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach, so the caller must add the returned root view to a parent itself.
    return (UserActivityTestBinding) DataBindingUtil.inflate(inflater, R.layout.user_activity_test, null, false, component);
  }

  public static UserActivityTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityTestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Wraps a view of this layout that already exists instead of inflating a new one.
    return (UserActivityTestBinding)bind(component, view, R.layout.user_activity_test);
  }
}
