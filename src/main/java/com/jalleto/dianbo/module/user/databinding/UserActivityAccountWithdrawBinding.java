/*
 * Defines the typed view handle for the account withdrawal screen layout, keeping one final
 * reference per view plus two bindable variables, the view model and a click listener. The static
 * inflate and bind methods hand the layout id to DataBindingUtil, which returns the concrete
 * binding that fills these fields from the inflated tree. Callers obtain an instance through one
 * of those factories and then call setListener and setViewModel. The subclass turns those calls
 * into view updates on its next binding pass.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.AddWithdrawViewModel;

/**
 * Fields are set once in the constructor and never reassigned, so a reference stays valid for the
 * life of the binding. Whether a view is visible or filled in is left to other code.
 */
public abstract class UserActivityAccountWithdrawBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout cardNumberLayout;

  @NonNull
  public final RelativeLayout chrNameLayout;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etBankcardName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etCkUsername;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final EditText etZhName;

  @NonNull
  public final RelativeLayout khCardLayout;

  @NonNull
  public final TextView tvAccont;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvBankNum;

  @NonNull
  public final TextView tvBtnWithdraw;

  @NonNull
  public final TextView tvGsMoney;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSjMoney;

  @NonNull
  public final TextView tvSxfMoney;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvWithdrawMoney;

  @NonNull
  public final CommonTitleBar userCommontitlebar;

  @NonNull
  public final RelativeLayout userNameLayout;

  @NonNull
  public final RelativeLayout zfbLayout;

  @NonNull
  public final RelativeLayout zhNameLayout;

  /**
   * Holds the last value given to setViewModel. It is exposed through getViewModel and is null
   * until set.
   */
  @Bindable
  protected AddWithdrawViewModel mViewModel;

  /**
   * Holds the last value given to setListener. The subclass wraps it and forwards clicks from the
   * title bar to it.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Receives each view already located and cast by the subclass, in the exact parameter order
   * shown. _localFieldCount is the number of observable fields the base class tracks, and the
   * implementation passes 0.
   */
  protected UserActivityAccountWithdrawBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout cardNumberLayout, RelativeLayout chrNameLayout,
      EditText etAccount, EditText etBankcardName, EditText etCardNumber, EditText etCkUsername,
      EditText etUsername, EditText etZhName, RelativeLayout khCardLayout, TextView tvAccont,
      TextView tvBank, TextView tvBankName, TextView tvBankNum, TextView tvBtnWithdraw,
      TextView tvGsMoney, TextView tvName, TextView tvSjMoney, TextView tvSxfMoney,
      TextView tvUsername, TextView tvWithdrawMoney, CommonTitleBar userCommontitlebar,
      RelativeLayout userNameLayout, RelativeLayout zfbLayout, RelativeLayout zhNameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardNumberLayout = cardNumberLayout;
    this.chrNameLayout = chrNameLayout;
    this.etAccount = etAccount;
    this.etBankcardName = etBankcardName;
    this.etCardNumber = etCardNumber;
    this.etCkUsername = etCkUsername;
    this.etUsername = etUsername;
    this.etZhName = etZhName;
    this.khCardLayout = khCardLayout;
    this.tvAccont = tvAccont;
    this.tvBank = tvBank;
    this.tvBankName = tvBankName;
    this.tvBankNum = tvBankNum;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvGsMoney = tvGsMoney;
    this.tvName = tvName;
    this.tvSjMoney = tvSjMoney;
    this.tvSxfMoney = tvSxfMoney;
    this.tvUsername = tvUsername;
    this.tvWithdrawMoney = tvWithdrawMoney;
    this.userCommontitlebar = userCommontitlebar;
    this.userNameLayout = userNameLayout;
    this.zfbLayout = zfbLayout;
    this.zhNameLayout = zhNameLayout;
  }

  /**
   * Left abstract so the concrete binding decides whether a new view model must schedule a rebind.
   */
  public abstract void setViewModel(@Nullable AddWithdrawViewModel viewModel);

  @Nullable
  public AddWithdrawViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Implementations store the listener and schedule a rebind, so it reaches the views on the next
   * binding pass rather than at once.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  /**
   * Uses the process-wide default DataBindingComponent, which is null unless the app has set one.
   */
  @NonNull
  public static UserActivityAccountWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAccountWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // DataBindingUtil resolves the concrete binding class from the layout id and inflates the
    // layout. When attachToRoot is true the inflated view is also added to root.
    return DataBindingUtil.<UserActivityAccountWithdrawBinding>inflate(inflater, R.layout.user_activity_account_withdraw, root, attachToRoot, component);
  }

  /**
   * For standalone inflation, such as an Activity content view, where there is no parent to take
   * layout params from.
   */
  @NonNull
  public static UserActivityAccountWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityAccountWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the root view gets no layout params from a
    // container and is attached to nothing.
    return DataBindingUtil.<UserActivityAccountWithdrawBinding>inflate(inflater, R.layout.user_activity_account_withdraw, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout instead of inflating a new one.
   */
  public static UserActivityAccountWithdrawBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityAccountWithdrawBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding.bind with this layout id. The cast assumes the view really came
    // from this layout.
    return (UserActivityAccountWithdrawBinding)bind(component, view, R.layout.user_activity_account_withdraw);
  }
}
