/*
 * Binds the goods video screen: a root ConstraintLayout holding a close button, a guide overlay
 * and two included child bindings, one for live info and one for recommended goods. Each setter
 * stores its variable, sets its own bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits and pushes only the affected values into the views and child
 * bindings. Bit 0x80 means a full refresh, and the constructor sets it through invalidateAll so
 * the first pass applies every value. The child bindings are invalidated, given the lifecycle
 * owner and flushed together with this one.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsActivityVideoBindingImpl extends GoodsActivityVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot table for mapBindings with 8 entries: the root at slot 0 includes the live info
        // layout into slot 3 and the recommended goods layout into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"goods_item_liveinfo", "goods_item_live_recommend_goods"},
            new int[] {3, 4},
            new int[] {R.layout.goods_item_liveinfo,
                R.layout.goods_item_live_recommend_goods});
        // Views looked up by id go to slots 5 to 7. Slots 1 and 2 are not listed here, and their
        // tags are cleared in the constructor after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.goods_video_vp, 5);
        sViewsWithIds.put(R.id.guide_arrow_iv, 6);
        sViewsWithIds.put(R.id.guide_hint_tv, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * One click wrapper, created lazily in executeBindings and kept across rebinds, so a changed
     * listener only replaces the wrapper's value instead of allocating a new wrapper.
     */
    private com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public GoodsActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root's view tree and returns an 8-slot array filled according to
        // sIncludes and sViewsWithIds; the private constructor casts those slots into the typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GoodsActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Ids 0 and 1 belong to the included videoState and
        // recommendGoodsVs bindings, matching the cases in onFieldChange. bindings[3] and
        // bindings[4] are included binding objects, not views.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.jalleto.dianbo.module.goods.widget.VerticalViewPager) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveRecommendGoodsBinding) bindings[4]
            , (com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveinfoBinding) bindings[3]
            );
        // Clears the view tags of the tagged views; the root gets its own tag through setRootTag.
        this.closeIv.setTag(null);
        this.guideLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pass sets visibility, click
        // listeners and both models.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because 0x80 alone already selects every update
                // branch in executeBindings: each mask there includes 0x80.
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated too, since their own values are not covered by this binding's
        // flags.
        videoState.invalidateAll();
        recommendGoodsVs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has dirty bits or either included binding has pending work;
        // checks run in that order and stop at the first hit.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (videoState.hasPendingBindings()) {
            return true;
        }
        if (recommendGoodsVs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches a value by its BR id. An unknown id changes nothing and returns false, and a
        // value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.showGuideLayout == variableId) {
            setShowGuideLayout((Boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.salesmanInfo == variableId) {
            setSalesmanInfo((com.jalleto.dianbo.module.goods.model.SalesmanInfoModel) variable);
        }
        else if (BR.goodsModel == variableId) {
            setGoodsModel((com.jalleto.dianbo.module.goods.model.GoodsInfoModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 drives the guide layout's visibility. notifyPropertyChanged informs observers of
     * this binding, and requestRebind schedules executeBindings.
     */
    public void setShowGuideLayout(@Nullable Boolean ShowGuideLayout) {
        this.mShowGuideLayout = ShowGuideLayout;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showGuideLayout);
        super.requestRebind();
    }
    /**
     * Bit 0x8 rebuilds the click wrapper and passes the listener to both included bindings.
     */
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Bit 0x10 forwards the salesman info to the live info binding.
     */
    public void setSalesmanInfo(@Nullable com.jalleto.dianbo.module.goods.model.SalesmanInfoModel SalesmanInfo) {
        this.mSalesmanInfo = SalesmanInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.salesmanInfo);
        super.requestRebind();
    }
    /**
     * Bit 0x20 forwards the goods model to the recommended goods binding.
     */
    public void setGoodsModel(@Nullable com.jalleto.dianbo.module.goods.model.GoodsInfoModel GoodsModel) {
        this.mGoodsModel = GoodsModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.goodsModel);
        super.requestRebind();
    }
    /**
     * Only stores the view model: no bit is set, no rebind is requested, and executeBindings never
     * reads it.
     */
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner down so the included bindings use the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        videoState.setLifecycleOwner(lifecycleOwner);
        recommendGoodsVs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field ids 0 and 1 exist; any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeVideoState((com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveinfoBinding) object, fieldId);
            case 1 :
                return onChangeRecommendGoodsVs((com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveRecommendGoodsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVideoState(com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveinfoBinding VideoState, int fieldId) {
        // Only a whole-object change of the child (BR._all) sets bit 0x1. A single-property change
        // returns false and marks nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRecommendGoodsVs(com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveRecommendGoodsBinding RecommendGoodsVs, int fieldId) {
        // Same rule as onChangeVideoState, with bit 0x2 for the recommended goods child.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowGuideLayout = false;
        int androidxDatabindingViewDataBindingSafeUnboxShowGuideLayoutViewVISIBLEViewGONE = 0;
        java.lang.Boolean showGuideLayout = mShowGuideLayout;
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.goods.model.SalesmanInfoModel salesmanInfo = mSalesmanInfo;
        com.jalleto.dianbo.module.goods.model.GoodsInfoModel goodsModel = mGoodsModel;
        com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoBindingImpl.OnClickListenerImpl androidViewViewOnClickListener = null;

        // Flags are copied and reset under the lock, so a setter that runs while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x84 means the guide flag changed or a full refresh is due. safeUnbox turns a null
        // Boolean into false. For example, null gives false and so View.GONE, while TRUE gives
        // View.VISIBLE.
        if ((dirtyFlags & 0x84L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxShowGuideLayout = androidx.databinding.ViewDataBinding.safeUnbox(showGuideLayout);
            if((dirtyFlags & 0x84L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxShowGuideLayout) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            androidxDatabindingViewDataBindingSafeUnboxShowGuideLayoutViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxShowGuideLayout ? View.VISIBLE : View.GONE;
        }
        // 0x88 means the listener changed or a full refresh is due. With a null listener the
        // wrapper stays null, so the setOnClickListener calls below clear both click handlers.
        if ((dirtyFlags & 0x88L) != 0) {
                if (listener != null) {
                    // reuse a single click wrapper around the listener
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.guideLayout.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShowGuideLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.closeIv.setOnClickListener(androidViewViewOnClickListener);
            this.guideLayout.setOnClickListener(androidViewViewOnClickListener);
            this.recommendGoodsVs.setListener(listener);
            this.videoState.setListener(listener);
        }
        // 0xa0 pairs the goods model bit 0x20 with full refresh 0x80; likewise 0x90 below pairs
        // the salesman bit 0x10 with 0x80.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.recommendGoodsVs.setGoodsModel(goodsModel);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.videoState.setSalesmanInfo(salesmanInfo);
        }
        // Runs only on a full refresh, because the value is the constant true and never changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.recommendGoodsVs.setShowShopInfo(true);
        }
        // Children execute after the setters above, so the values just passed down reach their
        // views in this same pass.
        executeBindingsOn(videoState);
        executeBindingsOn(recommendGoodsVs);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to; a view only receives this wrapper while value
         * is non-null.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller assign the result straight to a
            // view's click listener, which then clears it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
