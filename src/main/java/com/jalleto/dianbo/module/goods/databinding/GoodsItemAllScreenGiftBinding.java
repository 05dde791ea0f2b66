/*
 * Gives typed access to the SVGAImageView in goods_item_all_screen_gift; the layout declares no
 * variables. The static factories inflate or bind that layout through DataBindingUtil, using the
 * default DataBindingComponent unless one is passed.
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

public abstract class GoodsItemAllScreenGiftBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the concrete binding maps.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView giftAnimationIv;

  protected GoodsItemAllScreenGiftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.opensource.svgaplayer.SVGAImageView giftAnimationIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftAnimationIv = giftAnimationIv;
  }

  @NonNull
  public static GoodsItemAllScreenGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemAllScreenGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The generic type argument takes the place of a cast. DataBindingUtil still returns whichever
    // binding is mapped to this layout.
    return DataBindingUtil.<GoodsItemAllScreenGiftBinding>inflate(inflater, R.layout.goods_item_all_screen_gift, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, calling DataBindingUtil directly with the default
   * component instead of delegating to an overload.
   */
  @NonNull
  public static GoodsItemAllScreenGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.<GoodsItemAllScreenGiftBinding>inflate(inflater, R.layout.goods_item_all_screen_gift, null, false, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Only a default-component variant exists here; the view must be the root of this layout.
   */
  @NonNull
  public static GoodsItemAllScreenGiftBinding bind(@NonNull View view) {
    return (GoodsItemAllScreenGiftBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.goods_item_all_screen_gift);
  }
}
