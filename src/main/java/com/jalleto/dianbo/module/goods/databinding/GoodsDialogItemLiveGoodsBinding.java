/*
 * Declares the typed view holder for the live goods item layout: eleven view references plus two
 * bindable inputs, the goods model and the guide-list flag. The getters return the stored inputs
 * directly. The setters are abstract, so the concrete binding can mark dirty bits and schedule a
 * rebind when an input changes. Static inflate and bind helpers resolve the layout resource and
 * cast the result to this type.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.models.GoodsModel;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsDialogItemLiveGoodsBinding extends ViewDataBinding {
  /**
   * Holds the last model passed to setModel. It may be null; the concrete binding then shows empty
   * text and a count of zero.
   */
  @Bindable
  protected GoodsModel mModel;

  /**
   * Boxed flag; null is unboxed as false when binding, which gives the non-guide layout.
   */
  @Bindable
  protected Boolean mIsGuideGoodsList;

  @NonNull
  public final ImageView addNumIv;

  @NonNull
  public final RoundButton addNumRb;

  @NonNull
  public final RoundButton btnRecommend;

  @NonNull
  public final RadiusImageView goodsImageIv;

  @NonNull
  public final TextView goodsNameTv;

  @NonNull
  public final Group goodsNumGroup;

  @NonNull
  public final TextView goodsNumTv;

  @NonNull
  public final TextView goodsPriceTv;

  @NonNull
  public final RoundButton recommendStatusBt;

  @NonNull
  public final TextView selectSkuTv;

  @NonNull
  public final ImageView subNumIv;

  /**
   * All views arrive already resolved from the concrete binding's slot array; each final field is
   * assigned once here.
   */
  protected GoodsDialogItemLiveGoodsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView addNumIv, RoundButton addNumRb, RoundButton btnRecommend,
      RadiusImageView goodsImageIv, TextView goodsNameTv, Group goodsNumGroup, TextView goodsNumTv,
      TextView goodsPriceTv, RoundButton recommendStatusBt, TextView selectSkuTv,
      ImageView subNumIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNumIv = addNumIv;
    this.addNumRb = addNumRb;
    this.btnRecommend = btnRecommend;
    this.goodsImageIv = goodsImageIv;
    this.goodsNameTv = goodsNameTv;
    this.goodsNumGroup = goodsNumGroup;
    this.goodsNumTv = goodsNumTv;
    this.goodsPriceTv = goodsPriceTv;
    this.recommendStatusBt = recommendStatusBt;
    this.selectSkuTv = selectSkuTv;
    this.subNumIv = subNumIv;
  }

  /**
   * Implementations set the model's dirty bit and request a rebind; only then does executeBindings
   * reread mModel.
   */
  public abstract void setModel(@Nullable GoodsModel model);

  @Nullable
  public GoodsModel getModel() {
    return mModel;
  }

  /**
   * Same contract as setModel, for the flag that switches between the guide and normal item sizes.
   */
  public abstract void setIsGuideGoodsList(@Nullable Boolean isGuideGoodsList);

  @Nullable
  public Boolean getIsGuideGoodsList() {
    return mIsGuideGoodsList;
  }

  @NonNull
  public static GoodsDialogItemLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogItemLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // itself.
    return (GoodsDialogItemLiveGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_item_live_goods, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogItemLiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogItemLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (GoodsDialogItemLiveGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_item_live_goods, null, false, component);
  }

  public static GoodsDialogItemLiveGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogItemLiveGoodsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view already inflated from goods_dialog_item_live_goods, using the component passed
    // in or the default one from the single-argument overload.
    return (GoodsDialogItemLiveGoodsBinding)bind(component, view, R.layout.goods_dialog_item_live_goods);
  }
}
