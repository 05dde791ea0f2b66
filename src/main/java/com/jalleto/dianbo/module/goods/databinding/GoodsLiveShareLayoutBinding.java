/*
 * Gives typed access to the share panel views and holds one click listener. The views are a
 * RadioGroup, five RadioButtons and a LinearLayout. inflate builds the tree from
 * R.layout.goods_live_share_layout, and bind wraps a view already inflated from that layout. Both
 * go through DataBindingUtil with the result cast to this type. The view fields are final and set
 * once in the constructor. mListener is written through the abstract setListener that subclasses
 * implement.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsLiveShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbPengyou;

  @NonNull
  public final RadioButton rbQq;

  @NonNull
  public final RadioButton rbQqZone;

  @NonNull
  public final RadioGroup rbShare;

  @NonNull
  public final RadioButton rbWeibo;

  @NonNull
  public final RadioButton rbWxchat;

  @NonNull
  public final LinearLayout startShareLayout;

  /**
   * Bindable under BR.listener. getListener returns whatever setListener last stored, or null
   * before the first call.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Takes the views as given. _localFieldCount goes to ViewDataBinding, which uses it to size its
   * table of watched fields.
   */
  protected GoodsLiveShareLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RadioButton rbPengyou, RadioButton rbQq, RadioButton rbQqZone,
      RadioGroup rbShare, RadioButton rbWeibo, RadioButton rbWxchat, LinearLayout startShareLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbPengyou = rbPengyou;
    this.rbQq = rbQq;
    this.rbQqZone = rbQqZone;
    this.rbShare = rbShare;
    this.rbWeibo = rbWeibo;
    this.rbWxchat = rbWxchat;
    this.startShareLayout = startShareLayout;
  }

  /**
   * Each subclass decides whether a new listener triggers a rebind.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GoodsLiveShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, which is null unless DataBindingUtil.setDefaultComponent was
    // called.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsLiveShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates without a parent, so the tree comes back detached, and the parent-dependent layout
    // attributes on its root are not applied.
    return (GoodsLiveShareLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.goods_live_share_layout, null, false, component);
  }

  @NonNull
  public static GoodsLiveShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsLiveShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // A non-null root supplies the LayoutParams. The tree is added to it only when attachToRoot is
    // true.
    return (GoodsLiveShareLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.goods_live_share_layout, root, attachToRoot, component);
  }

  public static GoodsLiveShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsLiveShareLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Returns the binding tied to this view for the share layout id. The cast expects the view to
    // come from that layout.
    return (GoodsLiveShareLayoutBinding)bind(component, view, R.layout.goods_live_share_layout);
  }
}
