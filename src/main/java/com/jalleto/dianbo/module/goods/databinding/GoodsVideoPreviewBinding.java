/*
 * Declares the views of the video preview screen, a video view and three text actions, together
 * with two bindable variables, a click listener and a GoodsVideoPreviewViewModel. The static
 * inflate and bind factories all resolve to R.layout.goods_video_preview and cast the result to
 * this type. Each variable has an abstract setter that a subclass implements to store it and
 * rebind, while the getters return the last value stored.
 */
package com.jalleto.dianbo.module.goods.databinding;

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
import com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoPreviewViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

public abstract class GoodsVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUpAgain;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Set only through setListener; null until a listener is given.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Set only through setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected GoodsVideoPreviewViewModel mViewModel;

  /**
   * The four views are stored as final references and stay fixed for the binding's lifetime.
   */
  protected GoodsVideoPreviewBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView tvDismiss, TextView tvSure, TextView tvUpAgain, TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDismiss = tvDismiss;
    this.tvSure = tvSure;
    this.tvUpAgain = tvUpAgain;
    this.videoView = videoView;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable GoodsVideoPreviewViewModel viewModel);

  @Nullable
  public GoodsVideoPreviewViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Falls back to the default component; attachToRoot true adds the inflated view to root.
   */
  @NonNull
  public static GoodsVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (GoodsVideoPreviewBinding) DataBindingUtil.inflate(inflater, R.layout.goods_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and without attaching, so no parent layout params are applied to the
    // root.
    return (GoodsVideoPreviewBinding) DataBindingUtil.inflate(inflater, R.layout.goods_video_preview, null, false, component);
  }

  public static GoodsVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsVideoPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast assumes the view was inflated from goods_video_preview.
    return (GoodsVideoPreviewBinding)bind(component, view, R.layout.goods_video_preview);
  }
}
