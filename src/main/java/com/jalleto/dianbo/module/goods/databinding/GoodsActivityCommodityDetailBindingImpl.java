/*
 * Shows a product's price, commission, guide ratio, stock, sales and name in a layout, and shows
 * or hides sections depending on whether the product's spec attributes, detail images and list
 * items are present. Each bound setter stores its value, ORs one bit into mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears those bits under the lock. It recomputes only
 * the groups whose bit, or the invalidate-all bit 0x20, is set, and writes the results to the
 * views. The constructor maps the inflated hierarchy into a 27-slot array, passes most slots to
 * the superclass and keeps two layouts in its own fields.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsActivityCommodityDetailBindingImpl extends GoodsActivityCommodityDetailBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to array slots 14 through 26 so that mapBindings can place those views by
        // ID. The slot numbers read in the private constructor must match these values, or the
        // casts there pick the wrong views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.rl_banner, 15);
        sViewsWithIds.put(R.id.banner, 16);
        sViewsWithIds.put(R.id.rl_goods_center, 17);
        sViewsWithIds.put(R.id.rl_return, 18);
        sViewsWithIds.put(R.id.tv_goods_standard, 19);
        sViewsWithIds.put(R.id.ll_attr, 20);
        sViewsWithIds.put(R.id.tv_good_detail, 21);
        sViewsWithIds.put(R.id.img_left, 22);
        sViewsWithIds.put(R.id.ll_goods_imgs, 23);
        sViewsWithIds.put(R.id.recycler, 24);
        sViewsWithIds.put(R.id.rl_title, 25);
        sViewsWithIds.put(R.id.img_back, 26);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;
    // cached click listener wrapping mListener
    private com.jalleto.dianbo.module.goods.databinding.GoodsActivityCommodityDetailBindingImpl.OnClickListenerImpl mOnClickListenerImpl;

    /**
     * mapBindings walks the root hierarchy and fills an array of 27 slots, which the private
     * constructor then unpacks.
     */
    public GoodsActivityCommodityDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private GoodsActivityCommodityDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the view type the superclass field expects. The local field count
        // of zero means no observable objects are watched, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[16]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[25]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            );
        // Resets the tag on every view that executeBindings writes to, including the two layouts
        // kept in this class.
        this.detailRefreshLayout.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlBack.setTag(null);
        this.tvAdd.setTag(null);
        this.tvBack.setTag(null);
        this.tvBackMoney.setTag(null);
        this.tvBannerPos.setTag(null);
        this.tvPrice.setTag(null);
        this.tvSameGoods.setTag(null);
        this.tvSellsNum.setTag(null);
        this.tvStock.setTag(null);
        this.tvTitle.setTag(null);
        this.tvTitleTop.setTag(null);
        // setRootTag stores this binding on the root view. invalidateAll then schedules the first
        // full pass, so the views are filled even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced by the single
                // bit 0x20. Every mask in executeBindings (0x21, 0x22, 0x24, 0x28) includes 0x20,
                // so all four groups are recomputed. It also replaces the all-ones starting value
                // of mDirtyFlags.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter or from invalidateAll, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id of the variable. An id that matches none of the five returns
        // false and changes nothing. A value of the wrong type fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.goodDetailInfo == variableId) {
            setGoodDetailInfo((com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel) variable);
        }
        else if (BR.listDataInfo == variableId) {
            setListDataInfo((com.jalleto.dianbo.module.goods.model.HomeShopGoodsListDataModel) variable);
        }
        else if (BR.goodsDetailModel == variableId) {
            setGoodsDetailModel((com.jalleto.dianbo.module.goods.model.GoodsInfoModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.GoodsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        // The field is written before the lock is taken. The bit 0x1 then makes the next pass
        // rebuild the click wrapper, and requestRebind schedules that pass.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setGoodDetailInfo(@Nullable com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel GoodDetailInfo) {
        // Bit 0x2 selects the group that derives section visibilities from the spec attributes and
        // detail images.
        this.mGoodDetailInfo = GoodDetailInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.goodDetailInfo);
        super.requestRebind();
    }
    @Override
    public void setListDataInfo(@Nullable com.jalleto.dianbo.module.goods.model.HomeShopGoodsListDataModel ListDataInfo) {
        // Bit 0x4 selects the group that sets the visibility of tvSameGoods from the item count.
        this.mListDataInfo = ListDataInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listDataInfo);
        super.requestRebind();
    }
    @Override
    public void setGoodsDetailModel(@Nullable com.jalleto.dianbo.module.goods.model.GoodsInfoModel GoodsDetailModel) {
        // Bit 0x8 selects the group that rebuilds every price, stock, sales and name text.
        this.mGoodsDetailModel = GoodsDetailModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.goodsDetailModel);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.GoodsDetailViewModel ViewModel) {
        // Only stores the value: no dirty bit is set and no rebind is requested. executeBindings
        // never reads mViewModel, so setting it changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of zero, no observable fields are registered, so there are no
        // changes to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared inside one lock. If a setter runs during the pass, it
        // sets a fresh bit and triggers another pass instead of having its change lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local so the whole pass works from one set of values, even
        // if a setter replaces a field partway through.
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel goodDetailInfo = mGoodDetailInfo;
        com.jalleto.dianbo.module.goods.model.HomeShopGoodsListDataModel listDataInfo = mListDataInfo;
        com.jalleto.dianbo.module.goods.model.GoodsInfoModel goodsDetailModel = mGoodsDetailModel;
        com.jalleto.dianbo.module.goods.databinding.GoodsActivityCommodityDetailBindingImpl.OnClickListenerImpl listenerOnClick = null;
        // These defaults only stay in use for groups that are not dirty, and the view writes for
        // those groups are skipped at the end.
        int integerMGoodDetailInfoSpecAttrsSize = 0;
        int integerMGoodDetailInfoDetailImgsSize = 0;
        int integerMListDataInfoItemsSize = 0;
        int specAttrsVisibility = 0;
        int detailImgsVisibility = 0;
        int sameGoodsVisibility = 0;
        java.lang.String goodsName = null;
        java.lang.String stockText = null;
        java.lang.String sellsNumText = null;
        java.lang.String priceText = null;
        java.lang.String backMoneyText = null;
        java.lang.String backText = null;
        int titleVisibility = 0;
        int stockVisibility = 0;
        int sellsNumVisibility = 0;

        // One wrapper is created lazily and reused across passes; setValue returns it with the new
        // listener. When listener is null this stays null, so the write further down clears the
        // click handlers on both views.
        if ((dirtyFlags & 0x21L) != 0 && listener != null) {
            // read listener::onClick
            listenerOnClick = (((mOnClickListenerImpl == null) ? (mOnClickListenerImpl = new com.jalleto.dianbo.module.goods.databinding.GoodsActivityCommodityDetailBindingImpl.OnClickListenerImpl()) : mOnClickListenerImpl).setValue(listener));
        }
        if ((dirtyFlags & 0x22L) != 0) {
                java.util.List<com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel.SpecAttrsBean> goodDetailInfoSpecAttrs = null;
                java.util.List<com.jalleto.dianbo.module.goods.model.GoodsDetailInfoModel.DetailImgsBean> goodDetailInfoDetailImgs = null;

                // A null model leaves both lists null, which gives sizes of 0 below.
                if (goodDetailInfo != null) {
                    // read goodDetailInfo.specAttrs
                    goodDetailInfoSpecAttrs = goodDetailInfo.getSpecAttrs();
                    // read goodDetailInfo.detailImgs
                    goodDetailInfoDetailImgs = goodDetailInfo.getDetailImgs();
                }

                // read goodDetailInfo.specAttrs.size()
                integerMGoodDetailInfoSpecAttrsSize = goodDetailInfoSpecAttrs != null ? goodDetailInfoSpecAttrs.size() : 0;
                // read goodDetailInfo.detailImgs.size()
                integerMGoodDetailInfoDetailImgsSize = goodDetailInfoDetailImgs != null ? goodDetailInfoDetailImgs.size() : 0;

                // read goodDetailInfo.specAttrs.size() > 0
                boolean goodDetailInfoSpecAttrsSizeGtrint0Boolean = integerMGoodDetailInfoSpecAttrsSize > 0;
                // read goodDetailInfo.detailImgs.size() > 0
                boolean goodDetailInfoDetailImgsSizeGtrint0Boolean = integerMGoodDetailInfoDetailImgsSize > 0;
            // These branch bits go into the local copy only; the cleared field is not touched.
            if((dirtyFlags & 0x22L) != 0) {
                if(goodDetailInfoSpecAttrsSizeGtrint0Boolean) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(goodDetailInfoDetailImgsSizeGtrint0Boolean) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                // read goodDetailInfo.specAttrs.size() > 0 ? View.VISIBLE : View.GONE
                specAttrsVisibility = ((goodDetailInfoSpecAttrsSizeGtrint0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read goodDetailInfo.detailImgs.size() > 0 ? View.VISIBLE : View.GONE
                detailImgsVisibility = ((goodDetailInfoDetailImgsSizeGtrint0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                java.util.List<com.jalleto.dianbo.module.goods.model.GoodsInfoModel> listDataInfoItems = null;

                // With a null listDataInfo or an empty items list, the size is 0 and tvSameGoods
                // becomes GONE.
                if (listDataInfo != null) {
                    // read listDataInfo.items
                    listDataInfoItems = listDataInfo.getItems();
                }

                // read listDataInfo.items.size()
                integerMListDataInfoItemsSize = listDataInfoItems != null ? listDataInfoItems.size() : 0;

                // read listDataInfo.items.size() > 0
                boolean listDataInfoItemsSizeGtr0Boolean = integerMListDataInfoItemsSize > 0;

            if((dirtyFlags & 0x24L) != 0) {
                if(listDataInfoItemsSizeGtr0Boolean) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read listDataInfo.items.size() > 0 ? View.VISIBLE : View.GONE
                sameGoodsVisibility = ((listDataInfoItemsSizeGtr0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // If goodsDetailModel is null, these defaults hold. The three zero amounts still
                // go through the formatting below, and the two null strings are appended as text.
                int goodsDetailModelPrice = 0;
                int goodsDetailModelCommission = 0;
                int goodsDetailModelGuideRatio = 0;
                java.lang.String goodsDetailModelStockNum = null;
                java.lang.String goodsDetailModelSales = null;

                // The name is read straight into goodsName because both title views use it
                // unchanged.
                if (goodsDetailModel != null) {
                    // read goodsDetailModel.price
                    goodsDetailModelPrice = goodsDetailModel.getPrice();
                    // read goodsDetailModel.commission
                    goodsDetailModelCommission = goodsDetailModel.getCommission();
                    // read goodsDetailModel.goodsName
                    goodsName = goodsDetailModel.getGoodsName();
                    // read goodsDetailModel.guideRatio
                    goodsDetailModelGuideRatio = goodsDetailModel.getGuideRatio();
                    // read goodsDetailModel.stockNum
                    goodsDetailModelStockNum = goodsDetailModel.getStockNum();
                    // read goodsDetailModel.sales
                    goodsDetailModelSales = goodsDetailModel.getSales();
                }

                // read com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModel.price)
                java.lang.String priceFormat = com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModelPrice);
                // read com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModel.commission)
                java.lang.String commissionFormat = com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModelCommission);
                // read com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModel.guideRatio)
                java.lang.String guideRatioFormat = com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModelGuideRatio);
                // read @string/goods_remain + goodsDetailModel.stockNum
                stockText = this.tvStock.getResources().getString(R.string.goods_remain) + goodsDetailModelStockNum;
                // read @string/goods_sallers + goodsDetailModel.sales
                java.lang.String sellsText = this.tvSellsNum.getResources().getString(R.string.goods_sallers) + goodsDetailModelSales;
                // read goodsDetailModel.goodsName.length()
                int integerMGoodsDetailModelGetGoodsNameS = goodsName != null ? goodsName.length() : 0;
                // read goodsDetailModel.stockNum.length()
                int integerMGoodsDetailModelGetStockNumS = goodsDetailModelStockNum != null ? goodsDetailModelStockNum.length() : 0;
                // read goodsDetailModel.sales.length()
                int integerMGoodsDetailModelGetSalesS = goodsDetailModelSales != null ? goodsDetailModelSales.length() : 0;

                // read com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModel.price))
                java.lang.String priceFormatChangePrice = com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(priceFormat);
                // read com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModel.commission))
                java.lang.String commissionFormatChangePrice = com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(commissionFormat);
                // read com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModel.guideRatio))
                java.lang.String guideRatioFormatChangePrice = com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(guideRatioFormat);
                // read @string/goods_sallers + goodsDetailModel.sales + @string/goods_num
                sellsNumText = sellsText + this.tvSellsNum.getResources().getString(R.string.goods_num);

                // read goodsDetailModel.goodsName.length() > 0
                boolean goodsDetailModelGoodsNameLength0Boolean = integerMGoodsDetailModelGetGoodsNameS > 0;
                // read goodsDetailModel.stockNum.length() > 0
                boolean goodsDetailModelStockNumLength0Boolean = integerMGoodsDetailModelGetStockNumS > 0;
                // read goodsDetailModel.sales.length() > 0
                boolean goodsDetailModelSalesLength0Boolean = integerMGoodsDetailModelGetSalesS > 0;
            if((dirtyFlags & 0x28L) != 0) {
                if(goodsDetailModelGoodsNameLength0Boolean) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(goodsDetailModelStockNumLength0Boolean) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(goodsDetailModelSalesLength0Boolean) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read @string/goods_renmingbi + com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModel.price))
                priceText = this.tvPrice.getResources().getString(R.string.goods_renmingbi) + priceFormatChangePrice;
                // read @string/goods_renmingbi + com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModel.commission))
                backMoneyText = this.tvBackMoney.getResources().getString(R.string.goods_renmingbi) + commissionFormatChangePrice;
                // read @string/goods_back + com.jalleto.dianbo.module.common.utils.StringUtils.changePrice(com.jalleto.dianbo.module.common.utils.StringUtils.priceFormat(goodsDetailModel.guideRatio))
                java.lang.String backRatioText = this.tvBack.getResources().getString(R.string.goods_back) + guideRatioFormatChangePrice;
                // read goodsDetailModel.goodsName.length() > 0 ? View.VISIBLE : View.GONE
                titleVisibility = ((goodsDetailModelGoodsNameLength0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read goodsDetailModel.stockNum.length() > 0 ? View.VISIBLE : View.GONE
                stockVisibility = ((goodsDetailModelStockNumLength0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read goodsDetailModel.sales.length() > 0 ? View.VISIBLE : View.GONE
                sellsNumVisibility = ((goodsDetailModelSalesLength0Boolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read @string/goods_back + ... + @string/goods_per
                backText = backRatioText + this.tvBack.getResources().getString(R.string.goods_per);
        }

        // The view writes are grouped by the same masks used for the computations, so only
        // recomputed values are written. tvBannerPos shares its visibility with mboundView10
        // because both use the detail-image count.
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView10.setVisibility(detailImgsVisibility);
            this.mboundView9.setVisibility(specAttrsVisibility);
            this.tvBannerPos.setVisibility(detailImgsVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Both views share the one wrapper, which forwards to the same listener.
            this.rlBack.setOnClickListener(listenerOnClick);
            this.tvAdd.setOnClickListener(listenerOnClick);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBack, backText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBackMoney, backMoneyText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, priceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSellsNum, sellsNumText);
            this.tvSellsNum.setVisibility(sellsNumVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStock, stockText);
            this.tvStock.setVisibility(stockVisibility);
            // goodsName goes to both tvTitle and tvTitleTop, but only tvTitle has its visibility
            // tied to the name's length.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, goodsName);
            this.tvTitle.setVisibility(titleVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleTop, goodsName);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.tvSameGoods.setVisibility(sameGoodsVisibility);
        }
    }
    /**
     * Adapts the shared listener type to android.view.View.OnClickListener so that it can be
     * attached to views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null value, so the caller attaches no listener instead of a
            // wrapper with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // This relies on value being non-null; an instance is only attached to views after
            // setValue received a non-null listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): goodDetailInfo
        flag 2 (0x4L): listDataInfo
        flag 3 (0x8L): goodsDetailModel
        flag 5 (0x20L): null (invalidate all)
        flags 6-17 (0x40L-0x20000L): results of the visibility conditions
    flag mapping end*/
}
