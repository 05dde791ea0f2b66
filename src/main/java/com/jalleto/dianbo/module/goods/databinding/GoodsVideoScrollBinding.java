/*
 * Declares the binding for the goods_video_scroll layout, holding its RecyclerView and a bindable
 * click listener. Its static methods either inflate that layout or bind an existing view through
 * DataBindingUtil, and cast the result to this type. The concrete subclass supplies setListener.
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
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsVideoScrollBinding extends ViewDataBinding {
  /**
   * Marked Bindable so that property change notifications can refer to it; getListener reads it
   * back.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is handed to ViewDataBinding as the number of observed fields the subclass
   * tracks.
   */
  protected GoodsVideoScrollBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GoodsVideoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsVideoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast relies on R.layout.goods_video_scroll being the layout this binding type belongs
    // to.
    return (GoodsVideoScrollBinding) DataBindingUtil.inflate(inflater, R.layout.goods_video_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsVideoScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsVideoScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return (GoodsVideoScrollBinding) DataBindingUtil.inflate(inflater, R.layout.goods_video_scroll, null, false, component);
  }

  public static GoodsVideoScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsVideoScrollBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Binds a view that has already been inflated from this layout instead of inflating a new one.
    return (GoodsVideoScrollBinding)bind(component, view, R.layout.goods_video_scroll);
  }
}
