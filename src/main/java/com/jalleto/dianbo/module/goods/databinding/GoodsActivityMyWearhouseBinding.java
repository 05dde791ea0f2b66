/*
 * Exposes the views of the goods_activity_my_wearhouse layout: a ViewPager, a MagicIndicator tab
 * strip, a select image and several clickable header views. It also holds the bindable
 * MyWearHouseViewModel and ViewOnClickListener. Instances come from the static inflate and bind
 * factories. Each passes this layout id to DataBindingUtil and uses the default
 * DataBindingComponent when the caller gives none. A concrete subclass supplies the view
 * references through the protected constructor and decides how the two variables reach the views.
 * The getters here only return the last stored values.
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
import androidx.viewpager.widget.ViewPager;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.MyWearHouseViewModel;

/**
 * 我的仓库 binding
 *
 */
public abstract class GoodsActivityMyWearhouseBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so it is safe to hold for the binding's
   * lifetime.
   */
  @NonNull
  public final ViewPager goodsViewpager;

  @NonNull
  public final MagicIndicator homeTabs;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlEdit;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final RelativeLayout rlTip1;

  @NonNull
  public final TextView tvEdit;

  /**
   * Stays null until the subclass setter stores a view model.
   */
  @Bindable
  protected MyWearHouseViewModel mViewModel;

  /**
   * Stays null until setListener runs. The subclass turns it into click handlers on the header
   * views.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  /**
   * Four parameters share the RelativeLayout type, so the subclass must pass them in exactly this
   * order. A swap would compile but wire the wrong views.
   */
  protected GoodsActivityMyWearhouseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager goodsViewpager, MagicIndicator homeTabs, ImageView imgSelect,
      RelativeLayout rlBack, RelativeLayout rlEdit, RelativeLayout rlHead, RelativeLayout rlTip1,
      TextView tvEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsViewpager = goodsViewpager;
    this.homeTabs = homeTabs;
    this.imgSelect = imgSelect;
    this.rlBack = rlBack;
    this.rlEdit = rlEdit;
    this.rlHead = rlHead;
    this.rlTip1 = rlTip1;
    this.tvEdit = tvEdit;
  }

  public abstract void setViewModel(@Nullable MyWearHouseViewModel viewModel);

  @Nullable
  public MyWearHouseViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static GoodsActivityMyWearhouseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates so that every no-parent inflate ends in the two-argument form.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsActivityMyWearhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Uses a null parent and no attach, so the returned root is a standalone view without parent
    // layout params.
    return (GoodsActivityMyWearhouseBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_my_wearhouse, null, false, component);
  }

  @NonNull
  public static GoodsActivityMyWearhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsActivityMyWearhouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (GoodsActivityMyWearhouseBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_my_wearhouse, root, attachToRoot, component);
  }

  public static GoodsActivityMyWearhouseBinding bind(@NonNull View view) {
    // Binds an already inflated view tree; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsActivityMyWearhouseBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast depends on the base bind returning the implementation registered for this layout
    // id.
    return (GoodsActivityMyWearhouseBinding)bind(component, view, R.layout.goods_activity_my_wearhouse);
  }

  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }
}
