/*
 * Concrete binding for the video cut layout. Only the click listener is bound, and one reused
 * wrapper sets it on both the finish button and the dismiss text. setListener sets bit 0x1 and
 * requests a rebind, invalidateAll sets bit 0x4, and executeBindings applies the listener when
 * either bit is present. There are no included layouts and no observed fields, so onFieldChange
 * never reports a change and hasPendingBindings looks only at this binding's flags.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsActivityVideoCutBindingImpl extends GoodsActivityVideoCutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Views found by id fill slots 3 to 5, while slots 0 to 2
        // are the root, the dismiss text and the finish button, whose tags are cleared in the
        // constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_cutter_layout, 3);
        sViewsWithIds.put(R.id.rl_prograss, 4);
        sViewsWithIds.put(R.id.prograssbar, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoCutBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public GoodsActivityVideoCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the slot array that mapBindings fills from the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GoodsActivityVideoCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing is observed, which matches onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (cn.bingoogolapple.progressbar.BGAProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.tencent.qcloud.ugckit.UGCKitVideoCut) bindings[3]
            );
        this.btnFinish.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDismiss.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, so the first pass installs the listener, or clears both handlers if none
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Dispatches by BR id. An unknown id returns false, and a wrongly typed value throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.GoodsTCVideoCutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 makes the next executeBindings pass rewire both clickable views.
     */
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Only stores the view model; no bit is set and executeBindings never reads it.
     */
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.GoodsTCVideoCutViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so any change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoCutBindingImpl.OnClickListenerImpl androidViewViewOnClickListener = null;

        // Copy and reset under the lock, so a setter called during binding marks the next pass
        // instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x5 is the listener bit 0x1 or full refresh 0x4. For example, after setListener(l) the
        // flags are 0x1, and 0x1 & 0x5 = 0x1, so both views get the wrapper around l. After
        // setListener(null) the wrapper stays null and their click handlers are removed.
        if ((dirtyFlags & 0x5L) != 0) {
                if (listener != null) {
                    // reuse a single click wrapper around the listener
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.goods.databinding.GoodsActivityVideoCutBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Both views share one wrapper, which passes the clicked View on to the listener.
            this.btnFinish.setOnClickListener(androidViewViewOnClickListener);
            this.tvDismiss.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null value, so the result can be handed directly to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the stored listener; setValue only hands this wrapper out while value is
            // non-null.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
