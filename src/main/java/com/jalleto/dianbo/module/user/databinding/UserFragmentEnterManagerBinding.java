/*
 * Gives typed access to the three views of user_fragment_enter_manager, a loading view, a refresh
 * layout and a RecyclerView, and stores two binding variables, a UserEnterManagerViewModel and a
 * ViewOnClickListener. The inflate and bind methods create or attach the concrete binding through
 * DataBindingUtil, the constructor fixes the view references, and the abstract setters leave to
 * the subclass how a new value reaches the views while the getters return the stored fields.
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
import com.jalleto.dianbo.module.user.viewmodel.UserEnterManagerViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class UserFragmentEnterManagerBinding extends ViewDataBinding {
  @NonNull
  public final CustomClipLoading managerLoading;

  @NonNull
  public final SmartRefreshLayout managerRefresh;

  @NonNull
  public final RecyclerView managerRv;

  /**
   * Both Bindable fields start null and are written only by subclass setters, so getViewModel and
   * getListener return null until a value is set.
   */
  @Bindable
  protected UserEnterManagerViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The views are stored in parameter order, so a subclass must pass managerLoading,
   * managerRefresh and managerRv in exactly that order.
   */
  protected UserFragmentEnterManagerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CustomClipLoading managerLoading, SmartRefreshLayout managerRefresh,
      RecyclerView managerRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.managerLoading = managerLoading;
    this.managerRefresh = managerRefresh;
    this.managerRv = managerRv;
  }

  public abstract void setViewModel(@Nullable UserEnterManagerViewModel viewModel);

  @Nullable
  public UserEnterManagerViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static UserFragmentEnterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentEnterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates user_fragment_enter_manager; attachToRoot decides whether the new view is added to
    // root or only takes layout parameters from it.
    return DataBindingUtil.<UserFragmentEnterManagerBinding>inflate(inflater, R.layout.user_fragment_enter_manager, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static UserFragmentEnterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserFragmentEnterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and no attach, the caller must add the returned root view to a container
    // itself.
    return DataBindingUtil.<UserFragmentEnterManagerBinding>inflate(inflater, R.layout.user_fragment_enter_manager, null, false, bindingComponent);
  }

  public static UserFragmentEnterManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static UserFragmentEnterManagerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only if view is the root of user_fragment_enter_manager.
    return (UserFragmentEnterManagerBinding)bind(bindingComponent, view, R.layout.user_fragment_enter_manager);
  }
}
