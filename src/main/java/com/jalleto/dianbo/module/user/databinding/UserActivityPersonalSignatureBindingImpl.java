/*
 * Concrete binding for the signature layout. It maps views into a five-slot array and passes the
 * bindable listener to the title bar alone. setListener sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x4. executeBindings copies and zeroes the flags under the object lock,
 * then acts only when 0x1 or 0x4 is set. The listener reaches the title bar through one reusable
 * wrapper that forwards each click to whatever listener was last set.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityPersonalSignatureBindingImpl extends UserActivityPersonalSignatureBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 are found by view id. Slots 0 and 1, the root and the title bar, are found
        // through their binding tags.
        sViewsWithIds.put(R.id.user_signature_et, 2);
        sViewsWithIds.put(R.id.user_signature_count, 3);
        sViewsWithIds.put(R.id.user_signature_msg, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.jalleto.dianbo.module.user.databinding.UserActivityPersonalSignatureBindingImpl.ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener;

    public UserActivityPersonalSignatureBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the bindings array length, covering slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserActivityPersonalSignatureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on the tag-located views now that they are held as fields.
        this.userCommontitlebar.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4, so the first pass reaches the title bar even before any listener
        // is set.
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
        boolean variableSet = true;
        // Unknown ids return false. A mismatched type throws ClassCastException at the cast.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.PersonalSignatureViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        // Guarded by the lock that executeBindings uses, so the bit is either seen by the current
        // pass or kept for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.PersonalSignatureViewModel ViewModel) {
        // Sets no dirty bit, because the view model feeds no binding.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing while still holding the lock keeps a concurrent setListener from being wiped
        // out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;

        com.jalleto.dianbo.module.user.databinding.UserActivityPersonalSignatureBindingImpl.ViewOnClickListenerImpl listenerListenerViewOnClickAndroi = null;
        com.jalleto.dianbo.module.user.databinding.UserActivityPersonalSignatureBindingImpl.ViewOnClickListenerImpl listenerOnClickComJalletoDian = null;

        // 0x5 covers listener and invalidate-all. Flags of 0x1 give 1 and bind; flags of 0x2 give
        // 0 and skip.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                    if (listener != null) {
                        // Creates the wrapper on first use and afterwards only updates its
                        // delegate.
                        listenerListenerViewOnClickAndroi = (((mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener == null) ? (mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = new com.jalleto.dianbo.module.user.databinding.UserActivityPersonalSignatureBindingImpl.ViewOnClickListenerImpl()) : mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener).setValue(listener));
                        listenerOnClickComJalletoDian = listenerListenerViewOnClickAndroi;
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Also called with null when no listener is set, so the title bar gets the cleared
            // value.
            this.userCommontitlebar.addChildClickListener(listenerOnClickComJalletoDian);
        }
    }
    // Listener Stub Implementations
    public static class ViewOnClickListenerImpl implements com.jalleto.dianbo.module.common.listener.ViewOnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public ViewOnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null delegate.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
