/*
 * Abstract data binding for the commodity detail screen layout. It holds final references to the
 * layout's views and five bindable variables: a click listener, a view model and three goods
 * models. A subclass supplies the setters, and the getters here return whatever a setter last
 * stored. The static inflate and bind methods all go through DataBindingUtil or ViewDataBinding
 * with the goods_activity_commodity_detail layout and cast the result to this type.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;
import com.jalleto.dianbo.module.goods.model.HomeShopGoodsListDataModel;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsDetailViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The class is abstract, so instances come only from the static inflate and bind methods, which
 * cast a concrete subclass to this type.
 */
public abstract class GoodsActivityCommodityDetailBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and is marked non-null.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final SmartRefreshLayout detailRefreshLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout llAttr;

  @NonNull
  public final LinearLayout llGoodsImgs;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final RelativeLayout rlBanner;

  @NonNull
  public final RelativeLayout rlGoodsCenter;

  @NonNull
  public final RelativeLayout rlReturn;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvBackMoney;

  @NonNull
  public final TextView tvBannerPos;

  @NonNull
  public final TextView tvGoodDetail;

  @NonNull
  public final TextView tvGoodsStandard;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSameGoods;

  @NonNull
  public final TextView tvSellsNum;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTop;

  /**
   * The bindable fields are protected and written only by subclass setters. Each getter returns
   * null until its setter has been called.
   */
  @Bindable
  protected ViewOnClickListener mListener;

  @Bindable
  protected GoodsDetailViewModel mViewModel;

  @Bindable
  protected GoodsDetailInfoModel mGoodDetailInfo;

  @Bindable
  protected HomeShopGoodsListDataModel mListDataInfo;

  @Bindable
  protected GoodsInfoModel mGoodsDetailModel;

  /**
   * The root view and local field count are passed to ViewDataBinding. The view arguments are
   * stored as given, in the order they are declared.
   */
  protected GoodsActivityCommodityDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Banner banner, SmartRefreshLayout detailRefreshLayout,
      ImageView imgBack, ImageView imgLeft, LinearLayout llAttr, LinearLayout llGoodsImgs,
      RecyclerView recycler, RelativeLayout rlBack, RelativeLayout rlBanner,
      RelativeLayout rlGoodsCenter, RelativeLayout rlReturn, RelativeLayout rlTitle,
      NestedScrollView scrollView, TextView tvAdd, TextView tvBack, TextView tvBackMoney,
      TextView tvBannerPos, TextView tvGoodDetail, TextView tvGoodsStandard, TextView tvPrice,
      TextView tvSameGoods, TextView tvSellsNum, TextView tvStock, TextView tvTitle,
      TextView tvTitleTop) {
    // The superclass constructor must run first, so the base binding state exists before the view
    // fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.detailRefreshLayout = detailRefreshLayout;
    this.imgBack = imgBack;
    this.imgLeft = imgLeft;
    this.llAttr = llAttr;
    this.llGoodsImgs = llGoodsImgs;
    this.recycler = recycler;
    this.rlBack = rlBack;
    this.rlBanner = rlBanner;
    this.rlGoodsCenter = rlGoodsCenter;
    this.rlReturn = rlReturn;
    this.rlTitle = rlTitle;
    this.scrollView = scrollView;
    this.tvAdd = tvAdd;
    this.tvBack = tvBack;
    this.tvBackMoney = tvBackMoney;
    this.tvBannerPos = tvBannerPos;
    this.tvGoodDetail = tvGoodDetail;
    this.tvGoodsStandard = tvGoodsStandard;
    this.tvPrice = tvPrice;
    this.tvSameGoods = tvSameGoods;
    this.tvSellsNum = tvSellsNum;
    this.tvStock = tvStock;
    this.tvTitle = tvTitle;
    this.tvTitleTop = tvTitleTop;
  }

  /**
   * The listener, like the other variables, can be set to null.
   */
  public abstract void setListener(@Nullable ViewOnClickListener listener);

  @Nullable
  public ViewOnClickListener getListener() {
    return mListener;
  }

  public abstract void setViewModel(@Nullable GoodsDetailViewModel viewModel);

  public abstract void setGoodDetailInfo(@Nullable GoodsDetailInfoModel goodDetailInfo);

  public abstract void setListDataInfo(@Nullable HomeShopGoodsListDataModel listDataInfo);

  public abstract void setGoodsDetailModel(@Nullable GoodsInfoModel goodsDetailModel);

  @Nullable
  public GoodsDetailViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public GoodsDetailInfoModel getGoodDetailInfo() {
    return mGoodDetailInfo;
  }

  @Nullable
  public HomeShopGoodsListDataModel getListDataInfo() {
    return mListDataInfo;
  }

  @Nullable
  public GoodsInfoModel getGoodsDetailModel() {
    return mGoodsDetailModel;
  }

  /**
   * This overload supplies the default binding component and forwards to the four-argument
   * inflate.
   */
  @NonNull
  public static GoodsActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because this layout id is the one tied to this binding type. With
    // attachToRoot set to true, the inflated view is added to root.
    return (GoodsActivityCommodityDetailBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_commodity_detail, root, attachToRoot, component);
  }

  @NonNull
  public static GoodsActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload also uses the default component, but it inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GoodsActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflating with a null parent and attachToRoot false means the view is not attached and no
    // parent layout parameters are applied.
    return (GoodsActivityCommodityDetailBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_commodity_detail, null, false, component);
  }

  /**
   * The view must be the root of a goods_activity_commodity_detail layout for the cast in the
   * two-argument bind to hold.
   */
  public static GoodsActivityCommodityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static GoodsActivityCommodityDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // This uses ViewDataBinding's own static bind helper with the layout id, so an existing layout
    // view is bound rather than a new one inflated.
    return (GoodsActivityCommodityDetailBinding)bind(component, view, R.layout.goods_activity_commodity_detail);
  }
}
