/*
 * Declares the typed view handle for the shopping-guide info dialog layout. It holds fifteen
 * non-null view fields, filled once in the constructor, and three bindable variables: a click
 * listener, a salesman info model and a view model, whose setters a subclass supplies. Callers get
 * an instance through the inflate overloads, which build the view tree from the layout, or through
 * the bind overloads, which wrap a view that is already inflated. Overloads without a component
 * argument fall back to the default component from DataBindingUtil.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.SalesmanInfoModel;
import com.jalleto.dianbo.module.goods.viewmodel.ShoppingGuideInfoViewModel;

public abstract class GoodsDialogLiveShoppingguideInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final TextView fansNumTv;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final TextView giftNumTv;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final LinearLayout impressionLayout;

  @NonNull
  public final ImageView levelTv;

  @NonNull
  public final View line;

  @NonNull
  public final RadiusImageView liveAvatarIv;

  @NonNull
  public final TextView liveLocationTv;

  @NonNull
  public final TextView liveNameTv;

  @NonNull
  public final TextView liveNumTv;

  @NonNull
  public final TextView liveOrderNumTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView signTv;

  /**
   * The subclass setters write these bindable values. The getters below return the current value,
   * which is null until it is set.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected SalesmanInfoModel mSalesmanInfo;

  @Bindable
  protected ShoppingGuideInfoViewModel mViewModel;

  /**
   * The view arguments arrive in the order the subclass takes them from its bindings array. Each
   * one is stored once and never reassigned. _localFieldCount tells the base class how many
   * observable fields it tracks.
   */
  protected GoodsDialogLiveShoppingguideInfoBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, ConstraintLayout clLevel, TextView fansNumTv,
      TextView fansTv, TextView giftNumTv, TextView giftTv, LinearLayout impressionLayout,
      ImageView levelTv, View line, RadiusImageView liveAvatarIv, TextView liveLocationTv,
      TextView liveNameTv, TextView liveNumTv, TextView liveOrderNumTv, TextView nameTv,
      TextView signTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clLevel = clLevel;
    this.fansNumTv = fansNumTv;
    this.fansTv = fansTv;
    this.giftNumTv = giftNumTv;
    this.giftTv = giftTv;
    this.impressionLayout = impressionLayout;
    this.levelTv = levelTv;
    this.line = line;
    this.liveAvatarIv = liveAvatarIv;
    this.liveLocationTv = liveLocationTv;
    this.liveNameTv = liveNameTv;
    this.liveNumTv = liveNumTv;
    this.liveOrderNumTv = liveOrderNumTv;
    this.nameTv = nameTv;
    this.signTv = signTv;
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * The setter is abstract so the subclass, which owns the dirty flags, decides whether a new
   * listener schedules a rebind.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public SalesmanInfoModel getSalesmanInfo() {
    return mSalesmanInfo;
  }

  /**
   * The subclass decides how a new model reaches the views. In the concrete binding it marks the
   * views dirty and requests a rebind.
   */
  public abstract void setSalesmanInfo(@Nullable SalesmanInfoModel salesmanInfo);

  @Nullable
  public ShoppingGuideInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable ShoppingGuideInfoViewModel viewModel);

  @NonNull
  public static GoodsDialogLiveShoppingguideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogLiveShoppingguideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params for the new root view.
    return DataBindingUtil.<GoodsDialogLiveShoppingguideInfoBinding>inflate(inflater, R.layout.goods_dialog_live_shoppingguide_info, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogLiveShoppingguideInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogLiveShoppingguideInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return DataBindingUtil.<GoodsDialogLiveShoppingguideInfoBinding>inflate(inflater, R.layout.goods_dialog_live_shoppingguide_info, null, false, component);
  }

  public static GoodsDialogLiveShoppingguideInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogLiveShoppingguideInfoBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells the base class which binding to build for the view. The cast relies on
    // that layout mapping to this type.
    return (GoodsDialogLiveShoppingguideInfoBinding)bind(component, view, R.layout.goods_dialog_live_shoppingguide_info);
  }
}
