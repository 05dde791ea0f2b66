/*
 * Gives typed access to the four views of the goods info card: the rounded container, the image,
 * and the name and price texts. inflate builds the tree from R.layout.goods_live_goods_info, and
 * bind wraps a view already inflated from that layout. Each goes through DataBindingUtil and casts
 * the result to this type. No bindable variable is declared, and the final fields are set once in
 * the constructor.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsLiveGoodsInfoBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout goodsInfoLayout;

  @NonNull
  public final RadiusImageView goodsIvImage;

  @NonNull
  public final TextView goodsTvGoodsName;

  @NonNull
  public final TextView goodsTvGoodsPrice;

  /**
   * Stores the given views as they are. _localFieldCount goes to ViewDataBinding, which uses it to
   * size its table of watched fields.
   */
  protected GoodsLiveGoodsInfoBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundLinearLayout goodsInfoLayout, RadiusImageView goodsIvImage,
      TextView goodsTvGoodsName, TextView goodsTvGoodsPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsInfoLayout = goodsInfoLayout;
    this.goodsIvImage = goodsIvImage;
    this.goodsTvGoodsName = goodsTvGoodsName;
    this.goodsTvGoodsPrice = goodsTvGoodsPrice;
  }

  @NonNull
  public static GoodsLiveGoodsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the app-wide default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsLiveGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attach, the tree is returned on its own, and its root's
    // parent-dependent layout attributes are not applied.
    return (GoodsLiveGoodsInfoBinding)DataBindingUtil.inflate(inflater, R.layout.goods_live_goods_info, null, false, component);
  }

  @NonNull
  public static GoodsLiveGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsLiveGoodsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root supplies the LayoutParams. The tree is added to root only when attachToRoot
    // is also true.
    return (GoodsLiveGoodsInfoBinding)DataBindingUtil.inflate(inflater, R.layout.goods_live_goods_info, root, attachToRoot, component);
  }

  public static GoodsLiveGoodsInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsLiveGoodsInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Returns the binding tied to this view for the goods info layout id. The cast expects the
    // view to come from that layout.
    return (GoodsLiveGoodsInfoBinding)bind(component, view, R.layout.goods_live_goods_info);
  }
}
