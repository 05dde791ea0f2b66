/*
 * Finds the dialog's views in the inflated tree and connects the bound listener to both buttons.
 * mapBindings fills an eight-slot array that the constructor hands, typed, to the superclass. A
 * long bitmask records what changed: bit 0x1 is set by setListener and bit 0x2 by invalidateAll.
 * Each setter call requests a rebind. executeBindings then takes and clears the mask under the
 * lock, and sets one shared OnClickListenerImpl on both buttons, which forwards every click to the
 * ViewOnClickListener.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserDialogPopBindingImpl extends UserDialogPopBinding {

    /**
     * Null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array. Slots 0, 1 and 2 are not listed. The
        // constructor reads them as the root layout and the two buttons.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_pop_dialog_title, 3);
        sViewsWithIds.put(R.id.user_pop_dialog_title_content, 4);
        sViewsWithIds.put(R.id.user_pop_dialog_content_title, 5);
        sViewsWithIds.put(R.id.user_pop_dialog_content, 6);
        sViewsWithIds.put(R.id.divider_line, 7);
    }
    @NonNull
    private final com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout mboundView0;
    /**
     * Cached adapter. It is created at the first binding with a non-null listener and reused in
     * later passes, so rebinding allocates no new adapter.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserDialogPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array length, covering slots 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UserDialogPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange always returning false, because no observable
        // is watched.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout) bindings[0];
        // Clears the tags on the three views mapped by slot rather than by id, the root and the
        // two buttons.
        this.mboundView0.setTag(null);
        this.userPopDialogCancelBtn.setTag(null);
        this.userPopDialogSureBtn.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the listener, even a null one, on both
        // buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones mask with just 0x2. That value still falls
                // inside the 0x3 test in executeBindings.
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
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. For example, a call straight after construction gives
            // 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask in one locked step means a setListener that runs during
            // the pass raises a new bit and schedules another pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // With 0x3 as the mask, either an invalidate or a listener change rebuilds the adapter.
        // After construction the flags are 0x2, and 0x2 & 0x3 = 2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null listener leaves the local adapter null, so both buttons get
                // setOnClickListener(null). The cached adapter keeps its previous value.
                if (listener != null) {
                    // read (listener)::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one adapter, so the ViewOnClickListener has to tell them apart by
            // the View it receives.
            this.userPopDialogCancelBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userPopDialogSureBtn.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value, so the caller's conditional expression clears the click
         * listeners. Otherwise it returns itself, ready to be set on a view.
         */
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only after setValue was given a non-null listener, because a null one is
            // never set on a view.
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
