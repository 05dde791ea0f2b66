/*
 * Abstract data binding for the boot page layout. It exposes the go button and the guide pager as
 * fields and holds two bindable variables, a BootPageViewModel and a click listener, whose setters
 * the implementation supplies. inflate builds a new activity_boot_page tree with the default
 * binding component, and bind wraps an existing one.
 */
package com.calterel.xiaoyu.shopppingguide.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.viewmodel.BootPageViewModel;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;

/**
 * Binding for activity_boot_page: the guide pager and the go button shown on its last page.
 */
public abstract class ActivityBootPageBinding extends ViewDataBinding {
  @NonNull
  public final View btnGo;

  @NonNull
  public final ViewPager vpGuide;

  /**
   * Set only through setViewModel; no view in the implementation reads it.
   */
  @Bindable
  protected BootPageViewModel mViewModel;

  /**
   * Once bindings run, this listener's onClick becomes btnGo's click handler; a null listener
   * clears that handler.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Stores the two views that the subclass took from its bindings array: btnGo from slot 1 and
   * vpGuide from slot 2.
   */
  protected ActivityBootPageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      View btnGo, ViewPager vpGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.vpGuide = vpGuide;
  }

  public abstract void setViewModel(@Nullable BootPageViewModel viewModel);

  @Nullable
  public BootPageViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivityBootPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return (ActivityBootPageBinding)DataBindingUtil.inflate(inflater, R.layout.activity_boot_page, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityBootPageBinding bind(@NonNull View view) {
    // Wraps an already inflated activity_boot_page view instead of inflating a new one.
    return (ActivityBootPageBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_boot_page);
  }
}
