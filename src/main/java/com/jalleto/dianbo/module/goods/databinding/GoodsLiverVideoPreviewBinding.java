/*
 * Declares the typed view holder for the goods_liver_video_preview layout: three text views and a
 * TXCloudVideoView, plus two bindable variables, a click listener and a
 * GoodsVideoPreviewViewModel. The static inflate and bind methods hand the work to DataBindingUtil
 * with this layout's id and cast the result. The generated subclass implements the two setters and
 * decides which of the variables reach the views.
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

public abstract class GoodsLiverVideoPreviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvUpAgain;

  @NonNull
  public final TXCloudVideoView videoView;

  /**
   * Written by the subclass's setListener; executeBindings sets it as the click handler on the
   * three text views.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Holds whatever setViewModel last received; getViewModel returns it unchanged.
   */
  @Bindable
  protected GoodsVideoPreviewViewModel mViewModel;

  protected GoodsLiverVideoPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvDismiss, TextView tvSure, TextView tvUpAgain,
      TXCloudVideoView videoView) {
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

  /**
   * Implemented by the subclass, which only stores the value, so setting it alone does not update
   * the views.
   */
  public abstract void setViewModel(@Nullable GoodsVideoPreviewViewModel viewModel);

  @Nullable
  public GoodsVideoPreviewViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoodsLiverVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsLiverVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, root must be non-null, and the inflated tree becomes its child.
    return (GoodsLiverVideoPreviewBinding) DataBindingUtil.inflate(inflater, R.layout.goods_liver_video_preview, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsLiverVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsLiverVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent; layout params that depend on a parent are not applied until the
    // caller adds the root to one.
    return (GoodsLiverVideoPreviewBinding) DataBindingUtil.inflate(inflater, R.layout.goods_liver_video_preview, null, false, component);
  }

  public static GoodsLiverVideoPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view; the view must come from goods_liver_video_preview for the cast to
   * succeed.
   */
  public static GoodsLiverVideoPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (GoodsLiverVideoPreviewBinding)bind(component, view, R.layout.goods_liver_video_preview);
  }
}
