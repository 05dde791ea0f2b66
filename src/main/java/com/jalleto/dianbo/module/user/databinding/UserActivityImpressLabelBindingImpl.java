/*
 * Implements the impress label binding by resolving the layout's views into an indexed array and
 * tracking pending work as bits in mDirtyFlags. Setters and invalidateAll set bits and request a
 * rebind. executeBindings takes and clears the bits under the object lock. When the listener or
 * invalidate bit is present, it wraps the listener and passes it to the title bar's
 * addChildClickListener. The view model is stored but not read during a pass.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityImpressLabelBindingImpl extends UserActivityImpressLabelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with no binding expression are found by id and put into these slots. Slot 0 (the
        // root) and slot 1 (the title bar) are filled from the tags the layout puts on bound
        // views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_label_msg, 2);
        sViewsWithIds.put(R.id.user_tag, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.jalleto.dianbo.module.user.databinding.UserActivityImpressLabelBindingImpl.ViewOnClickListenerImpl mListenerOnClickListener;

    public UserActivityImpressLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root ConstraintLayout, 1 the title bar, 2 the label text and 3 the
        // tag flow layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserActivityImpressLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the locating tags once the views are resolved. setRootTag then marks the root so
        // that a later bind() on it finds this binding.
        this.mboundView0.setTag(null);
        this.userCommontitlebar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 falls inside the 0x5 mask, so a pending 0x1 bit
                // dropped here leads to the same work anyway.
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

    /**
     * Ids other than listener and viewModel return false and change nothing. A value of the wrong
     * type fails at the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.ImpressLabelViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0 makes the next pass rewrap the listener; the title bar changes only when that
            // pass runs, not here.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.ImpressLabelViewModel ViewModel) {
        // Only stores the value. No bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock the setters use means a setter running during
        // the pass leaves new bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.user.databinding.UserActivityImpressLabelBindingImpl.ViewOnClickListenerImpl listenerOnClickListenerImpl = null;
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;

        // 0x5 is flag 0 (listener) plus flag 2 (invalidateAll). Example: after setListener the
        // bits are 0x1, and 0x1 & 0x5 = 0x1, so the wrapper is refreshed. Bits of 0x2 alone would
        // give 0 and skip it.
        if (
                (dirtyFlags & 0x5L) != 0) {

                    // With a null listener this block is skipped and null reaches
                    // addChildClickListener. Otherwise one wrapper is created on first use and
                    // reused on later passes.
                    if (listener != null) {
                        // read listener::onClick
                        listenerOnClickListenerImpl = (mListenerOnClickListener == null) ? (mListenerOnClickListener = new com.jalleto.dianbo.module.user.databinding.UserActivityImpressLabelBindingImpl.ViewOnClickListenerImpl()) : mListenerOnClickListener;
                        listenerOnClickListenerImpl = listenerOnClickListenerImpl.setValue(listener);
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.userCommontitlebar.addChildClickListener(listenerOnClickListenerImpl);
        }
    }
    // callback impls
    public static class ViewOnClickListenerImpl implements com.jalleto.dianbo.module.common.listener.ViewOnClickListener{
        /**
         * Forwards each click, with its view, to the listener from the last setValue. Because the
         * instance is cached, a new listener retargets it without a new object.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public ViewOnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns itself only for a non-null value, so callers get null to register when there
            // is no listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View view){
            this.value.onClick(view);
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
