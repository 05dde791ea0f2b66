/*
 * Declares the typed binding for the evaluation list screen. It exposes a loading view, a
 * pull-to-refresh container, a recycler view and a title bar as public final fields, and holds a
 * bindable click listener and a bindable view model. The static inflate and bind overloads get
 * instances through DataBindingUtil for the evaluation layout resource. The concrete subclass
 * implements both setters, and only the listener is applied to a view, so callers inflate or bind
 * and then set the variables.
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
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.viewmodel.UserEvalutionViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class UserActivityEvaluationBinding extends ViewDataBinding {
  @NonNull
  public final CustomClipLoading evaluationLoading;

  @NonNull
  public final SmartRefreshLayout evaluationRefresh;

  @NonNull
  public final RecyclerView evaluationRv;

  @NonNull
  public final CommonTitleBar userCommontitlebar;

  /**
   * Read by getListener; the subclass setter stores it here and marks it dirty so the title bar is
   * updated on the next bind.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Held for callers through getViewModel; the subclass setter only stores it.
   */
  @Bindable
  protected UserEvalutionViewModel mViewModel;

  /**
   * The subclass passes views already resolved from its bindings array, in the order loading,
   * refresh, list, title bar.
   */
  protected UserActivityEvaluationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomClipLoading evaluationLoading,
      SmartRefreshLayout evaluationRefresh, RecyclerView evaluationRv,
      CommonTitleBar userCommontitlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluationLoading = evaluationLoading;
    this.evaluationRefresh = evaluationRefresh;
    this.evaluationRv = evaluationRv;
    this.userCommontitlebar = userCommontitlebar;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  public abstract void setViewModel(@Nullable UserEvalutionViewModel viewModel);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @Nullable
  public UserEvalutionViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent component) {
    // Passing root lets layout parameters be resolved against it even when attachToRoot is false.
    return DataBindingUtil.<UserActivityEvaluationBinding>inflate(inflater, R.layout.user_activity_evaluation, root, attachToRoot, component);
  }

  @NonNull
  public static UserActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserActivityEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent, so the root's layout parameters are not resolved against a
    // container and the caller attaches the view.
    return DataBindingUtil.<UserActivityEvaluationBinding>inflate(inflater, R.layout.user_activity_evaluation, null, false, component);
  }

  public static UserActivityEvaluationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserActivityEvaluationBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of an inflated evaluation layout for the cast to hold.
    return (UserActivityEvaluationBinding)bind(component, view, R.layout.user_activity_evaluation);
  }
}
