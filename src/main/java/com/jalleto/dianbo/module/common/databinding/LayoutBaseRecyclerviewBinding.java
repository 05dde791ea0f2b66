/*
 * Base binding type for layout_base_recyclerview, exposing three views with ids as final fields: a
 * SmartRefreshLayout, a RecyclerView and a CustomClipLoading. Callers reach these views through
 * the binding after using one of the static factories. Inflate overloads without a component use
 * the default one, and those without a parent inflate a detached view. Every factory ends in
 * DataBindingUtil or the protected bind with this layout id, and the result is cast to this type.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.CustomClipLoading;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for layout_base_recyclerview (the content of BaseRefreshAutoLoadMoreRecyclerView); the
 * layout declares no variables.
 */
public abstract class LayoutBaseRecyclerviewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the subclass's bindings array; being final, each keeps
   * pointing at the same view for the binding's whole life.
   */
  @NonNull
  public final CustomClipLoading baseLoading;

  @NonNull
  public final SmartRefreshLayout baseRefresh;

  @NonNull
  public final RecyclerView baseRv;

  protected LayoutBaseRecyclerviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomClipLoading baseLoading, SmartRefreshLayout baseRefresh,
      RecyclerView baseRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseLoading = baseLoading;
    this.baseRefresh = baseRefresh;
    this.baseRv = baseRv;
  }

  @NonNull
  public static LayoutBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent, so no custom component is supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (LayoutBaseRecyclerviewBinding) DataBindingUtil.inflate(inflater, R.layout.layout_base_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutBaseRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (LayoutBaseRecyclerviewBinding) DataBindingUtil.inflate(inflater, R.layout.layout_base_recyclerview, null, false, component);
  }

  public static LayoutBaseRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutBaseRecyclerviewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from this layout; the cast relies on that.
    return (LayoutBaseRecyclerviewBinding)bind(component, view, R.layout.layout_base_recyclerview);
  }
}
