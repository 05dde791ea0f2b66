/*
 * Fills a goods card from a GoodsInfoModel: the cover image, the select icon, the title, the
 * price, the commission, a guide-ratio label and two sales counts. The title and the two sales
 * labels are hidden when their source strings are empty. setModel stores the model, sets dirty bit
 * 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings copies and clears the
 * flags under the lock, reads every model field once, and builds all texts, drawables and
 * visibilities from string resources and StringUtils price helpers. It writes them to the views
 * only when bit 0x1 or 0x2 was set.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalleto.dianbo.module.common.bindingconfig.BindingConfig;
import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.model.GoodsInfoModel;

public class GoodsItemMyGoodsStoreBindingImpl extends GoodsItemMyGoodsStoreBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These views carry ids but no binding expressions; they get array slots 9 to 18, after
        // the root at 0 and the eight bound views at 1 to 8.
        sViewsWithIds.put(R.id.view_top, 9);
        sViewsWithIds.put(R.id.rl_img_goods, 10);
        sViewsWithIds.put(R.id.rl_return, 11);
        sViewsWithIds.put(R.id.tv_reason, 12);
        sViewsWithIds.put(R.id.tv_verify, 13);
        sViewsWithIds.put(R.id.rl_bottom, 14);
        sViewsWithIds.put(R.id.rl_video, 15);
        sViewsWithIds.put(R.id.tv_businessman_video, 16);
        sViewsWithIds.put(R.id.tv_self_style_video, 17);
        sViewsWithIds.put(R.id.view_divider, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private   long mDirtyFlags = 0xffffffffffffffffL ;

    public GoodsItemMyGoodsStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots cover indices 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private GoodsItemMyGoodsStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index-to-field pairing: imgSelect 1, imgGoods 2, tvGoodsTitle 3, tvGoodsPrice 4, tvBack
        // 5, tvBackMoney 6, tvGoodsAllNetSellNum 7, tvGoodsSellNum 8; the rest come from the id
        // map above.
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[9]
            );
        // Binding tags are cleared only on the root and the bound views; the id-mapped views are
        // left as they are.
        this.imgGoods.setTag(null);
        this.imgSelect.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBack.setTag(null);
        this.tvBackMoney.setTag(null);
        this.tvGoodsAllNetSellNum.setTag(null);
        this.tvGoodsPrice.setTag(null);
        this.tvGoodsSellNum.setTag(null);
        this.tvGoodsTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full bind and passes the 0x3 tests in executeBindings even when
                // no model was ever set.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // model is the only variable; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.jalleto.dianbo.module.goods.model.GoodsInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.jalleto.dianbo.module.goods.model.GoodsInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The bit is set after the field is assigned, so the scheduled bind reads the new
            // model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so changes inside the model object trigger no rebind;
        // only setModel and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit set by a concurrent setModel for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every value in this pass comes from the same model even if setModel runs
        // meanwhile.
        GoodsInfoModel model = mModel;
        // These defaults are exactly what a null model yields: null strings, zero numbers and
        // false.
        java.lang.String modelSalesmanSales = null;
        int modelGuideRatio = 0;
        int modelPrice = 0;
        java.lang.String modelGoodsName = null;
        int modelCommission = 0;
        boolean modelIsShowSelect = false;
        java.lang.String modelSales = null;
        java.lang.String modelCoverUrl = null;
        int coverPlaceholder = 0;
        Drawable imgSelectDrawable = null;
        java.lang.String tvBackText = null;
        java.lang.String tvBackMoneyText = null;
        java.lang.String tvGoodsAllNetSellNumText = null;
        java.lang.String tvGoodsPriceText = null;
        java.lang.String tvGoodsSellNumText = null;
        int tvGoodsAllNetSellNumVisibility = 0;
        int tvGoodsSellNumVisibility = 0;
        int tvGoodsTitleVisibility = 0;

        // 0x3 means the model changed (0x1) or a full rebind was requested (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                // Placeholder drawable id handed to BindingConfig.loadImage together with the
                // cover URL.
                coverPlaceholder = R.drawable.user_default_light_round;

                // With a null model the reads are skipped. A null string counts as length 0 below,
                // so the title and both sales labels become GONE, and concatenation turns a null
                // count into the text "null" inside those hidden labels.
                if (model != null) {
                    // read model.salesmanSales
                    modelSalesmanSales = model.getSalesmanSales();
                    // read model.guideRatio
                    modelGuideRatio = model.getGuideRatio();
                    // read model.price
                    modelPrice = model.getPrice();
                    // read model.goodsName
                    modelGoodsName = model.getGoodsName();
                    // read model.commission
                    modelCommission = model.getCommission();
                    // read model.isShowSelect
                    modelIsShowSelect = model.isShowSelect();
                    // read model.sales
                    modelSales = model.getSales();
                    // read model.coverUrl
                    modelCoverUrl = model.getCoverUrl();
                }

                // Records the isShowSelect branch on the local flag copy, 0x8 for true and 0x4 for
                // false; the view writes depend only on the 0x3 test.
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelIsShowSelect) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read model.salesmanSales.length()
                int modelSalesmanSalesLength = ((modelSalesmanSales) != null) ? (modelSalesmanSales.length()) : (0);
                // read (@string/goods_selled) + (model.salesmanSales)
                java.lang.String goodsSelledModelSalesmanSales = tvGoodsSellNum.getResources().getString(R.string.goods_selled) + (modelSalesmanSales);
                // read StringUtils.priceFormat(model.guideRatio)
                java.lang.String priceFormatModelGuideRatio = StringUtils.priceFormat(modelGuideRatio);
                // read StringUtils.priceFormat(model.price)
                java.lang.String priceFormatModelPrice = StringUtils.priceFormat(modelPrice);
                // read StringUtils.priceFormat(model.commission)
                java.lang.String priceFormatModelCommission = StringUtils.priceFormat(modelCommission);
                // read model.isShowSelect ? R.drawable.goods_img_select : R.drawable.goods_img_unselect
                imgSelectDrawable = getDrawableFromResource(imgSelect, modelIsShowSelect ? R.drawable.goods_img_select : R.drawable.goods_img_unselect);
                // read (@string/goods_sallers) + (model.sales)
                java.lang.String goodsSallersModelSales = tvGoodsAllNetSellNum.getResources().getString(R.string.goods_sallers) + (modelSales);
                // read model.goodsName.length()
                int modelGoodsNameLength = ((modelGoodsName) != null) ? (modelGoodsName.length()) : (0);
                // read model.sales.length()
                int modelSalesLength = ((modelSales) != null) ? (modelSales.length()) : (0);
                // read (model.salesmanSales.length()) > (0)
                boolean modelSalesmanSalesNotEmpty = (modelSalesmanSalesLength) > (0);
                // read (@string/goods_selled) + (model.salesmanSales) + (@string/goods_num)
                tvGoodsSellNumText = (goodsSelledModelSalesmanSales) + tvGoodsSellNum.getResources().getString(R.string.goods_num);
                // read StringUtils.changePrice(...)
                java.lang.String changePriceModelGuideRatio = StringUtils.changePrice(priceFormatModelGuideRatio);
                // Each money int first goes through priceFormat and then changePrice, and only
                // then gets its resource prefix.
                java.lang.String changePriceModelPrice = StringUtils.changePrice(priceFormatModelPrice);
                java.lang.String changePriceModelCommission = StringUtils.changePrice(priceFormatModelCommission);
                // read (@string/goods_sallers) + (model.sales) + (@string/goods_num)
                tvGoodsAllNetSellNumText = (goodsSallersModelSales) + tvGoodsAllNetSellNum.getResources().getString(R.string.goods_num);
                // read (model.goodsName.length()) > (0)
                boolean modelGoodsNameNotEmpty = (modelGoodsNameLength) > (0);
                // read (model.sales.length()) > (0)
                boolean modelSalesNotEmpty = (modelSalesLength) > (0);
                // Bits 0x40/0x80, 0x10/0x20 and 0x100/0x200 record on the local copy whether
                // salesmanSales, goodsName and sales are empty.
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
                // read (model.salesmanSales.length()) > (0) ? View.VISIBLE : View.GONE
                tvGoodsSellNumVisibility = ((modelSalesmanSalesNotEmpty) ? (View.VISIBLE) : (View.GONE));
                // read (@string/goods_back) + (StringUtils.changePrice(StringUtils.priceFormat(model.guideRatio)))
                java.lang.String goodsBackModelGuideRatio = tvBack.getResources().getString(R.string.goods_back) + (changePriceModelGuideRatio);
                // read (@string/goods_renmingbi) + (StringUtils.changePrice(StringUtils.priceFormat(model.price)))
                tvGoodsPriceText = tvGoodsPrice.getResources().getString(R.string.goods_renmingbi) + (changePriceModelPrice);
                // read (@string/goods_renmingbi) + (StringUtils.changePrice(StringUtils.priceFormat(model.commission)))
                tvBackMoneyText = tvBackMoney.getResources().getString(R.string.goods_renmingbi) + (changePriceModelCommission);
                // read (model.goodsName.length()) > (0) ? View.VISIBLE : View.GONE
                tvGoodsTitleVisibility = ((modelGoodsNameNotEmpty) ? (View.VISIBLE) : (View.GONE));
                // read (model.sales.length()) > (0) ? View.VISIBLE : View.GONE
                tvGoodsAllNetSellNumVisibility = ((modelSalesNotEmpty) ? (View.VISIBLE) : (View.GONE));
                // read (@string/goods_back) + (...) + (@string/goods_per)
                tvBackText = (goodsBackModelGuideRatio) + tvBack.getResources().getString(R.string.goods_per);
        }
        // Same 0x3 test: either all eleven view writes happen together or no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // The cover URL may be null when the model is null; the placeholder id is passed in
            // either case.
            BindingConfig.loadImage(this.imgGoods, modelCoverUrl, coverPlaceholder, false);
            // goods_img_select when isShowSelect is true, goods_img_unselect otherwise, resolved
            // against imgSelect.
            ImageViewBindingAdapter.setImageDrawable(this.imgSelect, imgSelectDrawable);
            // tvBack shows goods_back + converted guideRatio + goods_per, while tvBackMoney shows
            // goods_renmingbi + converted commission.
            TextViewBindingAdapter.setText(this.tvBack, tvBackText);
            TextViewBindingAdapter.setText(this.tvBackMoney, tvBackMoneyText);
            // Shows goods_sallers + sales + goods_num; text and visibility are both written on
            // every pass, so no earlier model's state remains.
            TextViewBindingAdapter.setText(this.tvGoodsAllNetSellNum, tvGoodsAllNetSellNumText);
            this.tvGoodsAllNetSellNum.setVisibility(tvGoodsAllNetSellNumVisibility);
            // goods_renmingbi prefix followed by the price after priceFormat and changePrice.
            TextViewBindingAdapter.setText(this.tvGoodsPrice, tvGoodsPriceText);
            // Shows goods_selled + salesmanSales + goods_num; for example, salesmanSales "12" has
            // length 2, so the label is VISIBLE, while "" or null makes it GONE, which takes no
            // layout space.
            TextViewBindingAdapter.setText(this.tvGoodsSellNum, tvGoodsSellNumText);
            this.tvGoodsSellNum.setVisibility(tvGoodsSellNumVisibility);
            // The title is the raw goodsName with no prefix, hidden when it is empty or null.
            TextViewBindingAdapter.setText(this.tvGoodsTitle, modelGoodsName);
            this.tvGoodsTitle.setVisibility(tvGoodsTitleVisibility);
        }
    }
}
