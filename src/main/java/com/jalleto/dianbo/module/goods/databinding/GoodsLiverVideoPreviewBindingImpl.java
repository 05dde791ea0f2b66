/*
 * Concrete binding for the video preview layout that routes clicks on its three text views to one
 * bindable ViewOnClickListener. The constructor maps five views, clears their tags, and calls
 * invalidateAll. setListener sets dirty bit 0 and requests a rebind, while setViewModel only
 * stores its argument. executeBindings reads and clears the flags under the lock and, when bit 0
 * or bit 2 is set, installs one shared OnClickListenerImpl adapter, or null, on each text view.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsLiverVideoPreviewBindingImpl extends GoodsLiverVideoPreviewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the video view is found by id, at slot 4; slots 0 to 3 come from the binding tags
        // on the root and the three text views.
        sViewsWithIds.put(R.id.video_view, 4);
    }
    /**
     * The root RelativeLayout at slot 0; the parent type exposes no field for it.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private com.jalleto.dianbo.module.goods.databinding.GoodsLiverVideoPreviewBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public GoodsLiverVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, 0 to 4, match the four tagged views plus the video view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsLiverVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvSure is slot 1, tvUpAgain slot 2 and tvDismiss slot 3; the video view keeps its
        // id-based slot 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDismiss.setTag(null);
        this.tvSure.setTag(null);
        this.tvUpAgain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) is the invalidate bit here because bits 0 and 1 belong to listener
                // and viewModel.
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
        // Recognises both declared variables; an unknown id returns false without changing state.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoPreviewViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because executeBindings reads nothing from the
        // view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock as the read keeps a concurrent setListener from having
            // its bit wiped before it is handled.
            mDirtyFlags = 0;
        }

        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 5L is bits 0 and 2 (0x1 | 0x4); the viewModel bit 0x2 is left out, so flags equal
        // to 0x2 would skip the rebinding.
        if ((dirtyFlags & 5L) != 0) {
                        // When the listener is null the adapter stays null and all three text
                        // views lose their click handlers.
                        if (listener != null) {
                        // reuse the cached click adapter, wrapping the current listener
                        listenerOnClickAndroidViewViewOnClickListener = ((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.goods.databinding.GoodsLiverVideoPreviewBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener);
                    }
                }
        if ((dirtyFlags & 5L) != 0) {
            this.tvDismiss.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvSure.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvUpAgain.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value gives the caller a null handler, even though the
            // cached adapter instance is kept.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click from the three text views goes to the same listener, which receives the
            // clicked view.
            this.value.onClick(arg0); 
        }
    }
}
