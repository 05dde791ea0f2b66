/*
 * Holds typed references to the views of the goods_activity_move layout, along with two bindable
 * variables: a GoodsMoveViewModel and a ViewOnClickListener. A concrete subclass turns these
 * variables into view state. Callers get an instance through the static inflate or bind factories,
 * which all route through DataBindingUtil with this layout id. When the caller passes no
 * DataBindingComponent, the factories use the default one. The view fields are assigned once in
 * the constructor. The variables change only through the abstract setters, so each getter returns
 * the value the subclass last stored, or null before any set.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.jalleto.dianbo.module.goods.viewmodel.GoodsMoveViewModel;

/**
 * 移动宝贝页 binding
 *
 */
public abstract class GoodsActivityMoveBinding extends ViewDataBinding {
  /**
   * Every view reference is non-null and fixed for the life of the binding. The subclass supplies
   * each one from its mapped slot array.
   */
  @NonNull
  public final ImageView imgTipsTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlTip2;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written by the subclass setter. It stays null until setViewModel is called.
   */
  @Bindable
  protected GoodsMoveViewModel mViewModel;

  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * _localFieldCount tells the base class how many observable fields it must track. The parameter
   * order must match the casts the subclass makes, because three parameters share the
   * RelativeLayout type and a swap would still compile.
   */
  protected GoodsActivityMoveBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageView imgTipsTop, RecyclerView recycler, RelativeLayout rlBack, RelativeLayout rlHead,
      RelativeLayout rlTip2, TextView tvEdit, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTipsTop = imgTipsTop;
    this.recycler = recycler;
    this.rlBack = rlBack;
    this.rlHead = rlHead;
    this.rlTip2 = rlTip2;
    this.tvEdit = tvEdit;
    this.tvTitle = tvTitle;
  }

  public abstract void setViewModel(@Nullable GoodsMoveViewModel viewModel);

  @Nullable
  public GoodsMoveViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoodsActivityMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that every no-parent inflate ends in the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsActivityMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attach, so the returned root is a detached view and no
    // parent layout params are applied.
    return (GoodsActivityMoveBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_move, null, false, component);
  }

  @NonNull
  public static GoodsActivityMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsActivityMoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (GoodsActivityMoveBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_move, root, attachToRoot, component);
  }

  public static GoodsActivityMoveBinding bind(@NonNull View view) {
    // Wraps a view tree that was inflated elsewhere instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsActivityMoveBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast relies on the base bind producing the implementation tied to this layout id.
    return (GoodsActivityMoveBinding)bind(component, view, R.layout.goods_activity_move);
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }
}
