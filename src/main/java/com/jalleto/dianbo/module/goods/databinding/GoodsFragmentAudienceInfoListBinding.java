/*
 * Gives typed access to the audience info list layout: a RecyclerView and the included empty-state
 * binding. It also holds one bindable AudienceInfoListViewModel. Instances come from the static
 * inflate and bind methods, which pass R.layout.goods_fragment_audience_info_list to
 * DataBindingUtil. setViewModel is abstract, so the concrete subclass registered for this layout
 * decides how a new view model triggers a rebind.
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

import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsFragmentAudienceInfoListBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Binding object for the included goods_empty_anchor layout, the same type the anchor list uses
   * for its empty state.
   */
  @NonNull
  public final GoodsEmptyAnchorBinding goodsEmpty;

  /**
   * Stored by the subclass's setViewModel and returned unchanged by getViewModel.
   */
  @Bindable
  protected com.jalleto.dianbo.module.goods.viewmodel.AudienceInfoListViewModel mViewModel;

  /**
   * The RecyclerView and the included binding arrive already resolved from the root.
   * _localFieldCount is forwarded unchanged.
   */
  protected GoodsFragmentAudienceInfoListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, GoodsEmptyAnchorBinding goodsEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.goodsEmpty = goodsEmpty;
  }

  public abstract void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.AudienceInfoListViewModel viewModel);

  @Nullable
  public com.jalleto.dianbo.module.goods.viewmodel.AudienceInfoListViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates to the four-argument form with the library's default component, which may be null.
   */
  @NonNull
  public static GoodsFragmentAudienceInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsFragmentAudienceInfoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<GoodsFragmentAudienceInfoListBinding>inflate(inflater, R.layout.goods_fragment_audience_info_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the root view to a
   * container.
   */
  @NonNull
  public static GoodsFragmentAudienceInfoListBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.<GoodsFragmentAudienceInfoListBinding>inflate(inflater, R.layout.goods_fragment_audience_info_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsFragmentAudienceInfoListBinding bind(@NonNull View view) {
    // The cast relies on the view having been inflated from goods_fragment_audience_info_list.
    return (GoodsFragmentAudienceInfoListBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.goods_fragment_audience_info_list);
  }
}
