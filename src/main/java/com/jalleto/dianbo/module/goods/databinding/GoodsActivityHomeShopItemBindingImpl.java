/*
 * Fills the home shop item views from a GoodsInfoModel, driven by a dirty-flag bitmask. setModel
 * and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads each model getter once, and builds the display strings
 * and visibilities. It then pushes them into the views. Bit 0x1 marks a model change and 0x2 a
 * full refresh; either one runs the whole update, because every bound view depends only on the
 * model. The constructor ends with invalidateAll, so the views are filled once even if no model is
 * ever set.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;

public class GoodsActivityHomeShopItemBindingImpl extends GoodsActivityHomeShopItemBinding {

    /**
     * There are no included layouts in this item, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions; they take slots 9 to 12, after the nine
        // tagged views in slots 0 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_return, 9);
        sViewsWithIds.put(R.id.tv_add, 10);
        sViewsWithIds.put(R.id.tv_businessman_video, 11);
        sViewsWithIds.put(R.id.tv_self_style_video, 12);
    }

    public GoodsActivityHomeShopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array: the nine tagged views in slots 0 to 8 plus the
        // four id-only views in slots 9 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GoodsActivityHomeShopItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable values are watched, which is why
        // onFieldChange can always return false. Each array slot is cast to the type of the
        // matching superclass parameter, in parameter order.
        super(bindingComponent, root, 0
            , (RadiusImageView) bindings[2]
            , (ImageView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            );
        // Clears the layout tags that mapBindings used to find the nine bound views, so those tags
        // are not read again as binding markers.
        this.imgGoods.setTag(null);
        this.imgSelect.setTag(null);
        this.rlItem.setTag(null);
        this.tvBack.setTag(null);
        this.tvBackMoney.setTag(null);
        this.tvGoodsAllNetSellNum.setTag(null);
        this.tvGoodsPrice.setTag(null);
        this.tvGoodsSellNum.setTag(null);
        this.tvGoodsTitle.setTag(null);
        // Stores this binding on the root view, so a later lookup or bind on the same view can
        // find it.
        setRootTag(root);
        // Forces the first executeBindings to fill every view, including when the model is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces a pending 0x1 bit, but 0x2 passes the same
                // 0x3 test, so the full update still runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked, since it holds no contained bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is recognised. Any other id returns false to signal that the variable does
        // not belong to this layout, and a value of the wrong type fails the cast.
        if (BR.model == variableId) {
            setModel((GoodsInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable GoodsInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORing keeps any pending 0x2 refresh bit alongside the model-changed bit.
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding's own model property are told first; the view update itself
        // waits for the rebind requested next.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change can call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one synchronized block means a setModel racing with
        // this pass sets fresh bits and schedules another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when model is null: null strings, 0 for numbers and false for
        // showSelect.
        String modelGoodsName = null;
        Drawable modelShowSelectImgSelectDrawable = null;
        String modelSalesmanSales = null;
        String modelSales = null;
        String modelCoverUrl = null;
        String tvBackText = null;
        String tvBackMoneyText = null;
        String tvGoodsPriceText = null;
        String tvGoodsSellNumText = null;
        String tvGoodsAllNetSellNumText = null;
        int tvGoodsTitleVisibility = 0;
        int tvGoodsSellNumVisibility = 0;
        int tvGoodsAllNetSellNumVisibility = 0;
        boolean modelShowSelect = false;
        int modelGuideRatio = 0;
        int modelPrice = 0;
        int modelCommission = 0;
        GoodsInfoModel model = mModel;

        // 0x3 covers both the model bit and the refresh bit.
        if ((dirtyFlags & 0x3L) != 0) {
            if (model != null) {
                modelSalesmanSales = model.getSalesmanSales();
                modelGuideRatio = model.getGuideRatio();
                modelPrice = model.getPrice();
                modelGoodsName = model.getGoodsName();
                modelCommission = model.getCommission();
                modelShowSelect = model.isShowSelect();
                modelSales = model.getSales();
                modelCoverUrl = model.getCoverUrl();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowSelect) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // A null string counts as length 0, so null and empty values both hide the related
            // view further down.
            int modelSalesmanSalesLength = modelSalesmanSales != null ? modelSalesmanSales.length() : 0;
            int modelGoodsNameLength = modelGoodsName != null ? modelGoodsName.length() : 0;
            int modelSalesLength = modelSales != null ? modelSales.length() : 0;

            // Both drawables are resolved against imgSelect; with a null model, showSelect stays
            // false and goods_img_unselect is shown.
            modelShowSelectImgSelectDrawable = modelShowSelect
                    ? getDrawableFromResource(imgSelect, R.drawable.goods_img_select)
                    : getDrawableFromResource(imgSelect, R.drawable.goods_img_unselect);

            boolean modelSalesmanSalesNotEmpty = modelSalesmanSalesLength > 0;
            boolean modelGoodsNameNotEmpty = modelGoodsNameLength > 0;
            boolean modelSalesNotEmpty = modelSalesLength > 0;

            if((dirtyFlags & 0x3L) != 0) {
                if(modelSalesmanSalesNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelGoodsNameNotEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelSalesNotEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // prices are formatted first, then converted for display
            String guideRatioText = StringUtils.changePrice(StringUtils.priceFormat(modelGuideRatio));
            // With a null model the three numbers stay 0, and they are still formatted rather than
            // skipped.
            String priceText = StringUtils.changePrice(StringUtils.priceFormat(modelPrice));
            String commissionText = StringUtils.changePrice(StringUtils.priceFormat(modelCommission));

            // Java concatenation writes a null salesmanSales as the text null, but in that case
            // the visibility below is GONE, so the text is not shown.
            tvGoodsSellNumText = tvGoodsSellNum.getResources().getString(R.string.goods_selled) + modelSalesmanSales
                    + tvGoodsSellNum.getResources().getString(R.string.goods_num);
            tvGoodsAllNetSellNumText = tvGoodsAllNetSellNum.getResources().getString(R.string.goods_sallers) + modelSales
                    + tvGoodsAllNetSellNum.getResources().getString(R.string.goods_num);
            // The guide ratio goes through the same price formatting as the money values before
            // the goods_per resource string is appended.
            tvBackText = tvBack.getResources().getString(R.string.goods_back) + guideRatioText
                    + tvBack.getResources().getString(R.string.goods_per);
            // Price and commission both get the goods_renmingbi resource as a prefix, and neither
            // gets a suffix.
            tvGoodsPriceText = tvGoodsPrice.getResources().getString(R.string.goods_renmingbi) + priceText;
            tvBackMoneyText = tvBackMoney.getResources().getString(R.string.goods_renmingbi) + commissionText;

            // GONE rather than INVISIBLE, so an empty field also gives up its space in the layout.
            tvGoodsSellNumVisibility = modelSalesmanSalesNotEmpty ? View.VISIBLE : View.GONE;
            tvGoodsTitleVisibility = modelGoodsNameNotEmpty ? View.VISIBLE : View.GONE;
            tvGoodsAllNetSellNumVisibility = modelSalesNotEmpty ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The cover URL, null included, is handed to BindingConfig.loadImage rather than to a
            // stock image adapter.
            BindingConfig.loadImage(this.imgGoods, modelCoverUrl, 0, false);
            ImageViewBindingAdapter.setImageDrawable(this.imgSelect, modelShowSelectImgSelectDrawable);
            TextViewBindingAdapter.setText(this.tvBack, tvBackText);
            TextViewBindingAdapter.setText(this.tvBackMoney, tvBackMoneyText);
            TextViewBindingAdapter.setText(this.tvGoodsAllNetSellNum, tvGoodsAllNetSellNumText);
            this.tvGoodsAllNetSellNum.setVisibility(tvGoodsAllNetSellNumVisibility);
            TextViewBindingAdapter.setText(this.tvGoodsPrice, tvGoodsPriceText);
            TextViewBindingAdapter.setText(this.tvGoodsSellNum, tvGoodsSellNumText);
            this.tvGoodsSellNum.setVisibility(tvGoodsSellNumVisibility);
            // The title shows the raw goods name with no resource prefix or suffix.
            TextViewBindingAdapter.setText(this.tvGoodsTitle, modelGoodsName);
            this.tvGoodsTitle.setVisibility(tvGoodsTitleVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
