/*
 * Binds the product SKU dialog layout to one click listener variable. The constructor maps the
 * inflated view tree into a 13-slot array, passes the typed views to the superclass, clears their
 * tags and schedules a first rebind. setListener and invalidateAll only set dirty bits and request
 * a rebind. executeBindings later takes and clears those bits under the lock, then puts one shared
 * click adapter on the submit, add, image and reduce views. With no listener set, those views get
 * null instead. No observable fields are tracked, so only those two methods start a rebind.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsDialogProductSkuBindingImpl extends GoodsDialogProductSkuBinding {

    /**
     * No included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 5 to 12 of the bindings array. Slot 0 is the root and slots 1 to
        // 4 are found by their binding tags instead, which is why the constructor clears those
        // tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_name_tv, 5);
        sViewsWithIds.put(R.id.sku_goods_price, 6);
        sViewsWithIds.put(R.id.choose_attr_tv, 7);
        sViewsWithIds.put(R.id.sku_size_view, 8);
        sViewsWithIds.put(R.id.scroll_sku_list, 9);
        sViewsWithIds.put(R.id.sku_number, 10);
        sViewsWithIds.put(R.id.sku_goods_number, 11);
        sViewsWithIds.put(R.id.expiration_date_tv, 12);
    }
    // views
    @NonNull
    private final com.jalleto.dianbo.module.common.views.drawable.RoundConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerImpl;

    // General Variables
    private long mDirtyFlags = -1L;

    public GoodsDialogProductSkuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the total slot count: the root, four tagged views and eight ID-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GoodsDialogProductSkuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count is 0 because nothing observable is registered. The casts must follow
        // the superclass constructor's parameter order, and each slot index must match the maps
        // above.
        super(bindingComponent, root, 0

            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (com.jalleto.dianbo.module.common.views.sku.view.SkuSelectView) bindings[9]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[2]
            , (com.jalleto.dianbo.module.common.views.sku.view.SkuMaxHeightScrollView) bindings[8]
            );
        // Clearing the tags used during mapping keeps them from being read as binding markers
        // later.
        this.btnSubmit.setTag(null);
        this.mboundView0 = (com.jalleto.dianbo.module.common.views.drawable.RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skuGoodsAdd.setTag(null);
        this.skuImageIv.setTag(null);
        this.skuReduceBtn.setTag(null);
        setRootTag(root);
        // Sets the 0x2 bit so the first executeBindings wires the click views even if setListener
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, so any earlier 0x1 bit is replaced; the 0x3
                // mask in executeBindings still covers the case.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidate call until executeBindings zeroes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.listener belongs to this layout; any other id returns false so the caller knows
        // it was not applied.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change first, then requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero registered fields there is nothing to react to, so no change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step. A setter that runs during the pass sets a
            // fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // listener
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener
        com.jalleto.dianbo.module.goods.databinding.GoodsDialogProductSkuBindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // 0x3 covers the listener bit and the invalidate bit. After the constructor the bits are
        // 0x2, and 0x2 & 0x3 is nonzero, so the views are wired even with a null listener.
        if ((dirtyFlags & 0x3L) != 0) {
            listenerJavaLangObjectNull = (listener) != (null);
            if (listenerJavaLangObjectNull) {

                // One adapter instance is created lazily and reused; setValue returns it only when
                // the listener is non-null.
                listenerOnClickAndroidViewViewOnClickListener = (((mListenerImpl == null) ? (mListenerImpl = new OnClickListenerImpl()) : mListenerImpl).setValue(listener));
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // All four views share the adapter. A null listener clears their click handling rather
            // than leaving a stale handler.
            this.btnSubmit.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.skuGoodsAdd.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.skuImageIv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.skuReduceBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        /**
         * Returning null for a null value keeps views from getting an adapter whose onClick would
         * dereference null.
         */
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click to the listener stored by the most recent setValue.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
