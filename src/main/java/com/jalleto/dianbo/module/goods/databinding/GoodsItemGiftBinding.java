/*
 * Binds one gift row. It holds the five child views of the goods_item_gift layout as final fields,
 * plus one GiftModel variable. It also offers static factories that either inflate that layout or
 * attach to a view already inflated from it. The concrete subclass implements setModel and the
 * pass that copies model values into these views; this class only stores the views and returns
 * mModel.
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

import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsItemGiftBinding extends ViewDataBinding {
  @NonNull
  public final com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView crvheadimage;

  @NonNull
  public final android.widget.TextView giftUserName;

  @NonNull
  public final android.widget.TextView giftName;

  @NonNull
  public final android.widget.ImageView giftImage;

  @NonNull
  public final android.widget.TextView giftNum;

  /**
   * Written only through the subclass's setModel; getModel returns it as is, so it reads null
   * until a model is set.
   */
  @Bindable
  protected com.jalleto.dianbo.module.goods.model.GiftModel mModel;

  protected GoodsItemGiftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView crvheadimage, android.widget.TextView giftUserName, android.widget.TextView giftName, android.widget.ImageView giftImage, android.widget.TextView giftNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.crvheadimage = crvheadimage;
    this.giftUserName = giftUserName;
    this.giftName = giftName;
    this.giftImage = giftImage;
    this.giftNum = giftNum;
  }

  public abstract void setModel(@Nullable com.jalleto.dianbo.module.goods.model.GiftModel model);

  @Nullable
  public com.jalleto.dianbo.module.goods.model.GiftModel getModel() {
    return mModel;
  }

  @NonNull
  public static GoodsItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<GoodsItemGiftBinding>inflate(inflater, R.layout.goods_item_gift, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsItemGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.<GoodsItemGiftBinding>inflate(inflater, R.layout.goods_item_gift, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemGiftBinding bind(@NonNull View view) {
    return (GoodsItemGiftBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.goods_item_gift);
  }
}
