/*
 * Exposes the SVGA animation view and a bindable click listener for the
 * goods_dialog_all_screen_gift layout. The listener setter is abstract, and the getter returns the
 * stored field, which is null until a subclass stores one. The entry points are fewer than in the
 * other bindings: inflate with or without a parent, and a bind that always uses the default
 * component.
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

public abstract class GoodsDialogAllScreenGiftBinding extends ViewDataBinding {
  /**
   * Player view from the SVGA library and the only view exposed; the subclass holds the root.
   */
  @NonNull
  public final com.opensource.svgaplayer.SVGAImageView giftAnimationIv;

  @Bindable
  protected com.jalleto.dianbo.module.common.listener.ViewOnClickListener mListener;

  protected GoodsDialogAllScreenGiftBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, com.opensource.svgaplayer.SVGAImageView giftAnimationIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftAnimationIv = giftAnimationIv;
  }

  public abstract void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener);

  @Nullable
  public com.jalleto.dianbo.module.common.listener.ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GoodsDialogAllScreenGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogAllScreenGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<GoodsDialogAllScreenGiftBinding>inflate(inflater, R.layout.goods_dialog_all_screen_gift, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogAllScreenGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inlines the default component instead of delegating to another overload; the result is a
    // detached tree.
    return DataBindingUtil.<GoodsDialogAllScreenGiftBinding>inflate(inflater, R.layout.goods_dialog_all_screen_gift, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogAllScreenGiftBinding bind(@NonNull View view) {
    // No overload takes a component here; the view must be the root of this layout.
    return (GoodsDialogAllScreenGiftBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.goods_dialog_all_screen_gift);
  }
}
