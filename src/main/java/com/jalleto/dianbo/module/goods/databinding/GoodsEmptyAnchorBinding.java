/*
 * Gives typed access to the goods_empty_anchor layout: its root LinearLayout and a TextView. It
 * has no bindable variables, so it only provides views. Instances come from the static inflate and
 * bind methods, which pass R.layout.goods_empty_anchor to DataBindingUtil. The anchor and audience
 * list bindings both embed it as their included goodsEmpty layout.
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

public abstract class GoodsEmptyAnchorBinding extends ViewDataBinding {
  /**
   * The layout's root, at index 0 in the subclass's bindings array. Changing its visibility shows
   * or hides the whole empty-state view.
   */
  @NonNull
  public final android.widget.LinearLayout goodsEmpty;

  /**
   * Found by its resource id empty_name rather than by a binding tag.
   */
  @NonNull
  public final android.widget.TextView emptyName;

  /**
   * No variables are declared, so _localFieldCount is forwarded as given.
   */
  protected GoodsEmptyAnchorBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout goodsEmpty, android.widget.TextView emptyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsEmpty = goodsEmpty;
    this.emptyName = emptyName;
  }

  @NonNull
  public static GoodsEmptyAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsEmptyAnchorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<GoodsEmptyAnchorBinding>inflate(inflater, R.layout.goods_empty_anchor, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static GoodsEmptyAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.<GoodsEmptyAnchorBinding>inflate(inflater, R.layout.goods_empty_anchor, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsEmptyAnchorBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from goods_empty_anchor.
    return (GoodsEmptyAnchorBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.goods_empty_anchor);
  }
}
