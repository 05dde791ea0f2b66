/*
 * Holds the single RecyclerView of goods_fragment_unnormal along with two bindable variables, a
 * GoodsUnNormalViewModel and a ViewOnClickListener. The concrete binding passes the RecyclerView
 * in through the constructor and implements the abstract setters. The getters return whatever was
 * last stored. The static factories inflate or bind the layout through DataBindingUtil, using the
 * default DataBindingComponent when none is passed.
 */
package com.jalleto.dianbo.module.goods.databinding;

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
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsUnNormalViewModel;

/**
 * 异常商品列表 binding
 *
 */
public abstract class GoodsFragmentUnnormalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @Bindable
  protected GoodsUnNormalViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  protected GoodsFragmentUnnormalBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  /**
   * Whether setting a value leads to a rebind is left to the implementing class.
   */
  public abstract void setViewModel(@Nullable GoodsUnNormalViewModel viewModel);

  @Nullable
  public GoodsUnNormalViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GoodsFragmentUnnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsFragmentUnnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding class mapped to this layout id.
    return (GoodsFragmentUnnormalBinding) DataBindingUtil.inflate(inflater, R.layout.goods_fragment_unnormal, null, false, component);
  }

  @NonNull
  public static GoodsFragmentUnnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsFragmentUnnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (GoodsFragmentUnnormalBinding) DataBindingUtil.inflate(inflater, R.layout.goods_fragment_unnormal, root, attachToRoot, component);
  }

  /**
   * The view must be the root of an already inflated goods_fragment_unnormal layout.
   */
  public static GoodsFragmentUnnormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsFragmentUnnormalBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (GoodsFragmentUnnormalBinding)bind(component, view, R.layout.goods_fragment_unnormal);
  }
}
