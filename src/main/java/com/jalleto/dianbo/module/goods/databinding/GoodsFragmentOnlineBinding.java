/*
 * Declares the view handles and bindable variables for the goods_fragment_online layout. The views
 * are a SmartRefreshLayout, a three-button RadioGroup, a RecyclerView and bottom rows with
 * select-all, change and delete controls. The constructor only stores views that the concrete
 * binding pulls out of its mapped array, so each argument's position must match what the subclass
 * passes. Variables go in through the abstract setters, whose implementation decides whether a
 * change causes a rebind, and come back out through the getters. Every static inflate and bind
 * method goes through DataBindingUtil with R.layout.goods_fragment_online, using the default
 * DataBindingComponent when none is given.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsOnlineViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 货架商品列表（在售 / 异常）binding
 *
 */
public abstract class GoodsFragmentOnlineBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final SmartRefreshLayout homeRefreshLayout;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RadioGroup radionGroup;

  @NonNull
  public final RadioButton rbOne;

  @NonNull
  public final RadioButton rbThree;

  @NonNull
  public final RadioButton rbTwo;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBottomDelete;

  @NonNull
  public final RelativeLayout rlChangMove;

  @NonNull
  public final RelativeLayout rlSelectAll;

  @NonNull
  public final TextView tvDelete;

  @Bindable
  protected GoodsOnlineViewModel mViewModel;

  /**
   * Click handler for the controls the layout binds to it. The concrete binding wraps it in a
   * View.OnClickListener before installing it.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Argument order is fixed, and rbThree comes before rbTwo. The subclass must pass views in
   * exactly this sequence, not in on-screen order.
   */
  protected GoodsFragmentOnlineBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView btnChange, SmartRefreshLayout homeRefreshLayout,
      ImageView imgSelect, RadioGroup radionGroup, RadioButton rbOne, RadioButton rbThree,
      RadioButton rbTwo, RecyclerView recycler, RelativeLayout rlBottomDelete,
      RelativeLayout rlChangMove, RelativeLayout rlSelectAll, TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnChange = btnChange;
    this.homeRefreshLayout = homeRefreshLayout;
    this.imgSelect = imgSelect;
    this.radionGroup = radionGroup;
    this.rbOne = rbOne;
    this.rbThree = rbThree;
    this.rbTwo = rbTwo;
    this.recycler = recycler;
    this.rlBottomDelete = rlBottomDelete;
    this.rlChangMove = rlChangMove;
    this.rlSelectAll = rlSelectAll;
    this.tvDelete = tvDelete;
  }

  public abstract void setViewModel(@Nullable GoodsOnlineViewModel viewModel);

  @Nullable
  public GoodsOnlineViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static GoodsFragmentOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsFragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // DataBindingUtil returns the binding class registered for this layout id; the cast holds only
    // for that layout.
    return (GoodsFragmentOnlineBinding) DataBindingUtil.inflate(inflater, R.layout.goods_fragment_online, null, false, component);
  }

  @NonNull
  public static GoodsFragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsFragmentOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the inflated tree is added to root. With root null it stays
    // detached.
    return (GoodsFragmentOnlineBinding) DataBindingUtil.inflate(inflater, R.layout.goods_fragment_online, root, attachToRoot, component);
  }

  /**
   * Wraps a view that was already inflated; the view must be the root of a goods_fragment_online
   * layout.
   */
  public static GoodsFragmentOnlineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsFragmentOnlineBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (GoodsFragmentOnlineBinding)bind(component, view, R.layout.goods_fragment_online);
  }
}
