/*
 * Declares the shape of the shop-detail screen's binding: three @Bindable variables, final
 * references to ten views, and static factories that inflate or bind the
 * goods_activity_home_shop_detail layout. The setters are abstract, so the concrete binding
 * decides which changes mark views dirty. The getters here return the protected fields that the
 * subclass writes. Each factory that takes no DataBindingComponent passes DataBindingUtil's
 * default component to its counterpart.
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

import com.jalleto.dianbo.module.goods.R;

public abstract class GoodsActivityHomeShopDetailBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    protected com.jalleto.dianbo.module.common.listener.ViewOnClickListener mListener;
    @Bindable
    protected com.jalleto.dianbo.module.goods.viewmodel.HomeshopDetailViewModel mViewModel;
    @Bindable
    protected com.jalleto.dianbo.module.goods.model.HomeShopDetailModel mDetailModel;
    /**
     * Final and non-null: the subclass constructor supplies these once from the view array it
     * maps, and they stay fixed for the life of the binding.
     */
    @NonNull
    public final android.widget.ImageView imgBack;
    @NonNull
    public final android.widget.ImageView imgHomeShopHead;
    @NonNull
    public final android.widget.ImageView imgLicence;
    @NonNull
    public final android.widget.RelativeLayout rlAboutShop;
    @NonNull
    public final android.widget.RelativeLayout rlBack;
    @NonNull
    public final com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout serviceTf;
    @NonNull
    public final com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView shopIcon;
    @NonNull
    public final android.widget.TextView tvLicense;
    @NonNull
    public final android.widget.TextView tvService;
    @NonNull
    public final android.widget.TextView tvShopName;
    /**
     * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
     * fields from it. The views are stored in the order received, so callers must pass them in
     * this parameter order.
     */
    protected GoodsActivityHomeShopDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imgBack
        , android.widget.ImageView imgHomeShopHead
        , android.widget.ImageView imgLicence
        , android.widget.RelativeLayout rlAboutShop
        , android.widget.RelativeLayout rlBack
        , com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout serviceTf
        , com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView shopIcon
        , android.widget.TextView tvLicense
        , android.widget.TextView tvService
        , android.widget.TextView tvShopName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgBack = imgBack;
        this.imgHomeShopHead = imgHomeShopHead;
        this.imgLicence = imgLicence;
        this.rlAboutShop = rlAboutShop;
        this.rlBack = rlBack;
        this.serviceTf = serviceTf;
        this.shopIcon = shopIcon;
        this.tvLicense = tvLicense;
        this.tvService = tvService;
        this.tvShopName = tvShopName;
    }
    public abstract void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener);
    @Nullable
    public com.jalleto.dianbo.module.common.listener.ViewOnClickListener getListener() {
        return mListener;
    }
    public abstract void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.HomeshopDetailViewModel ViewModel);
    @Nullable
    public com.jalleto.dianbo.module.goods.viewmodel.HomeshopDetailViewModel getViewModel() {
        return mViewModel;
    }
    public abstract void setDetailModel(@Nullable com.jalleto.dianbo.module.goods.model.HomeShopDetailModel DetailModel);
    @Nullable
    public com.jalleto.dianbo.module.goods.model.HomeShopDetailModel getDetailModel() {
        return mDetailModel;
    }
    @NonNull
    public static GoodsActivityHomeShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityHomeShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast relies on DataBindingUtil returning the binding registered for this layout id.
        return (GoodsActivityHomeShopDetailBinding)DataBindingUtil.<GoodsActivityHomeShopDetailBinding>inflate(inflater, R.layout.goods_activity_home_shop_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsActivityHomeShopDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityHomeShopDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add the returned root
        // view itself.
        return (GoodsActivityHomeShopDetailBinding)DataBindingUtil.<GoodsActivityHomeShopDetailBinding>inflate(inflater, R.layout.goods_activity_home_shop_detail, null, false, bindingComponent);
    }
    public static GoodsActivityHomeShopDetailBinding bind(@NonNull View view) {
        // Binds a view that is already inflated. The view must come from
        // goods_activity_home_shop_detail, because the layout id passed on selects the binding
        // class.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsActivityHomeShopDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (GoodsActivityHomeShopDetailBinding)bind(bindingComponent, view, R.layout.goods_activity_home_shop_detail);
    }
}
