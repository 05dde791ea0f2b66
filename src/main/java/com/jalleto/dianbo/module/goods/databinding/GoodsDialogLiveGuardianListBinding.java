/*
 * Abstract binding for the goods_dialog_live_guardian_list layout. It exposes a MagicIndicator tab
 * strip and a ViewPager, plus one bindable click listener whose setter a subclass implements. The
 * static inflate and bind methods pass this layout id to DataBindingUtil and cast the result to
 * this type. Overloads without a component use DataBindingUtil's default DataBindingComponent.
 */
package com.jalleto.dianbo.module.goods.databinding;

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

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator;
import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsDialogLiveGuardianListBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator guardsTabs;

  @NonNull
  public final ViewPager guardsViewpager;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * The view arguments must come in the same order as the subclass passes its mapped views.
   */
  protected GoodsDialogLiveGuardianListBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MagicIndicator guardsTabs, ViewPager guardsViewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guardsTabs = guardsTabs;
    this.guardsViewpager = guardsViewpager;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GoodsDialogLiveGuardianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogLiveGuardianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is non-null and attachToRoot is true, the inflated layout is added to root. The
    // cast requires DataBindingUtil to map this layout id to a subclass of this type.
    return (GoodsDialogLiveGuardianListBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_live_guardian_list, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsDialogLiveGuardianListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsDialogLiveGuardianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and false, so the view is not attached to any parent.
    return (GoodsDialogLiveGuardianListBinding)DataBindingUtil.inflate(inflater, R.layout.goods_dialog_live_guardian_list, null, false, component);
  }

  public static GoodsDialogLiveGuardianListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsDialogLiveGuardianListBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view must be the root of this layout for the mapping and the cast to succeed.
    return (GoodsDialogLiveGuardianListBinding)bind(component, view, R.layout.goods_dialog_live_guardian_list);
  }
}
