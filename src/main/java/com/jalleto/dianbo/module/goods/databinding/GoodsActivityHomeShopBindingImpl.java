/*
 * Binds the home-shop screen's views to two variables: a click listener and a shop info object.
 * Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * then takes a snapshot of those bits, clears them and updates only the views tied to the bits
 * that changed. Bit 0x1 marks the listener, 0x2 the shop info and 0x8 a full refresh, so the
 * checks against 0x9 and 0xa both pass after invalidateAll. The view model is stored but sets no
 * bit, so setting it alone updates no view.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsActivityHomeShopBindingImpl extends GoodsActivityHomeShopBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts here. Views without a binding expression go to slots 9 to 13 of the
        // bindings array; slots 0 to 8 are found by their layout tags, which the constructor
        // clears.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appbarlayout, 9);
        sViewsWithIds.put(R.id.img_back, 10);
        sViewsWithIds.put(R.id.rl_about_shop, 11);
        sViewsWithIds.put(R.id.ll_group, 12);
        sViewsWithIds.put(R.id.recycler, 13);
    }
    // variables
    private com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public GoodsActivityHomeShopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 14 entries, one for each slot
        // the private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GoodsActivityHomeShopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable field is watched, which is why
        // onFieldChange always returns false. The views are passed in the base constructor's
        // parameter order, not slot order.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // The tags were needed only for mapBindings to find these views; they are set to null once
        // the references are held.
        this.btnAllCategry.setTag(null);
        this.btnDefault.setTag(null);
        this.homeRefreshLayout.setTag(null);
        this.imgHomeShopHead.setTag(null);
        this.rlBack.setTag(null);
        this.shopIcon.setTag(null);
        this.tvApply.setTag(null);
        this.tvShopDesc.setTag(null);
        this.tvShopName.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every bound view even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns the bits rather than OR-ing them: 0x8 alone passes both checks in
                // executeBindings, so earlier bits add nothing. It also replaces the all-ones
                // start value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any bit, including the full-refresh bit, waits for executeBindings
            // to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes the value by its BR id to the matching setter. It returns false for ids this
        // layout does not declare, so the caller can tell the value was ignored. A value of the
        // wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.shopInfo == variableId) {
            setShopInfo((com.jalleto.dianbo.module.goods.model.HomeShopModel.ShopInfo) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.HomeShopViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 drives only the click-listener block in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setShopInfo(@Nullable com.jalleto.dianbo.module.goods.model.HomeShopModel.ShopInfo ShopInfo) {
        this.mShopInfo = ShopInfo;
        synchronized(this) {
            // Bit 0x2 reruns the two image loads, the shop name text and its visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.shopInfo);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.HomeShopViewModel ViewModel) {
        // Unlike the other setters, this sets no dirty bit and requests no rebind. No view in
        // executeBindings reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets fresh bits and schedules its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener = mListener;
        java.lang.String shopInfoShopName = null;
        java.lang.String shopInfoCoverUrl = null;
        int shopInfoShopNameJavaLangStringLength = 0;
        java.lang.String shopInfoIcon = null;
        boolean shopInfoShopNameJavaLangStringLengthInt0 = false;
        com.jalleto.dianbo.module.goods.model.HomeShopModel.ShopInfo shopInfo = mShopInfo;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x9L) != 0) {



                // One wrapper is reused across passes and pointed at the current listener. When
                // the listener is null the local stays null, and the setOnClickListener calls
                // below remove the click handlers.
                if (Listener != null) {
                    // read Listener::onClick(android.view.View)
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(Listener));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // A null shopInfo leaves all three strings null, and the name length then becomes
                // 0.
                if (shopInfo != null) {
                    // read shopInfo.coverUrl
                    shopInfoCoverUrl = shopInfo.getCoverUrl();
                    // read shopInfo.shopName
                    shopInfoShopName = shopInfo.getShopName();
                    // read shopInfo.icon
                    shopInfoIcon = shopInfo.getIcon();
                }


                // read (shopInfo.shopName).length()
                shopInfoShopNameJavaLangStringLength = shopInfoShopName != null ? shopInfoShopName.length() : 0;


                // read (shopInfo.shopName).length() > 0
                shopInfoShopNameJavaLangStringLengthInt0 = ((shopInfoShopNameJavaLangStringLength) > (0));
                if((dirtyFlags & 0xaL) != 0) {
                    if(shopInfoShopNameJavaLangStringLengthInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // batch finished

        if ((dirtyFlags & 0x9L) != 0) {

            // All five views share one wrapper, so a single listener receives every click, with
            // the clicked View as its argument.
            this.btnAllCategry.setOnClickListener(androidViewViewOnClickListener);
            this.btnDefault.setOnClickListener(androidViewViewOnClickListener);
            this.rlBack.setOnClickListener(androidViewViewOnClickListener);
            this.tvApply.setOnClickListener(androidViewViewOnClickListener);
            this.tvShopDesc.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // A null URL from a missing shopInfo is passed on to loadImage unchanged.
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.imgHomeShopHead, shopInfoCoverUrl, 0, false);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.shopIcon, shopInfoIcon, 0, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, shopInfoShopName);
            // Example: the shopName "Ai" has length 2, so the name is shown. A null or empty name
            // gives length 0 and sets GONE, which also removes the view's space from the layout.
            this.tvShopName.setVisibility(shopInfoShopNameJavaLangStringLengthInt0 ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value, so no wrapper with nothing to forward to is installed;
         * otherwise it returns this same wrapper.
         */
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click unchanged to the listener last passed to setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
