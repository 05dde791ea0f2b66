/*
 * Abstract binding for the goods_dialog_item_live_impression layout. It holds one TextView and
 * four bindable variables: a click listener, a last-item flag, a background drawable and the
 * impression text. A subclass implements the setters and decides how each value reaches the view.
 * The static inflate and bind methods pass this layout's id to DataBindingUtil and cast the result
 * to this type. Overloads that take no component use DataBindingUtil's default
 * DataBindingComponent.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.graphics.drawable.Drawable;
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

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsDialogItemLiveImpressionBinding extends ViewDataBinding {
  @NonNull
  public final TextView impressionTv;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected Boolean mIsLast;

  @Bindable
  protected Drawable mBackgroundDrawable;

  @Bindable
  protected String mImpression;

  /**
   * _localFieldCount is handed to ViewDataBinding, which uses it to size the tracking of
   * observable fields.
   */
  protected GoodsDialogItemLiveImpressionBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView impressionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.impressionTv = impressionTv;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setIsLast(@Nullable Boolean isLast);

  @Nullable
  public Boolean getIsLast() {
    return mIsLast;
  }

  public abstract void setBackgroundDrawable(@Nullable Drawable backgroundDrawable);

  @Nullable
  public Drawable getBackgroundDrawable() {
    return mBackgroundDrawable;
  }

  public abstract void setImpression(@Nullable String impression);

  @Nullable
  public String getImpression() {
    return mImpression;
  }

  @NonNull
  public static GoodsDialogItemLiveImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogItemLiveImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is non-null and attachToRoot is true, the inflated layout is added to root. Either
    // way, the cast succeeds only if DataBindingUtil maps this layout id to a subclass of this
    // type.
    return (GoodsDialogItemLiveImpressionBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_item_live_impression, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogItemLiveImpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogItemLiveImpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes a null parent and false, so the inflated view is not attached and its layout params
    // are not resolved against any parent.
    return (GoodsDialogItemLiveImpressionBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_item_live_impression, null, false, component);
  }

  public static GoodsDialogItemLiveImpressionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogItemLiveImpressionBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds an already inflated view. The view must be the root of this layout for the cast and
    // the view mapping to succeed.
    return (GoodsDialogItemLiveImpressionBinding)bind(component, view, R.layout.goods_dialog_item_live_impression);
  }
}
