/*
 * Declares the bound views and three bindable variables for the goods_activity_home_shop layout: a
 * view model, a click listener and shop info. It also provides static factories that inflate or
 * bind that layout through DataBindingUtil. The constructor stores each view passed in as a final
 * field. Getters return the stored variables, which stay null until a subclass setter assigns
 * them. The setters are abstract, so the class that implements them decides how each change
 * reaches the views.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.HomeShopModel;
import com.jalleto.dianbo.module.goods.viewmodel.HomeShopViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class GoodsActivityHomeShopBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbarlayout;

    @NonNull
    public final Button btnAllCategry;

    @NonNull
    public final Button btnDefault;

    @NonNull
    public final SmartRefreshLayout homeRefreshLayout;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgHomeShopHead;

    @NonNull
    public final LinearLayout llGroup;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout rlAboutShop;

    @NonNull
    public final RelativeLayout rlBack;

    @NonNull
    public final RadiusImageView shopIcon;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvShopDesc;

    @NonNull
    public final TextView tvShopName;

    /**
     * These fields are protected so that the subclass setters can write them; the getters below
     * only return what was last stored.
     */
    @Bindable
    protected HomeShopViewModel mViewModel;

    @Bindable
    protected ViewOnClickListener mListener;

    @Bindable
    protected HomeShopModel.ShopInfo mShopInfo;

    /**
     * The superclass receives the root view and the count of observed local fields. Every view
     * argument is stored as it is given, with no null check.
     */
    protected GoodsActivityHomeShopBinding(DataBindingComponent _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout appbarlayout, Button btnAllCategry,
            Button btnDefault, SmartRefreshLayout homeRefreshLayout, ImageView imgBack,
            ImageView imgHomeShopHead, LinearLayout llGroup, RecyclerView recycler,
            RelativeLayout rlAboutShop, RelativeLayout rlBack, RadiusImageView shopIcon,
            TextView tvApply, TextView tvShopDesc, TextView tvShopName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarlayout = appbarlayout;
        this.btnAllCategry = btnAllCategry;
        this.btnDefault = btnDefault;
        this.homeRefreshLayout = homeRefreshLayout;
        this.imgBack = imgBack;
        this.imgHomeShopHead = imgHomeShopHead;
        this.llGroup = llGroup;
        this.recycler = recycler;
        this.rlAboutShop = rlAboutShop;
        this.rlBack = rlBack;
        this.shopIcon = shopIcon;
        this.tvApply = tvApply;
        this.tvShopDesc = tvShopDesc;
        this.tvShopName = tvShopName;
    }

    @Nullable
    public HomeShopViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Abstract: the implementing subclass decides whether assigning this variable marks the views
     * for a rebind.
     */
    public abstract void setViewModel(@Nullable HomeShopViewModel ViewModel);

    @Nullable
    public ViewOnClickListener getListener() {
        return this.mListener;
    }

    public abstract void setListener(@Nullable ViewOnClickListener Listener);

    @Nullable
    public HomeShopModel.ShopInfo getShopInfo() {
        return this.mShopInfo;
    }

    public abstract void setShopInfo(@Nullable HomeShopModel.ShopInfo ShopInfo);

    @NonNull
    public static GoodsActivityHomeShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so no custom component is involved unless the
        // four-argument overload is called directly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsActivityHomeShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the fixed goods_activity_home_shop layout and returns its
        // binding. The cast assumes that binding is of this type.
        return (GoodsActivityHomeShopBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_home_shop, root, attachToRoot, component);
    }

    @NonNull
    public static GoodsActivityHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root is attached to nothing; the caller has to add
        // binding.getRoot() to the view tree itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsActivityHomeShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Passes a null parent and attachToRoot false, so the layout is inflated without layout
        // params from a parent.
        return (GoodsActivityHomeShopBinding) DataBindingUtil.inflate(inflater, R.layout.goods_activity_home_shop, null, false, component);
    }

    public static GoodsActivityHomeShopBinding bind(@NonNull View view) {
        // Binds an existing view with the default component instead of inflating a new hierarchy.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsActivityHomeShopBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The layout id tells the library which binding type to create for the given view. The
        // cast assumes the view was inflated from goods_activity_home_shop.
        return (GoodsActivityHomeShopBinding) bind(component, view, R.layout.goods_activity_home_shop);
    }
}
