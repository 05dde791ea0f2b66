/*
 * Holds typed references to the views of the user home fragment layout, plus three nullable layout
 * variables: a click listener, a home data model and a page view model. The static inflate and
 * bind factories go through DataBindingUtil with the user_fragment_home layout and cast the result
 * to this type. Callers therefore get an instance of the concrete subclass that the data binding
 * library registers for that layout. Callers then set the variables through the abstract setters,
 * and the subclass pushes their values into the views when bindings run.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.UserHomeModel;
import com.jalleto.dianbo.module.user.viewmodel.UserHomePageViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Abstract, so the setters and all binding logic live in a subclass; this class exposes the view
 * fields, the variable getters and the factories.
 */
public abstract class UserFragmentHomeBinding extends ViewDataBinding {
  /**
   * Each view field is assigned exactly once in the constructor from references the subclass
   * supplies, and is annotated non-null, so callers can use these without null checks.
   */
  @NonNull
  public final RoundButton btnGoods;

  @NonNull
  public final RoundButton btnStart;

  @NonNull
  public final RoundButton btnToShop;

  @NonNull
  public final RoundLinearLayout childAccountManagerLayout;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final FrameLayout flCover;

  @NonNull
  public final FrameLayout flGoods;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final ImageView ivRankIcon;

  @NonNull
  public final RadiusImageView ivUserHeader;

  @NonNull
  public final ImageView levelTv;

  @NonNull
  public final ImageView rivCover;

  @NonNull
  public final LinearLayout templateLayout;

  @NonNull
  public final TextView tvAllGift;

  @NonNull
  public final TextView tvBotton;

  @NonNull
  public final TextView tvLiveTitle;

  @NonNull
  public final TextView tvToInfo;

  @NonNull
  public final TextView tvToRank;

  @NonNull
  public final TextView tvTodayGift;

  @NonNull
  public final TextView tvTodaySale;

  @NonNull
  public final TextView tvUserFans;

  @NonNull
  public final TextView tvUserFansRank;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvYesterdayRank;

  @NonNull
  public final TextView tvYesterdayRankChange;

  @NonNull
  public final TextView userHomeAllSaleTv;

  @NonNull
  public final TextView userHomeSaleTv;

  @NonNull
  public final View vGoodsHas;

  /**
   * Backing field for the listener variable; only the subclass setter is meant to write it,
   * because that setter also marks it dirty and requests a rebind.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected UserHomeModel mIndexInfo;

  @Bindable
  protected UserHomePageViewModel mViewModel;

  /**
   * Hands the binding component, root view and count of observable local fields to
   * ViewDataBinding, then stores each view; every parameter after the count is positional, so the
   * subclass must pass views in exactly this order.
   */
  protected UserFragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundButton btnGoods, RoundButton btnStart, RoundButton btnToShop,
      RoundLinearLayout childAccountManagerLayout, ConstraintLayout clLevel, FrameLayout flCover,
      FrameLayout flGoods, SmartRefreshLayout homeRefreshLayout, ImageView ivRankIcon,
      RadiusImageView ivUserHeader, ImageView levelTv, ImageView rivCover,
      LinearLayout templateLayout, TextView tvAllGift, TextView tvBotton, TextView tvLiveTitle,
      TextView tvToInfo, TextView tvToRank, TextView tvTodayGift, TextView tvTodaySale,
      TextView tvUserFans, TextView tvUserFansRank, TextView tvUserName, TextView tvYesterdayRank,
      TextView tvYesterdayRankChange, TextView userHomeAllSaleTv, TextView userHomeSaleTv,
      View vGoodsHas) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoods = btnGoods;
    this.btnStart = btnStart;
    this.btnToShop = btnToShop;
    this.childAccountManagerLayout = childAccountManagerLayout;
    this.clLevel = clLevel;
    this.flCover = flCover;
    this.flGoods = flGoods;
    this.homeRefreshLayout = homeRefreshLayout;
    this.ivRankIcon = ivRankIcon;
    this.ivUserHeader = ivUserHeader;
    this.levelTv = levelTv;
    this.rivCover = rivCover;
    this.templateLayout = templateLayout;
    this.tvAllGift = tvAllGift;
    this.tvBotton = tvBotton;
    this.tvLiveTitle = tvLiveTitle;
    this.tvToInfo = tvToInfo;
    this.tvToRank = tvToRank;
    this.tvTodayGift = tvTodayGift;
    this.tvTodaySale = tvTodaySale;
    this.tvUserFans = tvUserFans;
    this.tvUserFansRank = tvUserFansRank;
    this.tvUserName = tvUserName;
    this.tvYesterdayRank = tvYesterdayRank;
    this.tvYesterdayRankChange = tvYesterdayRankChange;
    this.userHomeAllSaleTv = userHomeAllSaleTv;
    this.userHomeSaleTv = userHomeSaleTv;
    this.vGoodsHas = vGoodsHas;
  }

  /**
   * Implemented by the subclass; writing mListener directly instead would skip the dirty flag, and
   * the views would not refresh.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    // Returns whatever was last set, null included, not a value read back from the views.
    return mListener;
  }

  public abstract void setIndexInfo(@Nullable UserHomeModel indexInfo);

  @Nullable
  public UserHomeModel getIndexInfo() {
    return mIndexInfo;
  }

  public abstract void setViewModel(@Nullable UserHomePageViewModel viewModel);

  @Nullable
  public UserHomePageViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the library's default binding component; when attachToRoot is true the inflated root is
   * added to root as with LayoutInflater.
   */
  @NonNull
  public static UserFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil creates the binding class generated for
    // R.layout.user_fragment_home.
    return (UserFragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.user_fragment_home, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static UserFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (UserFragmentHomeBinding)DataBindingUtil.inflate(inflater, R.layout.user_fragment_home, null, false, component);
  }

  /**
   * The view must be the root of a user_fragment_home layout, since the lookup is made by that
   * layout id.
   */
  public static UserFragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentHomeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (UserFragmentHomeBinding)bind(component, view, R.layout.user_fragment_home);
  }
}
