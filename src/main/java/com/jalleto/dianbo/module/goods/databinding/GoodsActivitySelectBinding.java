/*
 * Declares the view handles and bindable variables of the goods_activity_select layout, and leaves
 * the setters to a subclass that decides how each variable change reaches the views. Every inflate
 * and bind entry point routes through DataBindingUtil with this layout's resource id, and each
 * overload without a component argument passes the default component. The six public views are
 * fixed in the constructor. The view model and listener live in protected fields that the getters
 * return unchanged, so both are null until a setter runs.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsSelectViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 选品页 binding
 *
 */
public abstract class GoodsActivitySelectBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAllCategry;

  @NonNull
  public final Button btnDefault;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBack;

  /**
   * Stored by the subclass setter; getViewModel returns it as-is, so it is null until a view model
   * is supplied.
   */
  @Bindable
  protected GoodsSelectViewModel mViewModel;

  /**
   * Click handler shared by the clickable views once bindings run; null means those views get no
   * handler.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The caller passes views already located in the inflated tree; _localFieldCount is the number
   * of observed local fields the subclass registers, forwarded unchanged to ViewDataBinding.
   */
  protected GoodsActivitySelectBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnAllCategry, Button btnDefault,
      SmartRefreshLayout homeRefreshLayout, LinearLayout llGroup, RecyclerView recycler,
      RelativeLayout rlBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAllCategry = btnAllCategry;
    this.btnDefault = btnDefault;
    this.homeRefreshLayout = homeRefreshLayout;
    this.llGroup = llGroup;
    this.recycler = recycler;
    this.rlBack = rlBack;
  }

  public abstract void setViewModel(@Nullable GoodsSelectViewModel viewModel);

  @Nullable
  public GoodsSelectViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GoodsActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent with attachToRoot false yields a detached tree, so the caller must add the
    // returned root view itself.
    return (GoodsActivitySelectBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_select, null, false, component);
  }

  @NonNull
  public static GoodsActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (GoodsActivitySelectBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_select, root, attachToRoot, component);
  }

  public static GoodsActivitySelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsActivitySelectBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses the inherited lookup keyed by this layout's id; the view is expected to be the root of
    // a goods_activity_select layout.
    return (GoodsActivitySelectBinding)bind(component, view, R.layout.goods_activity_select);
  }
}
