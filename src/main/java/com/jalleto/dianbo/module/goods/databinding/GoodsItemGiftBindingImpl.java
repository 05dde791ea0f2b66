/*
 * Fills a gift row from a GiftModel. setModel stores the model, marks a dirty bit and requests a
 * rebind. executeBindings later reads and clears the dirty bits under the object's lock and pushes
 * the model's avatar, user name, gift name, image and count into the views. Bit 0x1 marks a model
 * change and bit 0x2 a full refresh, and either one triggers the same full write. No observable
 * fields are tracked, so a change inside an already-set GiftModel shows only after setModel or
 * invalidateAll is called again.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsItemGiftBindingImpl extends GoodsItemGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
    }

    @NonNull
    private final com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout mboundView0;

    public GoodsItemGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has six slots: index 0 is the root layout, and indexes 1 to 5 are the
        // five child views in the order the super constructor receives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoodsItemGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.crvheadimage.setTag(null);
        this.giftUserName.setTag(null);
        this.giftName.setTag(null);
        this.giftImage.setTag(null);
        this.giftNum.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules the
        // first binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: any earlier bits are replaced by 0x2, which on its own still
            // passes the 0x3 test in executeBindings.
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
        boolean variableSet = true;
        // Any id other than the model's makes this return false, so the caller learns this layout
        // has no such variable; a value of the wrong type throws ClassCastException.
        if (BR.model == variableId) {
            setModel((com.jalleto.dianbo.module.goods.model.GiftModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.jalleto.dianbo.module.goods.model.GiftModel model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen under the lock, so a setModel that lands after this sets
            // its bit again and gets a pass of its own instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.goods.model.GiftModel model = mModel;
        // Whether the flags hold 0x1, 0x2 or 0x3, the AND with 0x3 is non-zero, so all five views
        // are written. With a null model nothing is written and the views keep what they showed
        // before.
        if ((dirtyFlags & 0x3L) != 0 && model != null) {
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.crvheadimage, model.getUserAvatar());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftUserName, model.getUserName());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftName, model.getName());
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.giftImage, model.getImg());
            // A gift count of 3 is shown as x3.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.giftNum, "x" + model.getGiftNum());
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
