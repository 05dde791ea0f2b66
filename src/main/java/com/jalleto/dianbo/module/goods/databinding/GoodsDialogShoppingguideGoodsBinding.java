/*
 * Declares the typed handle for the shopping guide goods dialog layout. It holds a text view, two
 * RecyclerViews, an included count binding, an avatar image and a header layout, plus bindable
 * listener and ShoppingGuideGoodsViewModel variables. Subclasses implement the abstract setters;
 * the getters only return the stored fields. Each static inflate and bind overload resolves to
 * goods_dialog_shoppingguide_goods, using the default component when none is passed.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.ShoppingGuideGoodsViewModel;

public abstract class GoodsDialogShoppingguideGoodsBinding extends ViewDataBinding {
  @NonNull
  public final TextView allGoodsTv;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final GoodsItemShoppingCartCountBinding goodsItemShoppingCartCount;

  @NonNull
  public final RecyclerView goodsRv;

  @NonNull
  public final RadiusImageView guideAvatarIv;

  @NonNull
  public final ConstraintLayout headLayout;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected ShoppingGuideGoodsViewModel mViewModel;

  /**
   * The view arguments must arrive in this order; each is stored as-is for direct access by
   * callers.
   */
  protected GoodsDialogShoppingguideGoodsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView allGoodsTv, RecyclerView categoryRv,
      GoodsItemShoppingCartCountBinding goodsItemShoppingCartCount, RecyclerView goodsRv,
      RadiusImageView guideAvatarIv, ConstraintLayout headLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allGoodsTv = allGoodsTv;
    this.categoryRv = categoryRv;
    this.goodsItemShoppingCartCount = goodsItemShoppingCartCount;
    // Marks this binding as the container of the included count binding, tying the child to this
    // binding.
    setContainedBinding(this.goodsItemShoppingCartCount);
    this.goodsRv = goodsRv;
    this.guideAvatarIv = guideAvatarIv;
    this.headLayout = headLayout;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    // Returns the last listener given to setListener, or null if none was set.
    return mListener;
  }

  public abstract void setViewModel(@Nullable ShoppingGuideGoodsViewModel viewModel);

  @Nullable
  public ShoppingGuideGoodsViewModel getViewModel() {
    // Returns the last view model given to setViewModel, or null before one is set.
    return mViewModel;
  }

  @NonNull
  public static GoodsDialogShoppingguideGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogShoppingguideGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because this layout id maps to this binding type; attachToRoot decides
    // whether the view is added to root.
    return (GoodsDialogShoppingguideGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.goods_dialog_shoppingguide_goods, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GoodsDialogShoppingguideGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogShoppingguideGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and no attach, so the root's layout parameters are not resolved against a
    // container.
    return (GoodsDialogShoppingguideGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.goods_dialog_shoppingguide_goods, null, false, bindingComponent);
  }

  public static GoodsDialogShoppingguideGoodsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogShoppingguideGoodsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view was inflated from goods_dialog_shoppingguide_goods.
    return (GoodsDialogShoppingguideGoodsBinding) bind(bindingComponent, view, R.layout.goods_dialog_shoppingguide_goods);
  }
}
