/*
 * Declares the binding for the base_activity_big_image layout, with the layout's Banner view as a
 * final field and a bindable BaseBigImageViewModel reference. The inflate overloads build a new
 * view tree from that layout through DataBindingUtil. The bind overloads attach to a view tree
 * that already exists. Every factory casts its result to this type, so the layout's registered
 * binding must extend this class. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass implements setViewModel, and getViewModel
 * returns the stored field.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.viewmodel.BaseBigImageViewModel;
import com.jalleto.dianbo.module.common.views.banner.Banner;

public abstract class BaseActivityBigImageBinding extends ViewDataBinding {
  /**
   * The Banner is taken from the layout during view mapping. It is marked non-null, so the layout
   * must contain it.
   */
  @NonNull
  public final Banner baseBigImageBanner;

  /**
   * Holds whatever the subclass's setViewModel last stored. It stays null until a view model is
   * set.
   */
  @Bindable
  protected BaseBigImageViewModel mViewModel;

  protected BaseActivityBigImageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      Banner baseBigImageBanner) {
    // _localFieldCount tells the base class how many observable fields to track. The subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseBigImageBanner = baseBigImageBanner;
  }

  public abstract void setViewModel(@Nullable BaseBigImageViewModel viewModel);

  @Nullable
  public BaseBigImageViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BaseActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root and attachToRoot follow the usual LayoutInflater rules. With attachToRoot false, root
    // only supplies layout parameters.
    return (BaseActivityBigImageBinding)DataBindingUtil.inflate(inflater, R.layout.base_activity_big_image, root, attachToRoot, component);
  }

  @NonNull
  public static BaseActivityBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseActivityBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null root and attachToRoot false, so the returned view is detached and the
    // caller must add it to a parent.
    return (BaseActivityBigImageBinding)DataBindingUtil.inflate(inflater, R.layout.base_activity_big_image, null, false, component);
  }

  public static BaseActivityBigImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static BaseActivityBigImageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Delegates to ViewDataBinding's static bind with this layout's id and casts the result.
    return (BaseActivityBigImageBinding)bind(component, view, R.layout.base_activity_big_image);
  }
}
