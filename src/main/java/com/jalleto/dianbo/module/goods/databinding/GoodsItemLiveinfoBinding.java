/*
 * Gives typed access to the retry and self buttons of the goods_item_liveinfo layout, and declares
 * two bindable variables: a click listener and a SalesmanInfoModel. The concrete subclass
 * implements both setters, and the getters here return the stored fields. Each inflate overload
 * without a component supplies DataBindingUtil's default and delegates to the overload that
 * inflates goods_item_liveinfo and casts the result. bind does the same for a view that is already
 * inflated.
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

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;

public abstract class GoodsItemLiveinfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton retryBt;

  @NonNull
  public final RoundButton selfBt;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Nullable, as is the setter's parameter; the subclass decides how it reaches the views.
   */
  @Bindable
  protected SalesmanInfoModel mSalesmanInfo;

  /**
   * The subclass passes the buttons in retry, self order; swapping them would bind each field to
   * the other button.
   */
  protected GoodsItemLiveinfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundButton retryBt, RoundButton selfBt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.retryBt = retryBt;
    this.selfBt = selfBt;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setSalesmanInfo(@Nullable SalesmanInfoModel salesmanInfo);

  @Nullable
  public SalesmanInfoModel getSalesmanInfo() {
    return mSalesmanInfo;
  }

  @NonNull
  public static GoodsItemLiveinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemLiveinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (GoodsItemLiveinfoBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_liveinfo, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsItemLiveinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemLiveinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the root is neither attached nor given a container's layout params.
    return (GoodsItemLiveinfoBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_liveinfo, null, false, component);
  }

  public static GoodsItemLiveinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsItemLiveinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of goods_item_liveinfo.
    return (GoodsItemLiveinfoBinding)bind(component, view, R.layout.goods_item_liveinfo);
  }
}
