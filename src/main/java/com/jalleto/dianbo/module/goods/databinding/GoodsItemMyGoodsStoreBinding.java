/*
 * Declares the view handles and the model slot for the goods_item_my_goods_store layout, along
 * with static inflate and bind factories that hand the layout id to DataBindingUtil. A concrete
 * subclass supplies the views through the protected constructor and implements setModel, which is
 * where a new model is turned into view updates. Factory overloads without a component argument
 * pass DataBindingUtil's default component, so every path ends in the overloads that take an
 * explicit component.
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

public abstract class GoodsItemMyGoodsStoreBinding extends ViewDataBinding {
    @NonNull
    public final RadiusImageView imgGoods;
    @NonNull
    public final ImageView imgSelect;
    @NonNull
    public final RelativeLayout rlBottom;
    @NonNull
    public final RelativeLayout rlImgGoods;
    @NonNull
    public final RelativeLayout rlReturn;
    @NonNull
    public final RelativeLayout rlVideo;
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
    public final TextView tvReason;
    @NonNull
    public final TextView tvSelfStyleVideo;
    @NonNull
    public final TextView tvVerify;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewTop;
    @Bindable
    protected GoodsInfoModel mModel;

    /**
     * Each view argument is stored in the matching final field, and localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected GoodsItemMyGoodsStoreBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RadiusImageView imgGoods, ImageView imgSelect, RelativeLayout rlBottom, RelativeLayout rlImgGoods, RelativeLayout rlReturn, RelativeLayout rlVideo, TextView tvBack, TextView tvBackMoney, TextView tvBusinessmanVideo, TextView tvGoodsAllNetSellNum, TextView tvGoodsPrice, TextView tvGoodsSellNum, TextView tvGoodsTitle, TextView tvReason, TextView tvSelfStyleVideo, TextView tvVerify, View viewDivider, View viewTop) {
        super(bindingComponent, root, localFieldCount);
        this.imgGoods = imgGoods;
        this.imgSelect = imgSelect;
        this.rlBottom = rlBottom;
        this.rlImgGoods = rlImgGoods;
        this.rlReturn = rlReturn;
        this.rlVideo = rlVideo;
        this.tvBack = tvBack;
        this.tvBackMoney = tvBackMoney;
        this.tvBusinessmanVideo = tvBusinessmanVideo;
        this.tvGoodsAllNetSellNum = tvGoodsAllNetSellNum;
        this.tvGoodsPrice = tvGoodsPrice;
        this.tvGoodsSellNum = tvGoodsSellNum;
        this.tvGoodsTitle = tvGoodsTitle;
        this.tvReason = tvReason;
        this.tvSelfStyleVideo = tvSelfStyleVideo;
        this.tvVerify = tvVerify;
        this.viewDivider = viewDivider;
        this.viewTop = viewTop;
    }

    /**
     * The subclass in this package stores the model, marks it dirty and requests a rebind; null is
     * accepted.
     */
    public abstract void setModel(@Nullable GoodsInfoModel Model);

    @Nullable
    public GoodsInfoModel getModel() {
        return mModel;
    }

    /**
     * Delegates to the overload below with the default component.
     */
    @NonNull
    public static GoodsItemMyGoodsStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies layout parameters and becomes the parent of the inflated view when
     * attachToRoot is true.
     */
    @NonNull
    public static GoodsItemMyGoodsStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<GoodsItemMyGoodsStoreBinding>inflate(inflater, R.layout.goods_item_my_goods_store, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GoodsItemMyGoodsStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoodsItemMyGoodsStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the root view gets no layout parameters
        // from a container.
        return DataBindingUtil.<GoodsItemMyGoodsStoreBinding>inflate(inflater, R.layout.goods_item_my_goods_store, null, false, bindingComponent);
    }

    public static GoodsItemMyGoodsStoreBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static GoodsItemMyGoodsStoreBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id tells DataBindingUtil which binding class to build for the given view.
        return (GoodsItemMyGoodsStoreBinding) bind(bindingComponent, view, R.layout.goods_item_my_goods_store);
    }
}
