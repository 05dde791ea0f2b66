/*
 * Exposes the views of goods_guardian_list_fragment (an icon, a no-data view, a RecyclerView and a
 * top-right label) and one bindable GuardListViewModel. The concrete binding passes the views into
 * the constructor in a fixed order and implements setViewModel. getViewModel returns the last
 * stored value. The static factories inflate or bind the layout through DataBindingUtil, falling
 * back to DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.GuardListViewModel;

/**
 * 守护榜（购物榜 / 打赏榜）列表 binding
 */
public abstract class GoodsGuardianListFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as a plain View, so any view class used for this element in the layout fits.
   */
  @NonNull
  public final View llNoData;

  @NonNull
  public final RecyclerView refreshRv;

  @NonNull
  public final TextView tvTopRight;

  @Bindable
  protected GuardListViewModel mViewModel;

  /**
   * The subclass must pass ivIcon, llNoData, refreshRv and tvTopRight in this order.
   */
  protected GoodsGuardianListFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView ivIcon, View llNoData, RecyclerView refreshRv,
      TextView tvTopRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.llNoData = llNoData;
    this.refreshRv = refreshRv;
    this.tvTopRight = tvTopRight;
  }

  public abstract void setViewModel(@Nullable GuardListViewModel viewModel);

  @Nullable
  public GuardListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoodsGuardianListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsGuardianListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (GoodsGuardianListFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.goods_guardian_list_fragment, null, false, component);
  }

  @NonNull
  public static GoodsGuardianListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsGuardianListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot true the tree is added to root. The cast depends on DataBindingUtil
    // mapping this layout to its binding.
    return (GoodsGuardianListFragmentBinding) DataBindingUtil.inflate(inflater, R.layout.goods_guardian_list_fragment, root, attachToRoot, component);
  }

  /**
   * The view must be the root of a goods_guardian_list_fragment layout.
   */
  public static GoodsGuardianListFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsGuardianListFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (GoodsGuardianListFragmentBinding)bind(component, view, R.layout.goods_guardian_list_fragment);
  }
}
