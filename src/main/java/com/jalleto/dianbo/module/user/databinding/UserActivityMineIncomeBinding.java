/*
 * Holds typed references to the views of layout user_activity_mine_income (tab indicator, view
 * pager, refresh layout, text views, title bar) and three bindable variables. The static inflate
 * and bind methods create instances through DataBindingUtil, which returns the concrete subclass
 * that implements the abstract setters. The getters read back the protected fields those setters
 * write. Callers inflate or bind first, then set the listener so the next binding pass can wire
 * clicks.
 */
package com.jalleto.dianbo.module.user.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.AccountInfoModel;
import com.jalleto.dianbo.module.user.viewmodel.UserAccountInfoViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class UserActivityMineIncomeBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvAccountBalance;

  @NonNull
  public final TextView tvCommissionValue;

  @NonNull
  public final TextView tvCommissionValueMoney;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvTipCommission;

  @NonNull
  public final TextView tvTipMsg;

  @NonNull
  public final TextView tvTipWithdrawBalance;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalMoney;

  @NonNull
  public final TextView tvWithdrawBalance;

  @NonNull
  public final TextView tvWithdrawBalanceMoney;

  @NonNull
  public final TextView tvWithdrawBtn;

  @NonNull
  public final CommonTitleBar userCommontitlebar;

  /**
   * Click handler for the layout; only the subclass setter writes it, and getListener reads it
   * back.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Held for callers; the subclass setter stores it without scheduling a rebind, so changing it
   * refreshes no view.
   */
  @Bindable
  protected UserAccountInfoViewModel mViewModel;

  /**
   * Stored as given by the subclass setter with no rebind; getAccountInfoModel returns the same
   * reference.
   */
  @Bindable
  protected AccountInfoModel mAccountInfoModel;

  /**
   * Receives views the subclass has already located in the inflated tree; _localFieldCount goes
   * straight to ViewDataBinding, and the subclass passes 0.
   */
  protected UserActivityMineIncomeBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator mTabLayout, ViewPager mViewPager, SmartRefreshLayout swipeRefreshLayout,
      TextView tvAccountBalance, TextView tvCommissionValue, TextView tvCommissionValueMoney,
      TextView tvLine, TextView tvTipCommission, TextView tvTipMsg,
      TextView tvTipWithdrawBalance, TextView tvTotal, TextView tvTotalMoney,
      TextView tvWithdrawBalance, TextView tvWithdrawBalanceMoney, TextView tvWithdrawBtn,
      CommonTitleBar userCommontitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvAccountBalance = tvAccountBalance;
    this.tvCommissionValue = tvCommissionValue;
    this.tvCommissionValueMoney = tvCommissionValueMoney;
    this.tvLine = tvLine;
    this.tvTipCommission = tvTipCommission;
    this.tvTipMsg = tvTipMsg;
    this.tvTipWithdrawBalance = tvTipWithdrawBalance;
    this.tvTotal = tvTotal;
    this.tvTotalMoney = tvTotalMoney;
    this.tvWithdrawBalance = tvWithdrawBalance;
    this.tvWithdrawBalanceMoney = tvWithdrawBalanceMoney;
    this.tvWithdrawBtn = tvWithdrawBtn;
    this.userCommontitlebar = userCommontitlebar;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable UserAccountInfoViewModel viewModel);

  @Nullable
  public UserAccountInfoViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setAccountInfoModel(@Nullable AccountInfoModel accountInfoModel);

  @Nullable
  public AccountInfoModel getAccountInfoModel() {
    return mAccountInfoModel;
  }

  /**
   * Uses the app-wide default component; with attachToRoot false, root only supplies layout
   * params.
   */
  @NonNull
  public static UserActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument form below; DataBindingUtil picks the
   * implementation for user_activity_mine_income, so the cast type must match that layout.
   */
  @NonNull
  public static UserActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UserActivityMineIncomeBinding>inflate(inflater, R.layout.user_activity_mine_income, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view comes back detached and gets no layout params from
   * a container.
   */
  @NonNull
  public static UserActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityMineIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<UserActivityMineIncomeBinding>inflate(inflater, R.layout.user_activity_mine_income, null, false, component);
  }

  /**
   * Wraps an already inflated view with the default component instead of inflating a new one.
   */
  public static UserActivityMineIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of a user_activity_mine_income layout; the cast relies on
   * ViewDataBinding.bind returning that layout's binding.
   */
  public static UserActivityMineIncomeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (UserActivityMineIncomeBinding)bind(component, view, R.layout.user_activity_mine_income);
  }
}
