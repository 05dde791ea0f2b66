/*
 * Declares the typed handle for the shopping car dialog layout: an included count binding, a
 * RecyclerView, a title bar, and two bindable variables, a click listener and a
 * ShoppingCarViewModel. The setters are abstract, so a concrete subclass decides how a new value
 * is recorded and rebound. The getters only return the protected fields. Every static inflate and
 * bind overload ends in DataBindingUtil or ViewDataBinding with the goods_dialog_shopping_car
 * layout, using the default component when none is given.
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
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.ShoppingCarViewModel;

public abstract class GoodsDialogShoppingCarBinding extends ViewDataBinding {
  @NonNull
  public final GoodsItemShoppingCartCountBinding goodsItemShoppingCartCount;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final CommonTitleBar titleBar;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected ShoppingCarViewModel mViewModel;

  /**
   * The local field count comes from the subclass and sets how many observable slots the base
   * class tracks.
   */
  protected GoodsDialogShoppingCarBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      GoodsItemShoppingCartCountBinding goodsItemShoppingCartCount, RecyclerView goodsRv,
      CommonTitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsItemShoppingCartCount = goodsItemShoppingCartCount;
    // Marks this binding as the container of the included count binding, so the child is treated
    // as part of this binding rather than as a standalone one.
    setContainedBinding(this.goodsItemShoppingCartCount);
    this.goodsRv = goodsRv;
    this.titleBar = titleBar;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    // Returns the last value passed to setListener, or null if it was never set.
    return mListener;
  }

  public abstract void setViewModel(@Nullable ShoppingCarViewModel viewModel);

  @Nullable
  public ShoppingCarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoodsDialogShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument overload does the real work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the layout is added to root; with false, root is used only for layout
    // parameters.
    return (GoodsDialogShoppingCarBinding) DataBindingUtil.inflate(inflater, R.layout.goods_dialog_shopping_car, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GoodsDialogShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Null parent and no attach: the root view's layout parameters are not resolved against any
    // container.
    return (GoodsDialogShoppingCarBinding) DataBindingUtil.inflate(inflater, R.layout.goods_dialog_shopping_car, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, such as one inflated without data binding.
   */
  public static GoodsDialogShoppingCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogShoppingCarBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view comes from goods_dialog_shopping_car; binding any other layout's
    // view cannot yield this type.
    return (GoodsDialogShoppingCarBinding) bind(bindingComponent, view, R.layout.goods_dialog_shopping_car);
  }
}
