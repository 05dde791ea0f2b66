/*
 * Concrete binding for the product SKU item. The constructor maps 13 views from the root: slots 5
 * to 12 are found by id through sViewsWithIds, and slots 0 to 4 are found by layout tags. It then
 * clears those tags and calls invalidateAll. The only variable is the listener. setListener sets
 * bit 0x1 and requests a rebind, and executeBindings attaches one shared OnClickListenerImpl to
 * the submit button, add button, image and reduce button whenever bit 0x1 or the invalidate bit
 * 0x2 is set. The listener must tell these views apart by the view passed to onClick.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsDialogItemProductSkuBindingImpl extends GoodsDialogItemProductSkuBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to a slot in the bindings array. For example, R.id.sku_number
        // maps to slot 10, which the constructor casts to TextView and passes as skuNumber.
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
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created lazily in executeBindings and reused, so a later listener only replaces the wrapped
     * value.
     */
    private OnClickListenerImpl mListenerImpl;

    public GoodsDialogItemProductSkuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, holding slots 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GoodsDialogItemProductSkuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the abstract constructor's order. Slot 4 becomes btnSubmit, 3
        // skuGoodsAdd, 2 skuReduceBtn and 1 skuImageIv; the text views, selector and scroll view
        // come from the id-mapped slots.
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
            , (android.widget.ScrollView) bindings[8]
            );
        this.btnSubmit.setTag(null);
        // The root RelativeLayout in slot 0 is kept only here and is not exposed as a field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.skuGoodsAdd.setTag(null);
        this.skuImageIv.setTag(null);
        this.skuReduceBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2. That bit is part of mask 0x3, so the first
                // pass attaches the listener even if setListener was never called.
                mDirtyFlags = 0x2L;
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
        // Only the listener id is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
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
            // Bit 0 is the listener's only bit and is tested by mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing inside bound objects marks the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags together means a setter that runs during the pass
            // takes effect on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener listenerImpl = null;

        // 0x3 is the listener bit plus the invalidate bit.
        if ((dirtyFlags & 0x3L) != 0) {
                // A null listener leaves listenerImpl null, so each of the four views has its
                // click handler removed.
                if (listener != null) {
                    // read (listener)::onClick
                    listenerImpl = (((mListenerImpl == null) ? (mListenerImpl = new OnClickListenerImpl()) : mListenerImpl).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share the same wrapper instance.
            this.btnSubmit.setOnClickListener(listenerImpl);
            this.skuGoodsAdd.setOnClickListener(listenerImpl);
            this.skuImageIv.setOnClickListener(listenerImpl);
            this.skuReduceBtn.setOnClickListener(listenerImpl);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller skip installing a handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after a non-null setValue, because executeBindings calls setValue only
            // with a non-null listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
