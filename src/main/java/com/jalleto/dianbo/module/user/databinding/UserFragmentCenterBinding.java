/*
 * Gives typed access to the views of the user_fragment_center layout and to three binding
 * variables: a view model, a click listener and a salesman center model. The static inflate and
 * bind methods go through DataBindingUtil, which creates the concrete binding tied to this layout,
 * and that binding passes every view into the protected constructor. Callers then hand data to the
 * abstract setters, while the getters only read back the protected fields those setters store. All
 * view fields are final, so the set of views is fixed once the binding exists.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.SalesmanCenterModel;
import com.jalleto.dianbo.module.user.viewmodel.UserCenterViewModel;
import com.jalleto.dianbo.module.user.views.WrapContentHeightViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class UserFragmentCenterBinding extends ViewDataBinding {
  /**
   * Each public view field is assigned once by the constructor and keeps that reference for the
   * life of the binding; the NonNull mark means the layout is expected to contain every one of
   * these views.
   */
  @NonNull
  public final SmartRefreshLayout baseRefresh;

  @NonNull
  public final ConstraintLayout clLevel;

  @NonNull
  public final ImageView levelTv;

  @NonNull
  public final ImageView userAboutUsForword;

  @NonNull
  public final MagicIndicator userCenterTab;

  @NonNull
  public final WrapContentHeightViewPager userCenterVp;

  @NonNull
  public final TextView userCountTv;

  @NonNull
  public final TextView userCountTv2;

  @NonNull
  public final ImageView userCustomerServiceForword;

  @NonNull
  public final ImageView userCustomerServiceIcon;

  @NonNull
  public final RelativeLayout userCustomerServiceRl;

  @NonNull
  public final TextView userCustomerServiceTv;

  @NonNull
  public final TextView userEvaluateTv;

  @NonNull
  public final View userFansBottomLine;

  @NonNull
  public final TextView userFansTv;

  @NonNull
  public final ImageView userIconIv;

  @NonNull
  public final TextView userImanagerTv;

  @NonNull
  public final ImageView userIncomeForword;

  @NonNull
  public final ImageView userIncomeIcon;

  @NonNull
  public final RelativeLayout userIncomeRl;

  @NonNull
  public final TextView userIncomeTv;

  @NonNull
  public final RelativeLayout userInfoRl;

  @NonNull
  public final TextView userMakeMoneyTv;

  @NonNull
  public final ImageView userManagerForword;

  @NonNull
  public final ImageView userManagerIcon;

  @NonNull
  public final RelativeLayout userManagerRl;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final ImageView userOrderForword;

  @NonNull
  public final ImageView userOrderIcon;

  @NonNull
  public final RelativeLayout userOrderRl;

  @NonNull
  public final TextView userOrderTv;

  @NonNull
  public final ProgressBar userProgreess;

  @NonNull
  public final LinearLayout userRuleTv;

  @NonNull
  public final ImageView userSetIcon;

  @NonNull
  public final RelativeLayout userSetRl;

  @NonNull
  public final TextView userSetTv;

  @NonNull
  public final TextView userShopNumTv;

  @NonNull
  public final ImageView userWithdrawalPwdForword;

  @NonNull
  public final ImageView userWithdrawalPwdIcon;

  @NonNull
  public final RelativeLayout userWithdrawalPwdRl;

  @NonNull
  public final TextView userWithdrawalPwdTv;

  /**
   * The three Bindable fields hold the current variable values; subclasses write them in their
   * setters and the getters below return them unchanged, so a getter gives null until the matching
   * setter has been called with a value.
   */
  @Bindable
  protected UserCenterViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected SalesmanCenterModel mCenterModel;

  /**
   * Hands the binding component, the root view and the count of observed local fields to
   * ViewDataBinding, then stores each view in parameter order. A subclass must pass the views in
   * exactly this order, since many share a type and a swap would still compile but bind the wrong
   * view.
   */
  protected UserFragmentCenterBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, SmartRefreshLayout baseRefresh, ConstraintLayout clLevel,
      ImageView levelTv, ImageView userAboutUsForword, MagicIndicator userCenterTab,
      WrapContentHeightViewPager userCenterVp, TextView userCountTv, TextView userCountTv2,
      ImageView userCustomerServiceForword, ImageView userCustomerServiceIcon,
      RelativeLayout userCustomerServiceRl, TextView userCustomerServiceTv,
      TextView userEvaluateTv, View userFansBottomLine, TextView userFansTv, ImageView userIconIv,
      TextView userImanagerTv, ImageView userIncomeForword, ImageView userIncomeIcon,
      RelativeLayout userIncomeRl, TextView userIncomeTv, RelativeLayout userInfoRl,
      TextView userMakeMoneyTv, ImageView userManagerForword, ImageView userManagerIcon,
      RelativeLayout userManagerRl, TextView userNameTv, ImageView userOrderForword,
      ImageView userOrderIcon, RelativeLayout userOrderRl, TextView userOrderTv,
      ProgressBar userProgreess, LinearLayout userRuleTv, ImageView userSetIcon,
      RelativeLayout userSetRl, TextView userSetTv, TextView userShopNumTv,
      ImageView userWithdrawalPwdForword, ImageView userWithdrawalPwdIcon,
      RelativeLayout userWithdrawalPwdRl, TextView userWithdrawalPwdTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseRefresh = baseRefresh;
    this.clLevel = clLevel;
    this.levelTv = levelTv;
    this.userAboutUsForword = userAboutUsForword;
    this.userCenterTab = userCenterTab;
    this.userCenterVp = userCenterVp;
    this.userCountTv = userCountTv;
    this.userCountTv2 = userCountTv2;
    this.userCustomerServiceForword = userCustomerServiceForword;
    this.userCustomerServiceIcon = userCustomerServiceIcon;
    this.userCustomerServiceRl = userCustomerServiceRl;
    this.userCustomerServiceTv = userCustomerServiceTv;
    this.userEvaluateTv = userEvaluateTv;
    this.userFansBottomLine = userFansBottomLine;
    this.userFansTv = userFansTv;
    this.userIconIv = userIconIv;
    this.userImanagerTv = userImanagerTv;
    this.userIncomeForword = userIncomeForword;
    this.userIncomeIcon = userIncomeIcon;
    this.userIncomeRl = userIncomeRl;
    this.userIncomeTv = userIncomeTv;
    this.userInfoRl = userInfoRl;
    this.userMakeMoneyTv = userMakeMoneyTv;
    this.userManagerForword = userManagerForword;
    this.userManagerIcon = userManagerIcon;
    this.userManagerRl = userManagerRl;
    this.userNameTv = userNameTv;
    this.userOrderForword = userOrderForword;
    this.userOrderIcon = userOrderIcon;
    this.userOrderRl = userOrderRl;
    this.userOrderTv = userOrderTv;
    this.userProgreess = userProgreess;
    this.userRuleTv = userRuleTv;
    this.userSetIcon = userSetIcon;
    this.userSetRl = userSetRl;
    this.userSetTv = userSetTv;
    this.userShopNumTv = userShopNumTv;
    this.userWithdrawalPwdForword = userWithdrawalPwdForword;
    this.userWithdrawalPwdIcon = userWithdrawalPwdIcon;
    this.userWithdrawalPwdRl = userWithdrawalPwdRl;
    this.userWithdrawalPwdTv = userWithdrawalPwdTv;
  }

  /**
   * Abstract so the concrete binding decides whether a new view model causes any rebinding; the
   * value passed may be null, and the same holds for the two setters below.
   */
  public abstract void setViewModel(@Nullable UserCenterViewModel viewModel);

  @Nullable
  public UserCenterViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setCenterModel(@Nullable SalesmanCenterModel centerModel);

  @Nullable
  public SalesmanCenterModel getCenterModel() {
    return mCenterModel;
  }

  /**
   * Uses the default binding component from DataBindingUtil; with attachToRoot true the inflated
   * layout is added to root, with false root only supplies layout parameters.
   */
  @NonNull
  public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates R.layout.user_fragment_center through DataBindingUtil, which returns the binding tied
   * to that layout; the explicit component lets custom binding adapters be supplied to it.
   */
  @NonNull
  public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<UserFragmentCenterBinding>inflate(inflater, R.layout.user_fragment_center, root, attachToRoot, bindingComponent);
  }

  /**
   * Variant without a parent view; it only adds the default binding component and delegates.
   */
  @NonNull
  public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Passing a null parent and false means the root view is built without parent layout
    // parameters and the caller must attach it itself.
    return DataBindingUtil.<UserFragmentCenterBinding>inflate(inflater, R.layout.user_fragment_center, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default binding component.
   */
  public static UserFragmentCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentCenterBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if view is the root of user_fragment_center; ViewDataBinding.bind looks
    // up the binding for that layout id.
    return (UserFragmentCenterBinding)bind(bindingComponent, view, R.layout.user_fragment_center);
  }
}
