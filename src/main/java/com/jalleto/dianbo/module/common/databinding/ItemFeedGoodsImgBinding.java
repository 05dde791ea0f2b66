/*
 * Base binding type for item_feed_goods_img that carries no view fields and no variables, only the
 * constructor and static factories. Each inflate or bind overload without a DataBindingComponent
 * forwards the default component to its longer form. Each longer form calls
 * DataBindingUtil.inflate or the protected bind with this layout id and casts the result.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.R;

/**
 * Binding for item_feed_goods_img (a feed goods image item); the common module's mapper names it and no screen inflates it
 * yet, so the layout declares no variables and no views with ids.
 */
public abstract class ItemFeedGoodsImgBinding extends ViewDataBinding {
  protected ItemFeedGoodsImgBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes 0 local fields, so no observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemFeedGoodsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedGoodsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root; with a null root, no parent's
    // layout params are applied.
    return (ItemFeedGoodsImgBinding) DataBindingUtil.inflate(inflater, R.layout.item_feed_goods_img, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFeedGoodsImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFeedGoodsImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ItemFeedGoodsImgBinding) DataBindingUtil.inflate(inflater, R.layout.item_feed_goods_img, null, false, component);
  }

  public static ItemFeedGoodsImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemFeedGoodsImgBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from this layout.
    return (ItemFeedGoodsImgBinding)bind(component, view, R.layout.item_feed_goods_img);
  }
}
