/*
 * Binds one search result row to a GoodsSearchModel.ItemsBean. Setting the model marks a dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and writes
 * three texts: the name, the sold count framed by two string resources, and the commission rate
 * framed by two others. Bit 0x1 stands for the model and 0x2 for invalidateAll, and either one
 * triggers the same full text update.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

/**
 * Binds one search result row: goods name, "已售N件" and "佣金N%"; the cover and tags are left to
 * the adapter.
 */
public class GoodsActivitySearchItemBindingImpl extends GoodsActivitySearchItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views listed here land at these indices of the bindings array, goods_iv at 4 and
        // goods_tag at 5, which matches the casts in the constructor.
        sViewsWithIds.put(R.id.goods_iv, 4);
        sViewsWithIds.put(R.id.goods_tag, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public GoodsActivitySearchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: root 0, name 1, count 2, rate 3, cover 4 and tags
        // 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoodsActivitySearchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor's field order, and 0 means this
        // binding tracks no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout) bindings[5]
            );
        this.goodsCount.setTag(null);
        this.goodsName.setTag(null);
        this.goodsRate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The dirty flags are overwritten rather than ORed, since bit 0x2 alone already
                // makes executeBindings rewrite everything the model bit would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is pending, and that includes the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false and leaves the binding unchanged,
        // and a value of the wrong type fails at the cast.
        if (BR.model == variableId) {
            setModel((com.jalleto.dianbo.module.goods.model.GoodsSearchModel.ItemsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jalleto.dianbo.module.goods.model.GoodsSearchModel.ItemsBean Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set inside the lock, so a concurrent executeBindings either consumes it
            // or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the model shows only after setModel
        // is called again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so bits set while this
            // pass runs are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.goods.model.GoodsSearchModel.ItemsBean model = mModel;
        java.lang.String modelGoodsName = null;
        java.lang.String goodsCountText = null;
        java.lang.String goodsRateText = null;

        // Mask 0x3 covers both the model bit and the invalidate bit; for example, sales "12" gives
        // goods_selled + "12" + goods_num.
        if ((dirtyFlags & 0x3L) != 0) {
                int modelGuideRatio = 0;
                java.lang.String modelSales = null;

                // With a null model the name stays null, the sales fall back to "0" and the rate
                // is formatted from 0.
                if (model != null) {
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                    // read model.guideRatio
                    modelGuideRatio = model.getGuideRatio();
                    // read model.sales
                    modelSales = model.getSales();
                }

                // read @string/goods_selled + model.sales + @string/goods_num
                goodsCountText = this.goodsCount.getResources().getString(R.string.goods_selled) + (modelSales != null ? modelSales : "0")
                        + this.goodsCount.getResources().getString(R.string.goods_num);
                // read @string/goods_back + StringUtils.changePrice(StringUtils.priceFormat(model.guideRatio)) + @string/goods_per
                goodsRateText = this.goodsRate.getResources().getString(R.string.goods_back)
                        + com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(modelGuideRatio))
                        + this.goodsRate.getResources().getString(R.string.goods_per);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsCount, goodsCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsName, modelGoodsName);
            // The rate text is guideRatio passed through priceFormat and then changePrice, framed
            // by goods_back and goods_per.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.goodsRate, goodsRateText);
        }
    }
    // Listener Stub Implementations
    // callback adapters
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
