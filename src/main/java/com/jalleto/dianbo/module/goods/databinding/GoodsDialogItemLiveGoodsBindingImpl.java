/*
 * Drives the live goods item views from two inputs, a GoodsModel and a Boolean guide-list flag,
 * using dirty bits 0x1 for the model, 0x2 for the flag and 0x4 for a full invalidation. Setters
 * and model change notifications set bits and request a rebind. executeBindings later snapshots
 * and clears the bits, then recomputes only the groups whose mask matches: 0x5 for model-derived
 * text, image and count, and 0x6 for flag-derived sizes, margins and sku visibility. The model is
 * observed through local field 0, so a whole-object change notification from it also marks the
 * model bit.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsDialogItemLiveGoodsBindingImpl extends GoodsDialogItemLiveGoodsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only the five views without bound expressions are looked up by id; slots 1 to 6 are
        // filled from the layout's binding tags instead.
        sViewsWithIds.put(R.id.recommend_status_bt, 7);
        sViewsWithIds.put(R.id.sub_num_iv, 8);
        sViewsWithIds.put(R.id.add_num_iv, 9);
        sViewsWithIds.put(R.id.add_num_rb, 10);
        sViewsWithIds.put(R.id.btn_recommend, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public GoodsDialogItemLiveGoodsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, six bound views at 1 to 6 and the five ids above at 7 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GoodsDialogItemLiveGoodsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setModel uses to register the model at
        // index 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[10]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[11]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears, on each bound view, the binding tag that was used during mapping.
        this.goodsImageIv.setTag(null);
        this.goodsNameTv.setTag(null);
        this.goodsNumGroup.setTag(null);
        this.goodsNumTv.setTag(null);
        this.goodsPriceTv.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectSkuTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both the 0x5 and 0x6 masks, so the next executeBindings
                // recomputes every value.
                mDirtyFlags = 0x4L;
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
        if (BR.model == variableId) {
            setModel((com.jalleto.dianbo.module.common.models.GoodsModel) variable);
        }
        else if (BR.isGuideGoodsList == variableId) {
            // A value of the wrong type throws ClassCastException here instead of returning false.
            setIsGuideGoodsList((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.jalleto.dianbo.module.common.models.GoodsModel Model) {
        // Moves the observation from the previous model to the new one before storing it; passing
        // null just drops the old registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }
    public void setIsGuideGoodsList(@Nullable java.lang.Boolean IsGuideGoodsList) {
        // A Boolean is not observable, so unlike setModel no registration is made.
        this.mIsGuideGoodsList = IsGuideGoodsList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isGuideGoodsList);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.jalleto.dianbo.module.common.models.GoodsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.jalleto.dianbo.module.common.models.GoodsModel Model, int fieldId) {
        // Only a whole-object notification marks the model dirty; a change to a single model
        // property returns false and schedules no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a setter that runs during the rebind
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.models.GoodsModel model = mModel;
        java.lang.Boolean isGuideGoodsList = mIsGuideGoodsList;
        java.lang.String selectSkuFormat = null;
        java.lang.String modelGoodsName = null;
        java.lang.String modelCoverUrl = null;
        java.lang.String stringValueOfModelCount = null;
        java.lang.String changePriceModelPrice = null;
        int goodsNumGroupVisibility = 0;
        int guideGoodsImageSize = 0;
        float goodsNameTopMargin = 0;
        float goodsPriceTopMargin = 0;
        float goodsNameTextSize = 0;
        int selectSkuVisibility = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            int modelPrice = 0;
            int modelCount = 0;
            // With a null model, the price and count stay 0 and the name, cover URL and sku text
            // stay null, so the text views get null text and the count group is hidden.
            if (model != null) {
                selectSkuFormat = model.getSelectSkuFormat();
                modelPrice = model.getPrice();
                modelGoodsName = model.getGoodsName();
                modelCount = model.getCount();
                modelCoverUrl = model.getCoverUrl();
            }
            // The integer price is formatted by priceFormat, then passed through changePrice, and
            // the result is handed to changeMoneySizeAndColor for the price view.
            java.lang.String priceFormatModelPrice = com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(modelPrice, true);
            stringValueOfModelCount = java.lang.String.valueOf(modelCount);
            // Example: a count of 3 gives the text "3" and a visible count group; a count of 0
            // gives "0" with the group hidden, and a negative count such as -1 shows "-1", also
            // hidden.
            boolean modelCountInt0 = (modelCount) > (0);
            if((dirtyFlags & 0x5L) != 0) {
                if(modelCountInt0) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            changePriceModelPrice = com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(priceFormatModelPrice);
            // the count group is only shown when there is at least one item
            goodsNumGroupVisibility = modelCountInt0 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null flag unboxes to false, which selects the normal item layout.
            boolean safeUnboxIsGuideGoodsList = androidx.databinding.ViewDataBinding.safeUnbox(isGuideGoodsList);
            if((dirtyFlags & 0x6L) != 0) {
                if(safeUnboxIsGuideGoodsList) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L | 0x400L | 0x1000L | 0x4000L;
                }
                else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L | 0x200L | 0x800L | 0x2000L;
                }
            }
            // the guide goods list uses a larger layout and hides the selected sku
            guideGoodsImageSize = com.jalleto.dianbo.module.common.utils.UIUtil.dip2px(safeUnboxIsGuideGoodsList ? 90.0F : 70.0F);
            // Example: a true flag picks common_4_dp for the name margin, text_size_14 for the
            // name and common_28_dp for the price margin; false picks common_2_dp, text_size_12
            // and common_7_dp.
            goodsNameTopMargin = safeUnboxIsGuideGoodsList ? goodsNameTv.getResources().getDimension(R.dimen.common_4_dp)
                    : goodsNameTv.getResources().getDimension(R.dimen.common_2_dp);
            selectSkuVisibility = safeUnboxIsGuideGoodsList ? View.GONE : View.VISIBLE;
            goodsPriceTopMargin = safeUnboxIsGuideGoodsList ? goodsPriceTv.getResources().getDimension(R.dimen.common_28_dp)
                    : goodsPriceTv.getResources().getDimension(R.dimen.common_7_dp);
            goodsNameTextSize = safeUnboxIsGuideGoodsList ? goodsNameTv.getResources().getDimension(R.dimen.text_size_14)
                    : goodsNameTv.getResources().getDimension(R.dimen.text_size_12);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Width and height both use the same dip2px result, from 90 for guide items and 70
                // otherwise, so the cover stays square.
                com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(goodsImageIv, guideGoodsImageSize);
                com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setWidth(goodsImageIv, guideGoodsImageSize);
                com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setTopMargin(goodsNameTv, goodsNameTopMargin);
                androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(goodsNameTv, goodsNameTextSize);
                com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setTopMargin(goodsPriceTv, goodsPriceTopMargin);
                this.selectSkuTv.setVisibility(selectSkuVisibility);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                    // When both groups are dirty, the cover is loaded after the flag block above
                    // has resized goodsImageIv.
                    com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(goodsImageIv, modelCoverUrl, 0, false);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(goodsNameTv, modelGoodsName);
                    this.goodsNumGroup.setVisibility(goodsNumGroupVisibility);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(goodsNumTv, stringValueOfModelCount);
                    com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.changeMoneySizeAndColor(goodsPriceTv, changePriceModelPrice, 0, 0, 0, false, 0, 12, 0);
                    androidx.databinding.adapters.TextViewBindingAdapter.setText(selectSkuTv, selectSkuFormat);
        }
    }
}
