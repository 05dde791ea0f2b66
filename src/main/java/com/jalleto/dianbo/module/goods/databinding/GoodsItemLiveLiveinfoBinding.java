/*
 * Holds typed references to the views of the goods_item_live_liveinfo layout and one bindable
 * click listener, and offers the factories that produce this binding. Each inflate overload
 * without a component passes DataBindingUtil's default component to the matching overload. That
 * overload lets DataBindingUtil inflate the layout and casts the binding it returns to this type,
 * and bind does the same for a view that is already inflated. Writes to mListener go through the
 * subclass's setListener, which is where a rebind is triggered; getListener only reads the field.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundConstraintLayout;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsItemLiveLiveinfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView businessDescTv;

  @NonNull
  public final TextView liveNameTv;

  @NonNull
  public final RadiusImageView liverAvatarIv;

  @NonNull
  public final Barrier nameBarrier;

  @NonNull
  public final RoundConstraintLayout rclLiveInfo;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Receives views the subclass has already located; _localFieldCount goes straight to
   * ViewDataBinding as the number of observable fields the subclass watches.
   */
  protected GoodsItemLiveLiveinfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView businessDescTv, TextView liveNameTv, RadiusImageView liverAvatarIv,
      Barrier nameBarrier, RoundConstraintLayout rclLiveInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.businessDescTv = businessDescTv;
    this.liveNameTv = liveNameTv;
    this.liverAvatarIv = liverAvatarIv;
    this.nameBarrier = nameBarrier;
    this.rclLiveInfo = rclLiveInfo;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GoodsItemLiveLiveinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemLiveLiveinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (GoodsItemLiveLiveinfoBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_live_liveinfo, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsItemLiveLiveinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsItemLiveLiveinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and attachToRoot false, the root is not attached and gets no layout params
    // from a container, so the caller must add it to one.
    return (GoodsItemLiveLiveinfoBinding) DataBindingUtil.inflate(inflater, R.layout.goods_item_live_liveinfo, null, false, component);
  }

  public static GoodsItemLiveLiveinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsItemLiveLiveinfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when view is the root of goods_item_live_liveinfo, since
    // ViewDataBinding.bind picks the binding class by that layout id.
    return (GoodsItemLiveLiveinfoBinding)bind(component, view, R.layout.goods_item_live_liveinfo);
  }
}
