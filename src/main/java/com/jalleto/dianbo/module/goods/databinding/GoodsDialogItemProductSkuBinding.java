/*
 * Abstract binding for the goods_dialog_item_product_sku layout. It exposes twelve views as final
 * fields: a submit button, add and reduce image buttons, an image view, a SKU selector, a scroll
 * container and six text views. It also has one bindable click listener, whose setter a subclass
 * implements. The constructor stores the views in the order they are passed. The static inflate
 * and bind methods pass the layout id to DataBindingUtil, and overloads without a component use
 * the default one.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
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
import com.jalleto.dianbo.module.common.views.sku.view.SkuSelectView;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsDialogItemProductSkuBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton btnSubmit;

  @NonNull
  public final TextView chooseAttrTv;

  @NonNull
  public final TextView expirationDateTv;

  @NonNull
  public final TextView goodsNameTv;

  /**
   * Typed as SkuSelectView despite its name; the ScrollView in this layout is skuSizeView.
   */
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

  /**
   * Typed as ScrollView.
   */
  @NonNull
  public final ScrollView skuSizeView;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The order of the view parameters must match the subclass's super call, which passes each
   * mapped view by its slot index.
   */
  protected GoodsDialogItemProductSkuBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnSubmit, TextView chooseAttrTv,
      TextView expirationDateTv, TextView goodsNameTv, SkuSelectView scrollSkuList,
      ImageButton skuGoodsAdd, TextView skuGoodsNumber, TextView skuGoodsPrice,
      RadiusImageView skuImageIv, TextView skuNumber, ImageButton skuReduceBtn,
      ScrollView skuSizeView) {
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

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GoodsDialogItemProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogItemProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is non-null and attachToRoot is true, the inflated layout is added to root. The
    // cast requires DataBindingUtil to map this layout id to a subclass of this type.
    return (GoodsDialogItemProductSkuBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_item_product_sku, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogItemProductSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogItemProductSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent and without attaching.
    return (GoodsDialogItemProductSkuBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_item_product_sku, null, false, component);
  }

  public static GoodsDialogItemProductSkuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogItemProductSkuBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of this layout.
    return (GoodsDialogItemProductSkuBinding)bind(component, view, R.layout.goods_dialog_item_product_sku);
  }
}
