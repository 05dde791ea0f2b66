/*
 * Declares the typed view handle for the product SKU selection dialog. It holds twelve non-null
 * view fields, among them the SKU selector, its height-limited scroll container, the quantity add
 * and reduce buttons and the submit button, plus one bindable click listener. A subclass builds
 * the views and supplies setListener. Callers reach it through the inflate overloads, which create
 * the tree from goods_dialog_product_sku, or through the bind overloads, which wrap a view already
 * inflated from that layout.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.jalleto.dianbo.module.common.views.sku.view.SkuMaxHeightScrollView;
import com.jalleto.dianbo.module.common.views.sku.view.SkuSelectView;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsDialogProductSkuBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final TextView chooseAttrTv;

  @NonNull
  public final TextView expirationDateTv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final SkuSelectView scrollSkuList;

  @NonNull
  public final ImageButton skuGoodsAdd;

  @NonNull
  public final TextView skuGoodsNumber;

  @NonNull
  public final TextView skuGoodsPrice;

  @NonNull
  public final RadiusImageView skuImageIv;

  @NonNull
  public final TextView skuNumber;

  @NonNull
  public final ImageButton skuReduceBtn;

  @NonNull
  public final SkuMaxHeightScrollView skuSizeView;

  /**
   * Holds the current listener, which is null until the subclass setter runs. getListener returns
   * it unchanged.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The views arrive already cast by the subclass and are each stored once. _localFieldCount tells
   * the base class how many observable fields to track.
   */
  protected GoodsDialogProductSkuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnSubmit, TextView chooseAttrTv, TextView expirationDateTv,
      TextView goodsNameTv, SkuSelectView scrollSkuList, ImageButton skuGoodsAdd,
      TextView skuGoodsNumber, TextView skuGoodsPrice, RadiusImageView skuImageIv,
      TextView skuNumber, ImageButton skuReduceBtn, SkuMaxHeightScrollView skuSizeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.chooseAttrTv = chooseAttrTv;
    this.expirationDateTv = expirationDateTv;
    this.goodsNameTv = goodsNameTv;
    this.scrollSkuList = scrollSkuList;
    this.skuGoodsAdd = skuGoodsAdd;
    this.skuGoodsNumber = skuGoodsNumber;
    this.skuGoodsPrice = skuGoodsPrice;
    this.skuImageIv = skuImageIv;
    this.skuNumber = skuNumber;
    this.skuReduceBtn = skuReduceBtn;
    this.skuSizeView = skuSizeView;
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * The setter is left to the subclass, which owns the dirty flags and decides whether a new
   * listener triggers a rebind.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @NonNull
  public static GoodsDialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params for the inflated root view. With
    // true, the tree is added to root.
    return DataBindingUtil.<GoodsDialogProductSkuBinding>inflate(inflater, R.layout.goods_dialog_product_sku, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return DataBindingUtil.<GoodsDialogProductSkuBinding>inflate(inflater, R.layout.goods_dialog_product_sku, null, false, component);
  }

  public static GoodsDialogProductSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogProductSkuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the base class which binding to build for the view. The cast relies on
    // that layout mapping to this type.
    return (GoodsDialogProductSkuBinding)bind(component, view, R.layout.goods_dialog_product_sku);
  }
}
