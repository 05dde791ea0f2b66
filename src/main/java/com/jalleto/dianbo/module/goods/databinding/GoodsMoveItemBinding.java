/*
 * Declares the typed view holder for the goods_move_item layout: an image, a selection marker, two
 * containers, five text views and a divider, plus a bindable GoodsInfoModel. The static inflate
 * and bind methods resolve the layout through DataBindingUtil and cast to this type, and a
 * generated subclass implements setModel. Code that fills list rows can either set the model or
 * write to the public view fields directly.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;

public abstract class GoodsMoveItemBinding extends ViewDataBinding {
  @NonNull
  public final RadiusImageView imgGoods;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBackMoney;

  @NonNull
  public final TextView tvGoodsAllNetSellNum;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Written only through the subclass's setModel; getModel returns the last value set, or null
   * before any call.
   */
  @Bindable
  protected GoodsInfoModel mModel;

  protected GoodsMoveItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RadiusImageView imgGoods, ImageView imgSelect, RelativeLayout rlItem, RelativeLayout rlReturn,
      TextView tvBack, TextView tvBackMoney, TextView tvGoodsAllNetSellNum, TextView tvGoodsPrice,
      TextView tvGoodsTitle, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgGoods = imgGoods;
    this.imgSelect = imgSelect;
    this.rlItem = rlItem;
    this.rlReturn = rlReturn;
    this.tvBack = tvBack;
    this.tvBackMoney = tvBackMoney;
    this.tvGoodsAllNetSellNum = tvGoodsAllNetSellNum;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsTitle = tvGoodsTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * The subclass decides how the model reaches the views; the declaration alone does not bind any
   * field.
   */
  public abstract void setModel(@Nullable GoodsInfoModel model);

  @Nullable
  public GoodsInfoModel getModel() {
    return mModel;
  }

  @NonNull
  public static GoodsMoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsMoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is false, root still supplies layout params, which suits rows created for
    // a list container.
    return (GoodsMoveItemBinding) DataBindingUtil.inflate(inflater, R.layout.goods_move_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsMoveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsMoveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the row's root layout params are not resolved until it is attached.
    return (GoodsMoveItemBinding) DataBindingUtil.inflate(inflater, R.layout.goods_move_item, null, false, component);
  }

  public static GoodsMoveItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reuses an existing goods_move_item view rather than inflating one; a view from any other
   * layout fails the cast.
   */
  public static GoodsMoveItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (GoodsMoveItemBinding)bind(component, view, R.layout.goods_move_item);
  }
}
