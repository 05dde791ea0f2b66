/*
 * Declares the typed view holder for the live classify item layout, exposing its two rounded
 * buttons. Its static inflate and bind entry points resolve that layout through DataBindingUtil.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsDialogItemLiveClassifyBinding extends ViewDataBinding {
  @NonNull
  public final RoundButton classifyNameRb;

  @NonNull
  public final RoundButton classifyNumRb;

  /**
   * _localFieldCount is forwarded to the base class as the number of observed fields; the shown
   * subclass passes 0.
   */
  protected GoodsDialogItemLiveClassifyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton classifyNameRb, RoundButton classifyNumRb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.classifyNameRb = classifyNameRb;
    this.classifyNumRb = classifyNumRb;
  }

  @NonNull
  public static GoodsDialogItemLiveClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component when the caller supplies none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogItemLiveClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated view is added to root. root may be null, and then the
    // layout_ parameters on the layout's root view are not applied.
    return (GoodsDialogItemLiveClassifyBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_item_live_classify, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogItemLiveClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogItemLiveClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflating with a null parent means the layout_ parameters on the layout's root view are not
    // applied, so the caller must supply params when it adds the view.
    return (GoodsDialogItemLiveClassifyBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_item_live_classify, null, false, component);
  }

  public static GoodsDialogItemLiveClassifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogItemLiveClassifyBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that was already inflated from this layout; the cast assumes the returned
    // binding is for goods_dialog_item_live_classify.
    return (GoodsDialogItemLiveClassifyBinding)bind(component, view, R.layout.goods_dialog_item_live_classify);
  }
}
