/*
 * Gives typed access to the views of the goods_activity_home_shop_item layout: thirteen final view
 * fields plus one bindable GoodsInfoModel variable. Every inflate and bind factory ends in
 * DataBindingUtil with that layout id. Each overload without a DataBindingComponent supplies
 * DataBindingUtil.getDefaultComponent(). The model goes in through setModel, which is abstract
 * here, and getModel just returns the stored mModel without touching any view.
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

import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;

public abstract class GoodsActivityHomeShopItemBinding extends ViewDataBinding {
    @NonNull
    public final RadiusImageView imgGoods;
    @NonNull
    public final ImageView imgSelect;
    @NonNull
    public final RelativeLayout rlItem;
    @NonNull
    public final RelativeLayout rlReturn;
    @NonNull
    public final TextView tvAdd;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvBackMoney;
    @NonNull
    public final TextView tvBusinessmanVideo;
    @NonNull
    public final TextView tvGoodsAllNetSellNum;
    @NonNull
    public final TextView tvGoodsPrice;
    @NonNull
    public final TextView tvGoodsSellNum;
    @NonNull
    public final TextView tvGoodsTitle;
    @NonNull
    public final TextView tvSelfStyleVideo;
    @Bindable
    protected GoodsInfoModel mModel;

    /**
     * _localFieldCount tells the ViewDataBinding base how many observable values it will track.
     * The view arguments become final fields, so they must already be the inflated views of this
     * layout.
     */
    protected GoodsActivityHomeShopItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        RadiusImageView imgGoods, ImageView imgSelect, RelativeLayout rlItem, RelativeLayout rlReturn,
        TextView tvAdd, TextView tvBack, TextView tvBackMoney, TextView tvBusinessmanVideo,
        TextView tvGoodsAllNetSellNum, TextView tvGoodsPrice, TextView tvGoodsSellNum, TextView tvGoodsTitle,
        TextView tvSelfStyleVideo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgGoods = imgGoods;
        this.imgSelect = imgSelect;
        this.rlItem = rlItem;
        this.rlReturn = rlReturn;
        this.tvAdd = tvAdd;
        this.tvBack = tvBack;
        this.tvBackMoney = tvBackMoney;
        this.tvBusinessmanVideo = tvBusinessmanVideo;
        this.tvGoodsAllNetSellNum = tvGoodsAllNetSellNum;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsSellNum = tvGoodsSellNum;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvSelfStyleVideo = tvSelfStyleVideo;
    }

    /**
     * The implementation stores the model, marks it dirty and schedules a rebind, so the views
     * change on a later binding pass, not during this call.
     */
    public abstract void setModel(@Nullable GoodsInfoModel model);

    @Nullable
    public GoodsInfoModel getModel() {
        return mModel;
    }

    @NonNull
    public static GoodsActivityHomeShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater rules: true adds the new view to root, while false
        // uses root only for its layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityHomeShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil builds the binding class mapped to
        // goods_activity_home_shop_item; a null bindingComponent is accepted.
        return (GoodsActivityHomeShopItemBinding)DataBindingUtil.<GoodsActivityHomeShopItemBinding>inflate(inflater, R.layout.goods_activity_home_shop_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsActivityHomeShopItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GoodsActivityHomeShopItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, so the caller must add getRoot() to a
        // container itself.
        return (GoodsActivityHomeShopItemBinding)DataBindingUtil.<GoodsActivityHomeShopItemBinding>inflate(inflater, R.layout.goods_activity_home_shop_item, null, false, bindingComponent);
    }
    public static GoodsActivityHomeShopItemBinding bind(@NonNull View view) {
        // Wraps a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static GoodsActivityHomeShopItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Passes the layout id to the protected ViewDataBinding.bind so the binding matching this
        // layout is built for the given view.
        return (GoodsActivityHomeShopItemBinding)bind(bindingComponent, view, R.layout.goods_activity_home_shop_item);
    }
}
