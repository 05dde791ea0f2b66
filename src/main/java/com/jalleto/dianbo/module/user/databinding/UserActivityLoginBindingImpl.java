/*
 * Implements the login binding. It resolves the layout's seven views into an indexed array and
 * records pending work as bits in mDirtyFlags. On each binding pass it installs one shared click
 * wrapper on btnLogin, btnLoginChild and tvGetYzm. Setters and invalidateAll set bits and request
 * a rebind, and executeBindings takes and clears the bits under the object lock before acting on
 * them. The view model is stored but not used during a pass.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityLoginBindingImpl extends UserActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 hold views with no binding expression, found by id. Slots 0 to 3 come from
        // the tags the layout places on the root and the clickable views.
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.et_yzm, 5);
        sViewsWithIds.put(R.id.text_bottom, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.jalleto.dianbo.module.user.databinding.UserActivityLoginBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 tvGetYzm, 2 btnLogin, 3 btnLoginChild, 4
        // etPhone, 5 etYzm and 6 textBottom. The super call below passes them in field order, not
        // slot order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[2]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[3]
            , (com.jalleto.dianbo.module.user.views.DeleteEditText) bindings[4]
            , (com.jalleto.dianbo.module.user.views.DeleteEditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the locating tags once the views are resolved. setRootTag below marks the root so
        // bind() can find this binding again.
        this.btnLogin.setTag(null);
        this.btnLoginChild.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGetYzm.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of OR-ing. 0x4 passes the 0x5 mask in executeBindings, so a
                // dropped 0x1 bit causes no lost work.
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
        // Returns false and changes nothing for ids other than listener and viewModel. A value of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserLoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0 makes the next pass rewrap the listener; the three views are not touched
            // until that pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserLoginViewModel ViewModel) {
        // Just assigns: no dirty bit, no notification and no rebind, so changing the view model
        // alone does not start a pass.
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
            // Reading and clearing together under the setters' lock means a setter that runs
            // mid-pass leaves fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.user.databinding.UserActivityLoginBindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 combines flag 0 (listener) and flag 2 (invalidateAll). After construction the
        // bits are 0x4, and 0x4 & 0x5 = 0x4, so the branch runs. 0x2 alone would give 0.
        if (
                (dirtyFlags & 0x5L) != 0) {

                    // A null listener skips this, so all three views get a null click listener.
                    // Otherwise the single cached wrapper is reused.
                    if (listener != null) {
                        // read listener::onClick
                        listenerOnClickAndroidViewViewOnClickListener = (mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.user.databinding.UserActivityLoginBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener;
                        listenerOnClickAndroidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // All three views share one wrapper; the listener tells them apart by the View passed
            // to onClick.
            this.btnLogin.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnLoginChild.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.tvGetYzm.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Adapts Android's View.OnClickListener to the module's ViewOnClickListener. A later
         * setValue swaps the target for every view holding this instance.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0){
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
