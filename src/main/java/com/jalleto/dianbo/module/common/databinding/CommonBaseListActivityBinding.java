/*
 * Declares the binding for the common_item_goods_cover's sibling layout common_base_list_activity.
 * It exposes the layout's refreshing, auto-loading RecyclerView and its CommonTitleBar as final
 * fields and declares no bindable variables. The inflate overloads create a new view tree from
 * that layout. The bind overloads attach to a tree that already exists. Each factory casts the
 * DataBindingUtil result to this type. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.jalleto.dianbo.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;

public abstract class CommonBaseListActivityBinding extends ViewDataBinding {
  /**
   * The list view is collected from the layout by id. It is marked non-null, so the layout must
   * contain it.
   */
  @NonNull
  public final BaseRefreshAutoLoadMoreRecyclerView baseRefreshRv;

  /**
   * The title bar is collected from the layout by id in the same way.
   */
  @NonNull
  public final CommonTitleBar commonTitleBar;

  protected CommonBaseListActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, BaseRefreshAutoLoadMoreRecyclerView baseRefreshRv,
      CommonTitleBar commonTitleBar) {
    // The subclass passes zero local fields because no data is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRefreshRv = baseRefreshRv;
    this.commonTitleBar = commonTitleBar;
  }

  @NonNull
  public static CommonBaseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonBaseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only provides layout parameters and the caller attaches the
    // view.
    return (CommonBaseListActivityBinding)DataBindingUtil.inflate(inflater, R.layout.common_base_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CommonBaseListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonBaseListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null root, so the returned tree has no parent and no parent-derived layout
    // parameters.
    return (CommonBaseListActivityBinding)DataBindingUtil.inflate(inflater, R.layout.common_base_list_activity, null, false, component);
  }

  public static CommonBaseListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonBaseListActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up the binding for an existing view through ViewDataBinding's static bind, using this
    // layout's id.
    return (CommonBaseListActivityBinding)bind(component, view, R.layout.common_base_list_activity);
  }
}
