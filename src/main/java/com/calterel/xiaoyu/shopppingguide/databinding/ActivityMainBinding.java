/*
 * Abstract data binding for the main screen layout. It exposes the bottom bar and the fragment
 * container as fields and holds a bindable MainViewModel, whose setter the subclass implements.
 * inflate builds a new activity_main tree with the default binding component, and bind wraps an
 * existing one.
 */
package com.calterel.xiaoyu.shopppingguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.viewmodel.MainViewModel;
import com.jalleto.dianbo.module.common.views.bottombar.BottomBarLayout;

/**
 * Binding for activity_main: the tab fragments' container above the bottom bar.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomBarLayout bottomBarLayout;

  @NonNull
  public final FrameLayout fragmentContent;

  /**
   * Stored by setViewModel; no view in the implementation reads it.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Both views come from the bindings array the subclass builds: the bottom bar from index 2 and
   * the container from index 1.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      BottomBarLayout bottomBarLayout, FrameLayout fragmentContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomBarLayout = bottomBarLayout;
    this.fragmentContent = fragmentContent;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ActivityMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // The view passed in must be the root of an activity_main layout.
    return (ActivityMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_main);
  }
}
