/*
 * Binds the video preview layout: three text views share one click listener that forwards to a
 * ViewOnClickListener, and the video view is exposed with no bindings. setListener stores the
 * listener, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x4.
 * executeBindings takes the flags and clears them under the lock. When either bit is set, it
 * attaches the forwarding listener, or null, to all three text views. The view model is stored,
 * but no binding reads it.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsVideoPreviewBindingImpl extends GoodsVideoPreviewBinding  {

    /**
     * There are no included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the video view is looked up by id, and it lands in slot 4 of the bindings array
        // that the constructor reads.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The forwarding listener is cached, so each later listener value reuses this one instance
     * instead of allocating a new one.
     */
    private OnClickListenerImpl mOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public GoodsVideoPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots: the root at 0, the three text views at 1 to 3 and the video
        // view at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsVideoPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tags on the mapped views once mapBindings has located them.
        this.mboundView0.setTag(null);
        this.tvDismiss.setTag(null);
        this.tvSure.setTag(null);
        this.tvUpAgain.setTag(null);
        setRootTag(root);
        // Marks a full rebind so the first executeBindings attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with only the full-rebind bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than listener and viewModel, so the caller can tell that
        // this binding does not know the variable.
        boolean variableSet = true;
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

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is the listener bit tested in executeBindings, and notifyPropertyChanged
            // then tells observers of the listener property.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoPreviewViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, so setting the view model alone changes
        // no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a change made while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnViewClickAndroidViewViewOnClickListener = null;

        // 0x1: listener changed, 0x4: full rebind
        if ((dirtyFlags & 0x5L) != 0) {
                // A null listener leaves all three views with a null click listener.
                if (listener == null) {
                    listenerOnViewClickAndroidViewViewOnClickListener = null;
                } else {
                    if (mOnClickListener == null) {
                        listenerOnViewClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mOnClickListener = listenerOnViewClickAndroidViewViewOnClickListener;
                    }
                    else {
                        listenerOnViewClickAndroidViewViewOnClickListener = mOnClickListener;
                    }
                    // setValue returns null only for a null argument, and listener is non-null on
                    // this branch, so the cached instance is used.
                    listenerOnViewClickAndroidViewViewOnClickListener = listenerOnViewClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // Example: after setListener alone the flags are 0x1, and 0x1 & 0x5 = 0x1, so the views
        // are rebound; after invalidateAll they are 0x4, and 0x4 & 0x5 = 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            this.tvDismiss.setOnClickListener(listenerOnViewClickAndroidViewViewOnClickListener);
            this.tvSure.setOnClickListener(listenerOnViewClickAndroidViewViewOnClickListener);
            this.tvUpAgain.setOnClickListener(listenerOnViewClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the target of forwarded clicks, and each setValue call replaces it.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The instance is attached to views only when setValue was given a non-null value, so
            // value is set whenever a click arrives here.
            value.onClick(arg0);
        }
    }
}
