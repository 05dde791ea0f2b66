/*
 * Gives typed access to the no-account layout's empty view, tip text, list and root view, and
 * holds two bindable variables: a view model and a click listener. Every static factory ends in
 * DataBindingUtil, using the default component when none is passed, and casts the result to this
 * type. bind wraps a view that is already inflated. The variable setters are abstract, so the
 * subclass decides whether a write schedules a rebind. The getters here return the stored fields.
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
import com.jalleto.dianbo.module.user.viewmodel.UserNoAccountViewModel;

/**
 * Typed handles for the pending-income (no-account) layout; mRootLayout is the layout root itself.
 */
public abstract class UserFragmentNoAccountBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final RelativeLayout mRootLayout;

  @NonNull
  public final TextView tvTipMsg;

  /**
   * Written only through the abstract setter; getViewModel returns the last value stored, which is
   * null before any set.
   */
  @Bindable
  protected UserNoAccountViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Receives views that the subclass has already resolved from its bindings array; the fields are
   * final, so these references never change after construction.
   */
  protected UserFragmentNoAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View emptyView, RecyclerView mRecyclerView, RelativeLayout mRootLayout,
      TextView tvTipMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.mRecyclerView = mRecyclerView;
    this.mRootLayout = mRootLayout;
    this.tvTipMsg = tvTipMsg;
  }

  public abstract void setViewModel(@Nullable UserNoAccountViewModel viewModel);

  @Nullable
  public UserNoAccountViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default component and otherwise takes the same path as the four-argument overload.
   */
  @NonNull
  public static UserFragmentNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast depends on user_fragment_no_account being a data binding layout of this type.
    return (UserFragmentNoAccountBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_no_account, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentNoAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root has no parent and the caller must add
   * binding.getRoot() to a container.
   */
  @NonNull
  public static UserFragmentNoAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (UserFragmentNoAccountBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_no_account, null, false, component);
  }

  /**
   * Binds a view that is already inflated instead of inflating one, using the default component.
   */
  public static UserFragmentNoAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentNoAccountBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of a user_fragment_no_account layout.
    return (UserFragmentNoAccountBinding)bind(component, view, R.layout.user_fragment_no_account);
  }
}
