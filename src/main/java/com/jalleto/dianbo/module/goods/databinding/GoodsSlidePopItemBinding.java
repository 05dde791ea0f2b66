/*
 * Declares the views and the GoodsCategory slot for one entry of the slide pop list, plus inflate
 * and bind factories that all resolve to R.layout.goods_slide_pop_item and cast the result to this
 * type. A subclass supplies the views and implements setFiltrModel to store mFiltrModel and
 * rebind.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsCategory;

public abstract class GoodsSlidePopItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final TextView tvContent;

  /**
   * Written only through the subclass's setFiltrModel; getFiltrModel returns the last value set,
   * and null before that.
   */
  @Bindable
  protected GoodsCategory mFiltrModel;

  /**
   * The three views are stored as final references and stay fixed for the binding's lifetime.
   */
  protected GoodsSlidePopItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSelect, RelativeLayout rlItem, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSelect = imgSelect;
    this.rlItem = rlItem;
    this.tvContent = tvContent;
  }

  public abstract void setFiltrModel(@Nullable GoodsCategory filtrModel);

  @Nullable
  public GoodsCategory getFiltrModel() {
    return mFiltrModel;
  }

  /**
   * Falls back to the default component; attachToRoot true adds the new view to root.
   */
  @NonNull
  public static GoodsSlidePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsSlidePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (GoodsSlidePopItemBinding) DataBindingUtil.inflate(inflater, R.layout.goods_slide_pop_item, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsSlidePopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsSlidePopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given and nothing is attached, so no parent layout params are applied.
    return (GoodsSlidePopItemBinding) DataBindingUtil.inflate(inflater, R.layout.goods_slide_pop_item, null, false, component);
  }

  public static GoodsSlidePopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsSlidePopItemBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from goods_slide_pop_item.
    return (GoodsSlidePopItemBinding)bind(component, view, R.layout.goods_slide_pop_item);
  }
}
