/*
 * Binds one goods item row to a GoodsInfoModel. setModel stores the model and marks it dirty, and
 * executeBindings later reads the model's fields once and writes the image, selection icon, title
 * and three formatted texts into the views. One dirty-flag word is shared by the setters,
 * invalidateAll and executeBindings, and it decides whether a rebind is pending: bit 0x1 means the
 * model changed and bit 0x2 means a full refresh was asked for. The constructor resolves every
 * view and ends with invalidateAll, so the first pass always runs even if no model is ever set.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsMoveItemBindingImpl extends GoodsMoveItemBinding {

    /**
     * Set to null below, so this layout maps no included sub-layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only rl_return and view_divider are located by id, at slots 8 and 9 of the bindings
        // array; the other eight views, at slots 0 to 7, are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_return, 8);
        sViewsWithIds.put(R.id.view_divider, 9);
    }

    public GoodsMoveItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // bindings[9] is the highest index the constructor reads, so the array needs at least 10
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodsMoveItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the layout holds there, and the argument order must
        // match the superclass constructor; a mismatch fails with ClassCastException at
        // construction. Passing 0 local fields means no observable objects are tracked.
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[9]
            );
        // Clears the binding tags that mapBindings read to find these eight views.
        this.imgGoods.setTag(null);
        this.imgSelect.setTag(null);
        this.rlItem.setTag(null);
        this.tvBack.setTag(null);
        this.tvBackMoney.setTag(null);
        this.tvGoodsAllNetSellNum.setTag(null);
        this.tvGoodsPrice.setTag(null);
        this.tvGoodsTitle.setTag(null);
        // Links the root view to this binding so that a later lookup on the same view can return
        // it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and schedules the first
        // executeBindings.
        invalidateAll();
    }

    /**
     * Assigns 0x2 instead of OR-ing it in, which forces every view to rebind on the next pass; the
     * lock keeps this write from interleaving with executeBindings clearing the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any dirty bit remains, that is from a setModel or invalidateAll call
     * until executeBindings has taken and cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the model id is handled; any other id returns false and changes nothing, and a value of
     * the wrong type for model throws ClassCastException from the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.jalleto.dianbo.module.goods.model.GoodsInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting the same model or null still sets bit 0x1 and schedules a rebind; a null model binds
     * the defaults traced in executeBindings.
     */
    @Override
    public void setModel(@Nullable com.jalleto.dianbo.module.goods.model.GoodsInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that model changed, and requestRebind then queues
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Always false because no observable fields are registered, so edits made inside the model
     * after setModel show only after setModel or invalidateAll is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setModel that arrives during this
        // pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mModel
        com.jalleto.dianbo.module.goods.model.GoodsInfoModel Model = mModel;
        boolean modelShowSelect = false;
        int modelGuideRatio = 0;
        int modelPrice = 0;
        android.graphics.drawable.Drawable modelShowSelectImgSelectDrawable = null;
        java.lang.String modelGoodsName = null;
        java.lang.String modelSales = null;
        java.lang.String modelCoverUrl = null;
        int modelCommission = 0;
        int modelGoodsNameLength = 0;
        java.lang.String stringUtilsPriceFormatModelGuideRatio = null;
        java.lang.String stringUtilsPriceFormatModelPrice = null;
        java.lang.String stringUtilsPriceFormatModelCommission = null;
        java.lang.String tvGoodsAllNetSellNumText = null;
        java.lang.String tvGoodsPriceText = null;
        java.lang.String tvBackMoneyText = null;
        boolean modelGoodsNameLength0 = false;
        java.lang.String tvBackText = null;

        // Mask 0x3 covers both the model bit and the refresh bit, so either one recomputes every
        // value below; with neither set the views keep their last values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every value keeps its default: not selected, prices of 0, and
                // a null name, sales text and cover URL.
                if (Model != null) {
                    // read model.guideRatio
                    modelGuideRatio = Model.getGuideRatio();
                    // read model.price
                    modelPrice = Model.getPrice();
                    // read model.goodsName
                    modelGoodsName = Model.getGoodsName();
                    // read model.commission
                    modelCommission = Model.getCommission();
                    // read model.isShowSelect()
                    modelShowSelect = Model.isShowSelect();
                    // read model.sales
                    modelSales = Model.getSales();
                    // read model.coverUrl
                    modelCoverUrl = Model.getCoverUrl();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelShowSelect) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read StringUtils.priceFormat(model.guideRatio)
                stringUtilsPriceFormatModelGuideRatio = StringUtils.priceFormat(modelGuideRatio);
                // read StringUtils.priceFormat(model.price)
                stringUtilsPriceFormatModelPrice = StringUtils.priceFormat(modelPrice);
                // read StringUtils.priceFormat(model.commission)
                stringUtilsPriceFormatModelCommission = StringUtils.priceFormat(modelCommission);
                // read model.showSelect ? @drawable/goods_img_select : @drawable/goods_img_unselect
                modelShowSelectImgSelectDrawable = getDrawableFromResource(this.imgSelect, modelShowSelect ? R.drawable.goods_img_select : R.drawable.goods_img_unselect);
                // read model.goodsName.length()
                modelGoodsNameLength = ((modelGoodsName) != (null)) ? (modelGoodsName.length()) : (0);
                // read @string/goods_sallers + model.sales + @string/goods_num
                tvGoodsAllNetSellNumText = tvGoodsAllNetSellNum.getResources().getString(R.string.goods_sallers) + modelSales
                    + tvGoodsAllNetSellNum.getResources().getString(R.string.goods_num);
                // read @string/goods_renmingbi + StringUtils.priceFormat(model.price)
                tvGoodsPriceText = tvGoodsPrice.getResources().getString(R.string.goods_renmingbi) + stringUtilsPriceFormatModelPrice;
                // read @string/goods_renmingbi + StringUtils.priceFormat(model.commission)
                tvBackMoneyText = tvBackMoney.getResources().getString(R.string.goods_renmingbi) + stringUtilsPriceFormatModelCommission;

                    // read model.goodsName.length() > 0
                    modelGoodsNameLength0 = modelGoodsNameLength > 0;
                    if((dirtyFlags & 0x3L) != 0) {
                        if(modelGoodsNameLength0) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                    // read @string/goods_back + StringUtils.priceFormat(model.guideRatio) + @string/goods_per
                    tvBackText = tvBack.getResources().getString(R.string.goods_back) + stringUtilsPriceFormatModelGuideRatio
                        + tvBack.getResources().getString(R.string.goods_per);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The views are written under the same mask that guarded the computation, so every
            // view receives values from this one pass.
            BindingConfig.loadImage(this.imgGoods, modelCoverUrl, 0, false);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imgSelect, modelShowSelectImgSelectDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBack, tvBackText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBackMoney, tvBackMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsAllNetSellNum, tvGoodsAllNetSellNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsPrice, tvGoodsPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGoodsTitle, modelGoodsName);
            // GONE, unlike INVISIBLE, also removes the title's space from the row when the name is
            // empty.
            tvGoodsTitle.setVisibility(((modelGoodsNameLength0) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
