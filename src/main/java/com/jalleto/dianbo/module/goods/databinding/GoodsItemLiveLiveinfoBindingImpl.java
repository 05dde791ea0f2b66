/*
 * Binds goods_item_live_liveinfo by attaching a ViewOnClickListener to the root card rclLiveInfo.
 * setListener stores the value, ORs in dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the dirty bits under the lock. When bit 0x1 or the full-refresh bit 0x2 is set,
 * it wraps the listener in a reused OnClickListenerImpl and installs it on the card. The
 * constructor locates views with mapBindings and then calls invalidateAll, so the first pass
 * applies the listener even when it is null.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsItemLiveLiveinfoBindingImpl extends GoodsItemLiveLiveinfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; mapBindings puts each view it finds at its
        // slot, and slot 0 holds the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.liver_avatar_iv, 1);
        sViewsWithIds.put(R.id.live_name_tv, 2);
        sViewsWithIds.put(R.id.business_desc_tv, 3);
        sViewsWithIds.put(R.id.name_barrier, 4);
    }
    // listeners
    private OnClickListenerImpl mListenerOnClickListener;

    public GoodsItemLiveLiveinfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four id'd views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsItemLiveLiveinfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields are watched. The slot order must match the map above, e.g.
        // slot 3 is business_desc_tv and slot 0 is the root card.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[4]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundConstraintLayout) bindings[0]
            );
        // Clears the binding tag that mapBindings used to find the root card; setRootTag then tags
        // the root with this binding so bind can find it again.
        this.rclLiveInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-refresh bit rather than ORing it in; 0x2 lies
                // inside the 0x3 mask in executeBindings, so the listener is re-applied.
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
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else {
            // Any other variable id makes setVariable return false, telling the caller this layout
            // has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Set under the same lock executeBindings uses, so a write made while bindings run is
            // kept for the next pass instead of being cleared.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerListener = null;

        // 0x3 is the listener bit plus the full-refresh bit; with a null listener,
        // listenerListener stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                // The wrapper is created once and reused; setValue hands it back only for a
                // non-null listener.
                if (listener != null) {
                    // read listener::onClick
                    listenerListener = (((mListenerOnClickListener == null) ? (mListenerOnClickListener = new OnClickListenerImpl()) : mListenerOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs under the same mask as above, so a null listener removes the card's click
            // listener.
            this.rclLiveInfo.setOnClickListener(listenerListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        /**
         * Returning null for a null value lets the result go straight to setOnClickListener and
         * clear the listener.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the wrapped ViewOnClickListener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
