/*
 * Gives typed access to the reward-record layout's empty view, tip text, list and root, and holds
 * a reward-record view model and a click listener as bindable variables. The inflate overloads
 * differ only in parent, attach flag and component; all of them reach DataBindingUtil.inflate for
 * the same layout and cast the result. bind wraps an existing root instead of inflating. The
 * concrete subclass implements the setters, and the getters return the stored values, which are
 * null until a setter runs.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserRewardRecordViewModel;

/**
 * Typed handles for the reward-record layout; mRootLayout is the layout root itself, not a child.
 */
public abstract class UserFragmentRewardRecordBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout mRootLayout;

  @NonNull
  public final TextView tvTipMsg;

  /**
   * Protected so that the subclass setter can write it; read back through getViewModel.
   */
  @Bindable
  protected UserRewardRecordViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The subclass calls this with views cast from its mapped bindings; after construction each
   * handle is fixed.
   */
  protected UserFragmentRewardRecordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View emptyView, RecyclerView mRecyclerView, RelativeLayout mRootLayout,
      TextView tvTipMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.mRecyclerView = mRecyclerView;
    this.mRootLayout = mRootLayout;
    this.tvTipMsg = tvTipMsg;
  }

  public abstract void setViewModel(@Nullable UserRewardRecordViewModel viewModel);

  @Nullable
  public UserRewardRecordViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Fills in the default component, then defers to the overload below.
   */
  @NonNull
  public static UserFragmentRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on user_fragment_reward_record being a data binding layout of this type.
    return (UserFragmentRewardRecordBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_reward_record, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentRewardRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place binding.getRoot() in
   * the view tree.
   */
  @NonNull
  public static UserFragmentRewardRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (UserFragmentRewardRecordBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_reward_record, null, false, component);
  }

  /**
   * Uses the default component, matching the one-argument inflate.
   */
  public static UserFragmentRewardRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentRewardRecordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a user_fragment_reward_record layout.
    return (UserFragmentRewardRecordBinding)bind(component, view, R.layout.user_fragment_reward_record);
  }
}
