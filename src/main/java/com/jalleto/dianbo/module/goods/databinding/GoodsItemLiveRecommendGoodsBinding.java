/*
 * Holds typed view references for the goods_item_live_recommend_goods layout and three bindable
 * variables: a click listener, a GoodsInfoModel and a showShopInfo flag. The subclass implements
 * the setters and decides which of them trigger a rebind, while the getters here only return the
 * stored fields. The static inflate and bind overloads go through DataBindingUtil, using the
 * default component when none is given. Each casts the result to this type.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;

public abstract class GoodsItemLiveRecommendGoodsBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton buyBt;

  @NonNull
  public final RadiusImageView goodsImageIv;

  @NonNull
  public final TextView goodsNameIv;

  @NonNull
  public final TextView goodsPriceIv;

  @NonNull
  public final RoundButton shopInfoTv;

  /**
   * Shared in the subclass by the buy button, the goods image and the shop info button.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Supplies the name, cover URL and price shown in the item; null is accepted.
   */
  @Bindable
  protected GoodsInfoModel mGoodsModel;

  /**
   * Boxed, so besides true and false it can hold null.
   */
  @Bindable
  protected Boolean mShowShopInfo;

  /**
   * The subclass passes the five views in this order: buy button, image, name, price, shop info. A
   * swap would bind a field to the wrong view.
   */
  protected GoodsItemLiveRecommendGoodsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton buyBt, RadiusImageView goodsImageIv, TextView goodsNameIv,
      TextView goodsPriceIv, RoundButton shopInfoTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyBt = buyBt;
    this.goodsImageIv = goodsImageIv;
    this.goodsNameIv = goodsNameIv;
    this.goodsPriceIv = goodsPriceIv;
    this.shopInfoTv = shopInfoTv;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setGoodsModel(@Nullable GoodsInfoModel goodsModel);

  @Nullable
  public GoodsInfoModel getGoodsModel() {
    return mGoodsModel;
  }

  public abstract void setShowShopInfo(@Nullable Boolean showShopInfo);

  @Nullable
  public Boolean getShowShopInfo() {
    return mShowShopInfo;
  }

  @NonNull
  public static GoodsItemLiveRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemLiveRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil returning the binding class registered for
    // goods_item_live_recommend_goods.
    return (GoodsItemLiveRecommendGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_live_recommend_goods, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsItemLiveRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemLiveRecommendGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, so the caller must add the returned root to a
    // container.
    return (GoodsItemLiveRecommendGoodsBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_live_recommend_goods, null, false, component);
  }

  public static GoodsItemLiveRecommendGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsItemLiveRecommendGoodsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of this layout; ViewDataBinding.bind finds the binding already
    // attached to it or creates one.
    return (GoodsItemLiveRecommendGoodsBinding)bind(component, view, R.layout.goods_item_live_recommend_goods);
  }
}
