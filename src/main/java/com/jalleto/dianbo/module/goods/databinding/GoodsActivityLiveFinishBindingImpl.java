/*
 * Implements the live-finish summary binding. mapBindings places the scroll-view root and two
 * tag-bound views at slots 0 to 2, and 21 id-bound views at slots 3 to 23; the constructor casts
 * them into the base fields. The only bound expression is the click listener, applied to the close
 * icon and the save button. setListener and invalidateAll set bits in mDirtyFlags and request a
 * rebind, and executeBindings snapshots and clears those bits and rewires the two click listeners
 * when either is set. There are no included layouts and no observed local fields.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsActivityLiveFinishBindingImpl extends GoodsActivityLiveFinishBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 3 to 23 hold views found by id. Together with the tag-bound slots 0 to 2, they
        // fill the 24 entries requested in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.live_hint_tv, 3);
        sViewsWithIds.put(R.id.customer_num_tv, 4);
        sViewsWithIds.put(R.id.live_time_tv, 5);
        sViewsWithIds.put(R.id.customer_text_tv, 6);
        sViewsWithIds.put(R.id.live_time_text_tv, 7);
        sViewsWithIds.put(R.id.live_result_text, 8);
        sViewsWithIds.put(R.id.order_num_tv, 9);
        sViewsWithIds.put(R.id.new_fans_num_tv, 10);
        sViewsWithIds.put(R.id.weat_num_tv, 11);
        sViewsWithIds.put(R.id.order_text_tv, 12);
        sViewsWithIds.put(R.id.new_fans_text_tv, 13);
        sViewsWithIds.put(R.id.weat_text_tv, 14);
        sViewsWithIds.put(R.id.sale_money_tv, 15);
        sViewsWithIds.put(R.id.commission_tv, 16);
        sViewsWithIds.put(R.id.reward_tv, 17);
        sViewsWithIds.put(R.id.sale_money_text_tv, 18);
        sViewsWithIds.put(R.id.commission_text_tv, 19);
        sViewsWithIds.put(R.id.reward_text_tv, 20);
        sViewsWithIds.put(R.id.radar_chart_view, 21);
        sViewsWithIds.put(R.id.kill_other_tv, 22);
        sViewsWithIds.put(R.id.time_tv, 23);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x2 marks a new listener and 0x8 a full invalidate; these are the only bits this class
     * sets. -1 sets every bit until the constructor's invalidateAll narrows the value to 0x8.
     */
    private long mDirtyFlags = -1L;

    public GoodsActivityLiveFinishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private GoodsActivityLiveFinishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (com.github.mikephil.charting.charts.RadarChart) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            );
        this.closeIv.setTag(null);
        // The root scroll view has no field in the base class, so it is kept here and assigned
        // after super returns.
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.saveBtn.setTag(null);
        setRootTag(root);
        // Called last, so the first scheduled rebind sees every field set and applies the listener
        // state, even while that listener is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * There are no child bindings, so only this binding's own flags decide the answer.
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
     * Returns false, and does nothing, for any id other than guideInfo, listener and viewModel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.guideInfo == variableId) {
            setGuideInfo((com.jalleto.dianbo.module.goods.model.SalesmanInfoModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.LiveFinishViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGuideInfo(@Nullable com.jalleto.dianbo.module.goods.model.SalesmanInfoModel GuideInfo) {
        this.mGuideInfo = GuideInfo;
    }
    /**
     * Sets bit 0x2 so the next executeBindings reattaches the click listeners, notifies observers
     * of the listener property, and schedules the rebind.
     */
    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.LiveFinishViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are read and zeroed under the lock, so a listener set during binding raises 0x2 again
     * for the next pass.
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

        // 0xa is 0x8 | 0x2. The first pass after construction has 0x8, so 0x8 & 0xa = 0x8 and both
        // views get listeners; if no listener was set yet, they get null.
        if ((dirtyFlags & 0xaL) != 0) {
            if (Listener != null) {
                // The adapter is created once and reused for later listener changes.
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(Listener);
            }
            this.closeIv.setOnClickListener(androidViewViewOnClickListener);
            this.saveBtn.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        /**
         * Returns null for a null callback, so the two views end up with no click listener instead
         * of an adapter forwarding to null.
         */
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with its view, to the stored callback.
            this.value.onClick(view);
        }
    }

}
