/*
 * Declares the binding for the common_item_goods layout. It exposes two image views, text views,
 * round buttons and the included cover layout's own binding, plus a bindable LiveModel. The
 * constructor registers the cover binding with setContainedBinding, so the cover's rebind requests
 * go through this binding. The subclass's setModel pushes the model down to the cover and the name
 * text. The inflate and bind factories cast the DataBindingUtil result to this type and supply the
 * default component when none is given.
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

public abstract class CommonItemGoodsBinding extends ViewDataBinding {
  @NonNull
  public final CommonItemGoodsCoverBinding goodsCoverInclude;

  /**
   * These views are taken from the layout by id. No binding expression in this class writes to
   * them.
   */
  @NonNull
  public final RadiusImageView goodsItem1ImageIv;

  @NonNull
  public final TextView goodsItem1NameTv;

  @NonNull
  public final RadiusImageView goodsItem2ImageIv;

  /**
   * Typed as RoundButton even though its name ends in Tv.
   */
  @NonNull
  public final RoundButton goodsItem2NameTv;

  @NonNull
  public final RoundButton linkMicphoneBt;

  /**
   * The subclass writes the model's title into this view with each model update or full
   * invalidation.
   */
  @NonNull
  public final TextView nameTv;

  /**
   * Stores whatever setModel last received. It is also passed to the cover binding.
   */
  @Bindable
  protected LiveModel mModel;

  protected CommonItemGoodsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CommonItemGoodsCoverBinding goodsCoverInclude, RadiusImageView goodsItem1ImageIv,
      TextView goodsItem1NameTv, RadiusImageView goodsItem2ImageIv, RoundButton goodsItem2NameTv,
      RoundButton linkMicphoneBt, TextView nameTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsCoverInclude = goodsCoverInclude;
    // Makes this binding the container of the cover binding. The cover's rebind requests are then
    // handled by this binding's scheduling.
    setContainedBinding(this.goodsCoverInclude);
    this.goodsItem1ImageIv = goodsItem1ImageIv;
    this.goodsItem1NameTv = goodsItem1NameTv;
    this.goodsItem2ImageIv = goodsItem2ImageIv;
    this.goodsItem2NameTv = goodsItem2NameTv;
    this.linkMicphoneBt = linkMicphoneBt;
    this.nameTv = nameTv;
  }

  /**
   * The implementation sets a dirty bit, notifies BR.model and requests a rebind.
   */
  public abstract void setModel(@Nullable LiveModel model);

  @Nullable
  public LiveModel getModel() {
    return mModel;
  }

  @NonNull
  public static CommonItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (CommonItemGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.common_item_goods, root, attachToRoot, component);
  }

  @NonNull
  public static CommonItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the caller must attach the view.
    return (CommonItemGoodsBinding)DataBindingUtil.inflate(inflater, R.layout.common_item_goods, null, false, component);
  }

  public static CommonItemGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CommonItemGoodsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Uses ViewDataBinding's static bind with this layout's id and casts to this type.
    return (CommonItemGoodsBinding)bind(component, view, R.layout.common_item_goods);
  }
}
