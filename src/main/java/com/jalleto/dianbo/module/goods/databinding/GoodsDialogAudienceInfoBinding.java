/*
 * Declares the typed holder for the audience-info dialog layout: each final field keeps one view
 * from the inflated layout, and three bindable slots hold a click listener, the audience data and
 * a view model. The abstract setters are implemented by GoodsDialogAudienceInfoBindingImpl, which
 * pushes the stored values into these views on its next binding pass. The static inflate and bind
 * methods are the entry points that create an instance for this layout, by casting what the
 * data-binding library returns.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.AudienceModel;
import com.jalleto.dianbo.module.goods.viewmodel.AudienceInfoViewModel;

/**
 * Holds references only and updates no view itself; values reach the views in the subclass's
 * executeBindings after one of its setters marks the binding dirty.
 */
public abstract class GoodsDialogAudienceInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView fansNumTv;

  @NonNull
  public final TextView fansTv;

  @NonNull
  public final TextView giftNumTv;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final ImageView imgBlock;

  @NonNull
  public final LinearLayout impressionLayout;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final RadiusImageView liveAvatarIv;

  @NonNull
  public final TextView liveConstTv;

  @NonNull
  public final TextView liveConstellationTv;

  @NonNull
  public final TextView liveLocationTv;

  @NonNull
  public final TextView liveNameTv;

  @NonNull
  public final TextView liveOrderNumTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout rlBottom;

  @NonNull
  public final RelativeLayout rlGiftNum;

  @NonNull
  public final RelativeLayout rlInfo;

  @NonNull
  public final RelativeLayout rlOrderNum;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlYuliangNum;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvDictance;

  @NonNull
  public final TextView tvLianmai;

  @NonNull
  public final TextView tvLine0;

  @NonNull
  public final TextView tvLine1;

  @NonNull
  public final TextView tvLine2;

  @NonNull
  public final TextView tvUserNnum;

  @NonNull
  public final TextView userLevel;

  /**
   * Bindable slots that the getters read back; the subclass assigns them in its setters, and each
   * may be null, as the Nullable getters allow.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected AudienceModel mAudienceInfo;

  @Bindable
  protected AudienceInfoViewModel mViewModel;

  /**
   * Receives every view the subclass has already resolved from the layout and keeps it for the
   * object's lifetime; _localFieldCount goes to ViewDataBinding, which uses it as the number of
   * observable fields it watches.
   */
  protected GoodsDialogAudienceInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      TextView fansNumTv, TextView fansTv, TextView giftNumTv, TextView giftTv, ImageView imgBlock,
      LinearLayout impressionLayout, View line, View line2, RadiusImageView liveAvatarIv,
      TextView liveConstTv, TextView liveConstellationTv, TextView liveLocationTv,
      TextView liveNameTv, TextView liveOrderNumTv, TextView nameTv, LinearLayout rlBottom,
      RelativeLayout rlGiftNum, RelativeLayout rlInfo, RelativeLayout rlOrderNum,
      RelativeLayout rlTop, RelativeLayout rlYuliangNum, TextView tvChat, TextView tvDictance,
      TextView tvLianmai, TextView tvLine0, TextView tvLine1, TextView tvLine2, TextView tvUserNnum,
      TextView userLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fansNumTv = fansNumTv;
    this.fansTv = fansTv;
    this.giftNumTv = giftNumTv;
    this.giftTv = giftTv;
    this.imgBlock = imgBlock;
    this.impressionLayout = impressionLayout;
    this.line = line;
    this.line2 = line2;
    this.liveAvatarIv = liveAvatarIv;
    this.liveConstTv = liveConstTv;
    this.liveConstellationTv = liveConstellationTv;
    this.liveLocationTv = liveLocationTv;
    this.liveNameTv = liveNameTv;
    this.liveOrderNumTv = liveOrderNumTv;
    this.nameTv = nameTv;
    this.rlBottom = rlBottom;
    this.rlGiftNum = rlGiftNum;
    this.rlInfo = rlInfo;
    this.rlOrderNum = rlOrderNum;
    this.rlTop = rlTop;
    this.rlYuliangNum = rlYuliangNum;
    this.tvChat = tvChat;
    this.tvDictance = tvDictance;
    this.tvLianmai = tvLianmai;
    this.tvLine0 = tvLine0;
    this.tvLine1 = tvLine1;
    this.tvLine2 = tvLine2;
    this.tvUserNnum = tvUserNnum;
    this.userLevel = userLevel;
  }

  /**
   * Implementations store the listener and schedule a rebind, after which it is attached to the
   * clickable views, or detached when null.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setAudienceInfo(@Nullable AudienceModel audienceInfo);

  @Nullable
  public AudienceModel getAudienceInfo() {
    return mAudienceInfo;
  }

  public abstract void setViewModel(@Nullable AudienceInfoViewModel viewModel);

  @Nullable
  public AudienceInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default DataBindingComponent installed through DataBindingUtil, which is null when
   * none has been set.
   */
  @NonNull
  public static GoodsDialogAudienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogAudienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding class registered for this layout
    // id; with attachToRoot true the inflated view is also added to root.
    return (GoodsDialogAudienceInfoBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_audience_info, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogAudienceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogAudienceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the view stays detached and its root layout params are not
    // resolved against any container.
    return (GoodsDialogAudienceInfoBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_audience_info, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of inflating a new one.
   */
  public static GoodsDialogAudienceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogAudienceInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent component)
  {
    return (GoodsDialogAudienceInfoBinding)bind(component, view, R.layout.goods_dialog_audience_info);
  }
}
