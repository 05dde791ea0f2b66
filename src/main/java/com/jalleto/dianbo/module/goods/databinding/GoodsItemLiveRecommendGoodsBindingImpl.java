/*
 * Binds a goods item. One ViewOnClickListener goes to the buy button, the goods image and the shop
 * info button, and a GoodsInfoModel fills the image, the name and the price text. The setters
 * store a value, OR in a dirty bit (0x1 for the listener, 0x4 for the model) and request a rebind,
 * while invalidateAll sets the full-refresh bit 0x8. executeBindings snapshots and clears the bits
 * under the lock. It runs each block only when that block's bit or 0x8 is set, so a new model
 * leaves the click listeners untouched and a new listener leaves the model views untouched.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;

public class GoodsItemLiveRecommendGoodsBindingImpl extends GoodsItemLiveRecommendGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id map, mapBindings finds all six views, the root included, by their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.jalleto.dianbo.module.common.views.drawable.RoundConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickListener;

    public GoodsItemLiveRecommendGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, shop info button 1, image 2, name 3, price 4, buy button 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoodsItemLiveRecommendGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[5]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[1]
            );
        this.buyBt.setTag(null);
        this.goodsImageIv.setTag(null);
        this.goodsNameIv.setTag(null);
        this.goodsPriceIv.setTag(null);
        // The root card is kept privately as mboundView0; it is only untagged here and receives no
        // data.
        this.mboundView0 = (com.jalleto.dianbo.module.common.views.drawable.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopInfoTv.setTag(null);
        // setRootTag marks the root with this binding, then invalidateAll schedules the first full
        // pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside both masks, 0x9 and 0xc, so a full refresh re-runs the listener
                // block and the model block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.showShopInfo == variableId) {
            setShowShopInfo((Boolean) variable);
        }
        else if (BR.goodsModel == variableId) {
            setGoodsModel((com.jalleto.dianbo.module.goods.model.GoodsInfoModel) variable);
        }
        else {
            // Ids other than the three above fall through, and setVariable returns false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setShowShopInfo(@Nullable Boolean ShowShopInfo) {
        // Only the field changes: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read mShowShopInfo.
        this.mShowShopInfo = ShowShopInfo;
    }
    public void setGoodsModel(@Nullable GoodsInfoModel GoodsModel) {
        this.mGoodsModel = GoodsModel;
        synchronized(this) {
            // Bit 0x4 selects only the 0xc blocks. With flags 0x4, the listener block is skipped
            // because 0x4 & 0x9 is 0.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.goodsModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot, then clear, under the lock; setter calls made after this point set fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        java.lang.String goodsGoodsName = null;
        java.lang.String goodsPriceIvAndroidStringPrice = null;
        com.jalleto.dianbo.module.goods.model.GoodsInfoModel goodsModel = mGoodsModel;
        OnClickListenerImpl listenerListener = null;
        java.lang.String goodsCoverUrl = null;
        int goodsPrice = 0;

        // 0x9 is the listener bit plus the full-refresh bit.
        if ((dirtyFlags & 0x9L) != 0) {
                if (listener != null) {
                    // read listener::onClick
                    listenerListener = (((mListenerOnClickListener == null) ? (mListenerOnClickListener = new OnClickListenerImpl()) : mListenerOnClickListener).setValue(listener));
                }
        }
        // 0xc is the goods model bit plus the full-refresh bit.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null model, name and cover stay null and price stays 0. The price text is
                // then "¥" followed by StringUtils.priceFormat(0).
                if (goodsModel != null) {
                    // read goodsModel.goodsName
                    goodsGoodsName = goodsModel.getGoodsName();
                    // read goodsModel.coverUrl
                    goodsCoverUrl = goodsModel.getCoverUrl();
                    // read goodsModel.price
                    goodsPrice = goodsModel.getPrice();
                }


                // read StringUtils.priceFormat(goodsPrice)
                goodsPriceIvAndroidStringPrice = StringUtils.priceFormat(goodsPrice);


                // read ("¥")+(StringUtils.priceFormat(goodsPrice))
                goodsPriceIvAndroidStringPrice = ("¥")+(goodsPriceIvAndroidStringPrice);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // A null listener leaves listenerListener null, which removes the click listener from
            // all three views.
            this.buyBt.setOnClickListener(listenerListener);
            this.goodsImageIv.setOnClickListener(listenerListener);
            this.shopInfoTv.setOnClickListener(listenerListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The price text reaches changeMoneySizeAndColor already prefixed with ¥, and the
            // fixed numeric arguments are handed to BindingConfig as they are.
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.goodsImageIv, goodsCoverUrl, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsNameIv, goodsGoodsName);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.changeMoneySizeAndColor(this.goodsPriceIv, goodsPriceIvAndroidStringPrice, 0, 0, 0, false, 0, 10, 0);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        /**
         * Returning null for a null value lets the caller clear the listeners with the same call.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through; because one wrapper serves three views, that view
            // is what tells the clicks apart.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): showShopInfo
        flag 2 (0x4L): goodsModel
        flag 3 (0x8L): null
    flag mapping end*/
}
