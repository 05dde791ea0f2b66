/*
 * Declares the binding for the common_item_goods_cover layout. It exposes two image-or-button
 * views, a text view and three round buttons, and holds five bindable variables: four Integer
 * corner radii and a LiveModel. Each variable has an abstract setter for the subclass and a getter
 * that returns the stored field. CommonItemGoodsBindingImpl uses this type as its included cover:
 * it forwards its model, sets the top-left and bottom-left radii to 8 and then runs these
 * bindings. The inflate and bind factories cast the DataBindingUtil result and supply the default
 * component when none is given.
 */
package com.jalleto.dianbo.module.common.databinding;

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

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.models.LiveModel;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;

public abstract class CommonItemGoodsCoverBinding extends ViewDataBinding {
  /**
   * distanceBg and distanceTv are both typed RoundButton. They are collected from the layout like
   * the other view fields.
   */
  @NonNull
  public final RoundButton distanceBg;

  @NonNull
  public final RoundButton distanceTv;

  @NonNull
  public final RadiusImageView goodsImgIv;

  /**
   * The level label is the only plain TextView among this binding's views.
   */
  @NonNull
  public final TextView levelTv;

  /**
   * onlookNumLayout and onlookeBg are both RoundButton instances taken from the layout.
   */
  @NonNull
  public final RoundButton onlookNumLayout;

  @NonNull
  public final RoundButton onlookeBg;

  /**
   * The radii are boxed Integers, so null means not set. Any binding code that unboxes them must
   * handle null.
   */
  @Bindable
  protected Integer mRadiusTopLeft;

  @Bindable
  protected Integer mRadiusTopRight;

  @Bindable
  protected Integer mRadiusBottomLeft;

  @Bindable
  protected Integer mRadiusBottomRight;

  /**
   * Holds the LiveModel last passed to setModel. In the goods item this is the parent's own model,
   * possibly null.
   */
  @Bindable
  protected LiveModel mModel;

  protected CommonItemGoodsCoverBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RoundButton distanceBg, RoundButton distanceTv, RadiusImageView goodsImgIv, TextView levelTv,
      RoundButton onlookNumLayout, RoundButton onlookeBg) {
    // No setContainedBinding call follows because this layout holds no includes, only views.
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceBg = distanceBg;
    this.distanceTv = distanceTv;
    this.goodsImgIv = goodsImgIv;
    this.levelTv = levelTv;
    this.onlookNumLayout = onlookNumLayout;
    this.onlookeBg = onlookeBg;
  }

  /**
   * The goods item passes 8 here on each full invalidation.
   */
  public abstract void setRadiusTopLeft(@Nullable Integer radiusTopLeft);

  @Nullable
  public Integer getRadiusTopLeft() {
    return mRadiusTopLeft;
  }

  /**
   * The goods item never sets this corner, so it stays null there.
   */
  public abstract void setRadiusTopRight(@Nullable Integer radiusTopRight);

  @Nullable
  public Integer getRadiusTopRight() {
    return mRadiusTopRight;
  }

  /**
   * The goods item passes 8 here together with the top-left radius.
   */
  public abstract void setRadiusBottomLeft(@Nullable Integer radiusBottomLeft);

  @Nullable
  public Integer getRadiusBottomLeft() {
    return mRadiusBottomLeft;
  }

  /**
   * Like the top-right radius, this is never set by the goods item.
   */
  public abstract void setRadiusBottomRight(@Nullable Integer radiusBottomRight);

  @Nullable
  public Integer getRadiusBottomRight() {
    return mRadiusBottomRight;
  }

  /**
   * The goods item calls this whenever its own model changes or it is fully invalidated.
   */
  public abstract void setModel(@Nullable LiveModel model);

  @Nullable
  public LiveModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemGoodsCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemGoodsCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only provides layout parameters.
    return (CommonItemGoodsCoverBinding)DataBindingUtil.inflate(inflater, R.layout.common_item_goods_cover, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemGoodsCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemGoodsCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller attaches the returned view.
    return (CommonItemGoodsCoverBinding)DataBindingUtil.inflate(inflater, R.layout.common_item_goods_cover, null, false, component);
  }

  public static CommonItemGoodsCoverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonItemGoodsCoverBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Looks up the binding for an existing view with this layout's id and casts to this type.
    return (CommonItemGoodsCoverBinding)bind(component, view, R.layout.common_item_goods_cover);
  }
}
