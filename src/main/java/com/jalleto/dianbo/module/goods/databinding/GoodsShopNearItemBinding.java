/*
 * Declares the view fields and the model slot for the nearby-shop item, plus static inflate and
 * bind factories that all resolve to R.layout.goods_shop_near_item and cast the result to this
 * type. A subclass fills the view fields from the inflated layout and implements setModel to store
 * mModel and rebind.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.ShopNearModel;

public abstract class GoodsShopNearItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView goodsCount;

  @NonNull
  public final ImageView goodsIv;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView goodsRate;

  @NonNull
  public final TagFlowLayout goodsTag;

  /**
   * Written only through the subclass's setModel; getModel returns whatever was last set, and null
   * before that.
   */
  @Bindable
  protected ShopNearModel mModel;

  /**
   * The views are stored as final references, so they stay fixed for the binding's lifetime.
   */
  protected GoodsShopNearItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView goodsCount, ImageView goodsIv, TextView goodsName, TextView goodsRate,
      TagFlowLayout goodsTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsCount = goodsCount;
    this.goodsIv = goodsIv;
    this.goodsName = goodsName;
    this.goodsRate = goodsRate;
    this.goodsTag = goodsTag;
  }

  public abstract void setModel(@Nullable ShopNearModel model);

  @Nullable
  public ShopNearModel getModel() {
    return mModel;
  }

  /**
   * Falls back to the default component; with attachToRoot true the new view is added to root.
   */
  @NonNull
  public static GoodsShopNearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsShopNearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (GoodsShopNearItemBinding) DataBindingUtil.inflate(inflater, R.layout.goods_shop_near_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsShopNearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsShopNearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return (GoodsShopNearItemBinding) DataBindingUtil.inflate(inflater, R.layout.goods_shop_near_item, null, false, component);
  }

  public static GoodsShopNearItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsShopNearItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from goods_shop_near_item.
    return (GoodsShopNearItemBinding)bind(component, view, R.layout.goods_shop_near_item);
  }
}
