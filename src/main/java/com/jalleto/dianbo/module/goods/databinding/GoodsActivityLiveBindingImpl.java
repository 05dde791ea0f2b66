/*
 * Binds the live-broadcast screen layout: mapBindings fills 31 slots from the inflated tree, and
 * the private constructor hands them to the base class as typed fields. A single click callback is
 * wired to eight views and to four of the five included child bindings. Pending work is recorded
 * as bits in mDirtyFlags under the instance lock. setListener and invalidateAll set bits and
 * request a rebind; executeBindings then snapshots and clears them, reapplies listeners only for
 * the listener or full-invalidate bit, and always runs each child's pending bindings. Lifecycle
 * owners, invalidation and pending-binding checks are forwarded to the same five children.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsActivityLiveBindingImpl extends GoodsActivityLiveBinding  {

    /**
     * Records which included layouts sit under which parent slot: slot 1 hosts the live-info item
     * at slot 11, slot 0 hosts the start-of-business layout at slot 12, and slot 10 hosts goods
     * info, share and bottom at slots 13, 14 and 15. The 31 given here must match the count passed
     * to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views located by resource id rather than by binding tag get slots 16 to 30. Together with
     * the tag-bound views at 0 to 10 and the included bindings at 11 to 15, they fill all 31
     * slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, 
            new String[] {"goods_item_live_liveinfo"},
            new int[] {11},
            new int[] {R.layout.goods_item_live_liveinfo});
        sIncludes.setIncludes(0, 
            new String[] {"goods_live_start_of_business"},
            new int[] {12},
            new int[] {R.layout.goods_live_start_of_business});
        sIncludes.setIncludes(10, 
            new String[] {"goods_live_goods_info", "goods_live_share_layout", "goods_live_bottom"},
            new int[] {13, 14, 15},
            new int[] {R.layout.goods_live_goods_info, R.layout.goods_live_share_layout, R.layout.goods_live_bottom});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view_full_screen, 16);
        sViewsWithIds.put(R.id.link_recycler_view, 17);
        sViewsWithIds.put(R.id.img_defend, 18);
        sViewsWithIds.put(R.id.right_layout, 19);
        sViewsWithIds.put(R.id.loading_video_layout, 20);
        sViewsWithIds.put(R.id.loading_layout, 21);
        sViewsWithIds.put(R.id.loading_iv_headimage, 22);
        sViewsWithIds.put(R.id.iv_voice, 23);
        sViewsWithIds.put(R.id.tv_time, 24);
        sViewsWithIds.put(R.id.btn_kick_out, 25);
        sViewsWithIds.put(R.id.gift_root_layout, 26);
        sViewsWithIds.put(R.id.firstItemLayout, 27);
        sViewsWithIds.put(R.id.lastItemLayout, 28);
        sViewsWithIds.put(R.id.chat_recylerview, 29);
        sViewsWithIds.put(R.id.all_screen_gift_view, 30);
    }
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Bits 0x1, 0x2, 0x4, 0x8 and 0x10 stand for the five included bindings in local-field order,
     * 0x20 for a new listener and 0x80 for a full invalidate. Starting at -1 sets every bit until
     * the constructor's invalidateAll replaces the value with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * Entry point for an already inflated root: mapBindings walks the tree once and fills a
     * 31-element array, which the private constructor casts into typed fields.
     */
    public GoodsActivityLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private GoodsActivityLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of local fields, ids 0 to 4, that onFieldChange receives. Each array
        // index cast here must match the slot declared in the static block, so a layout change
        // needs both sides updated.
        super(bindingComponent, root, 5
            , (com.jalleto.dianbo.module.goods.widget.AllGiftView) bindings[30]
            , (android.widget.Button) bindings[25]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (com.jalleto.dianbo.module.common.views.MaxHeightRecyclerView) bindings[29]
            , (com.jalleto.dianbo.module.goods.widget.GiftItemLayout) bindings[27]
            , (com.jalleto.dianbo.module.goods.widget.GiftRootLayout) bindings[26]
            , (com.jalleto.dianbo.module.goods.databinding.GoodsLiveGoodsInfoBinding) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[23]
            , (com.jalleto.dianbo.module.goods.widget.GiftItemLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveLiveinfoBinding) bindings[11]
            , (com.jalleto.dianbo.module.goods.databinding.GoodsLiveBottomBinding) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.jalleto.dianbo.module.goods.databinding.GoodsLiveShareLayoutBinding) bindings[14]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[9]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[8]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundRelativeLayout) bindings[20]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[7]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.jalleto.dianbo.module.goods.databinding.GoodsLiveStartOfBusinessBinding) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[16]
            );
        // Tag-bound views have their tags reset to null once located. onlookerNumTv instead gets
        // the string "0" as its tag, which is what any code reading that tag will see.
        this.btnQueue.setTag(null);
        this.btnSwitchCamera.setTag(null);
        this.chatLayout.setTag(null);
        this.headLayout.setTag(null);
        this.imgLink.setTag(null);
        this.llRoot.setTag(null);
        this.loadingBtnHalt.setTag(null);
        this.loadingBtnHelpBuy.setTag(null);
        this.loadingVideoPlayer.setTag(null);
        this.onlookerNumTv.setTag("0");
        this.rlDefendList.setTag(null);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so finer bits are dropped in favour of 0x80. Each included binding
     * is invalidated too, so one rebind refreshes the whole tree.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        liveInfoLayout.invalidateAll();
        startBusinessLayout.invalidateAll();
        goodsInfoLayout.invalidateAll();
        llShare.invalidateAll();
        llLiveBottom.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own flags under the lock, then each child in turn, returning true at
     * the first one with work. It returns false only when all six are clean.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (liveInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (startBusinessLayout.hasPendingBindings()) {
            return true;
        }
        if (goodsInfoLayout.hasPendingBindings()) {
            return true;
        }
        if (llShare.hasPendingBindings()) {
            return true;
        }
        if (llLiveBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true for the listener and viewModel ids. For any other id it returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.LiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the callback, sets bit 0x20 so executeBindings reattaches click listeners, notifies
     * observers of the listener property, and schedules a rebind. A null listener is accepted; it
     * results in every wired view receiving a null click listener.
     */
    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.LiveViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    /**
     * Forwards the owner to each included binding, so LiveData expressions inside them observe the
     * same lifecycle as this screen.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        liveInfoLayout.setLifecycleOwner(lifecycleOwner);
        startBusinessLayout.setLifecycleOwner(lifecycleOwner);
        goodsInfoLayout.setLifecycleOwner(lifecycleOwner);
        llShare.setLifecycleOwner(lifecycleOwner);
        llLiveBottom.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Invoked when an observed included binding reports a change; localFieldId selects the child.
     * Here 3 is the bottom bar and 4 the share layout, the reverse of their slot order 14 and 15.
     * Unknown ids return false, meaning no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLiveInfoLayout((com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveLiveinfoBinding) object, fieldId);
            case 1 :
                return onChangeStartBusinessLayout((com.jalleto.dianbo.module.goods.databinding.GoodsLiveStartOfBusinessBinding) object, fieldId);
            case 2 :
                return onChangeGoodsInfoLayout((com.jalleto.dianbo.module.goods.databinding.GoodsLiveGoodsInfoBinding) object, fieldId);
            case 3 :
                return onChangeLlLiveBottom((com.jalleto.dianbo.module.goods.databinding.GoodsLiveBottomBinding) object, fieldId);
            case 4 :
                return onChangeLlShare((com.jalleto.dianbo.module.goods.databinding.GoodsLiveShareLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) sets bit 0x1 and returns true; any other field id
     * returns false and sets nothing. The four handlers below follow the same pattern with bits
     * 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeLiveInfoLayout(com.jalleto.dianbo.module.goods.databinding.GoodsItemLiveLiveinfoBinding LiveInfoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStartBusinessLayout(com.jalleto.dianbo.module.goods.databinding.GoodsLiveStartOfBusinessBinding StartBusinessLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGoodsInfoLayout(com.jalleto.dianbo.module.goods.databinding.GoodsLiveGoodsInfoBinding GoodsInfoLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlLiveBottom(com.jalleto.dianbo.module.goods.databinding.GoodsLiveBottomBinding llLiveBottom, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlShare(com.jalleto.dianbo.module.goods.databinding.GoodsLiveShareLayoutBinding llShare, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads and zeroes the flags inside the lock, so a setter that runs during binding sets fresh
     * bits for the next pass instead of having them lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener = mListener;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        // 0xa0 is 0x80 | 0x20, so listeners are rewired only after a full invalidate or a new
        // listener. The first pass after construction sees 0x80 and enters this block. A later
        // pass carrying only 0x4 from the goods-info child gives 0x4 & 0xa0 = 0 and goes straight
        // to the children.
        if ((dirtyFlags & 0xa0L) != 0) {
            if (Listener != null) {
                // One adapter is created lazily and reused; setValue only swaps the callback it
                // forwards to.
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(Listener);
            }
            this.btnQueue.setOnClickListener(androidViewViewOnClickListener);
            this.btnSwitchCamera.setOnClickListener(androidViewViewOnClickListener);
            this.imgLink.setOnClickListener(androidViewViewOnClickListener);
            this.liveInfoLayout.setListener(Listener);
            this.llLiveBottom.setListener(Listener);
            this.llShare.setListener(Listener);
            this.loadingBtnHalt.setOnClickListener(androidViewViewOnClickListener);
            this.loadingBtnHelpBuy.setOnClickListener(androidViewViewOnClickListener);
            this.loadingVideoPlayer.setOnClickListener(androidViewViewOnClickListener);
            this.onlookerNumTv.setOnClickListener(androidViewViewOnClickListener);
            this.rlDefendList.setOnClickListener(androidViewViewOnClickListener);
            this.startBusinessLayout.setListener(Listener);
        }
        // The children are executed on every pass, regardless of this binding's own flags.
        executeBindingsOn(liveInfoLayout);
        executeBindingsOn(startBusinessLayout);
        executeBindingsOn(goodsInfoLayout);
        executeBindingsOn(llShare);
        executeBindingsOn(llLiveBottom);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        /**
         * Returns itself for a non-null callback and null otherwise. A cleared listener therefore
         * removes click handling from the views rather than leaving an adapter that forwards to
         * null.
         */
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click, with the clicked view, to the stored callback. Views only hold
            // this instance after setValue was given a non-null value.
            this.value.onClick(view);
        }
    }

}
