/*
 * Declares the typed view handles and bindable variables for the user_fragment_focus_on layout,
 * plus static factories that produce a binding for it. Each inflate overload ends in
 * DataBindingUtil.inflate with that layout id and uses the default component when none is given,
 * while bind attaches to a view that was already inflated from the same layout. A concrete
 * subclass fills the three final view fields through the constructor and implements the two
 * setters. The getters return whatever those setters last stored, which is null before any call.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.CustomClipLoading;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserFocusOnViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class UserFragmentFocusOnBinding extends ViewDataBinding {
  /**
   * The view fields are set once in the constructor from the views found by id in the inflated
   * layout and never change afterwards.
   */
  @NonNull
  public final CustomClipLoading focusLoading;

  @NonNull
  public final SmartRefreshLayout focusRefresh;

  @NonNull
  public final RecyclerView focusRv;

  @Bindable
  protected UserFocusOnViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * _localFieldCount tells the superclass how many observable fields it watches; the
   * implementation in this module passes 0.
   */
  protected UserFragmentFocusOnBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      CustomClipLoading focusLoading, SmartRefreshLayout focusRefresh, RecyclerView focusRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.focusLoading = focusLoading;
    this.focusRefresh = focusRefresh;
    this.focusRv = focusRv;
  }

  public abstract void setViewModel(@Nullable UserFocusOnViewModel viewModel);

  @Nullable
  public UserFocusOnViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static UserFragmentFocusOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component; with attachToRoot true the
    // view is added to root, and with false root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFocusOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil returns the binding class registered for this layout
    // id.
    return (UserFragmentFocusOnBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_focus_on, root, attachToRoot, component);
  }

  @NonNull
  public static UserFragmentFocusOnBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached, so the caller must add
    // binding.getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentFocusOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passing null and false means no layout parameters come from a parent and nothing is
    // attached.
    return (UserFragmentFocusOnBinding) DataBindingUtil.inflate(inflater, R.layout.user_fragment_focus_on, null, false, component);
  }

  public static UserFragmentFocusOnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentFocusOnBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must have been inflated from user_fragment_focus_on, because the lookup uses that
    // layout id before the result is cast to this type.
    return (UserFragmentFocusOnBinding)bind(component, view, R.layout.user_fragment_focus_on);
  }
}
