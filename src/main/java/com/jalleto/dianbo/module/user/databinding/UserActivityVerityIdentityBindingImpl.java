/*
 * Concrete binding for the identity verification layout that wires one shared click listener into
 * three views. The constructor fills a nine-slot array, clears the binding tags on the root and on
 * the three wired views, and marks a full rebind. setListener stores the listener, sets bit 0 and
 * requests a rebind. When bit 0 or bit 2 is pending, executeBindings wraps the listener in two
 * reusable adapters and installs them on the get-code and next TextViews and on the title bar.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityVerityIdentityBindingImpl extends UserActivityVerityIdentityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the five views that receive no listener are found by id, in slots 4 to 8. Slots 1
        // to 3 hold the title bar and the two button TextViews, which are located by their binding
        // tags.
        sViewsWithIds.put(R.id.et_username, 4);
        sViewsWithIds.put(R.id.et_id_number, 5);
        sViewsWithIds.put(R.id.et_phone_number, 6);
        sViewsWithIds.put(R.id.et_verification_code_label, 7);
        sViewsWithIds.put(R.id.et_verification_code_value, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Cached across rebinds, so each pass reuses one adapter object instead of allocating a new
     * one. It stays null until a non-null listener is first bound.
     */
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    @Nullable
    private ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener;

    public UserActivityVerityIdentityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 9 covers the root, the three tagged views and the five views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private UserActivityVerityIdentityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that marked these views for lookup during mapBindings.
        this.tvBtnGetCode.setTag(null);
        this.tvBtnNext.setTag(null);
        this.userCommontitlebar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 forces a full rebind, so the next executeBindings rewires the listeners
                // even if setListener was never called.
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
        // Dispatches on the variable id. An unknown id returns false, so the caller knows the
        // value was not taken.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.VerifydentityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0 marks only the listener as dirty. OR-ing it in keeps any other pending bits.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers of the listener change, then requests a rebind that runs
        // executeBindings later.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.VerifydentityViewModel ViewModel) {
        // Sets no dirty bit, so changing only the view model does not schedule a rebind.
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
            // Copies and clears the flags under the lock, so a bit set after the copy is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl androidViewViewOnClickListener = null;
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        ViewOnClickListenerImpl comJalletoDianboModuleCommonListenerViewOnClickListener = null;

        // 0x5 is bit 0 (listener) plus bit 2 (full rebind). For example, after setListener the
        // flags are 0x1, and 0x1 & 0x5 = 1, so the listener is rewired. A pending 0x2 alone gives
        // 0 and is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



            // With a null listener both locals stay null, so the two TextViews below receive a
            // null click listener, which replaces any earlier one.
            if (listener != null) {
                // read listener::onClick
                comJalletoDianboModuleCommonListenerViewOnClickListener = (((mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener == null) ? (mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = new ViewOnClickListenerImpl()) : mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener).setValue(listener));
                // read (View)listener::onClick
                androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both TextViews share one adapter, which forwards to the same listener's onClick.
            this.tvBtnGetCode.setOnClickListener(androidViewViewOnClickListener);
            this.tvBtnNext.setOnClickListener(androidViewViewOnClickListener);
            this.userCommontitlebar.addChildClickListener(comJalletoDianboModuleCommonListenerViewOnClickListener);
        }
    }
    /**
     * Forwards title bar child clicks to the wrapped listener. The listener is kept in a mutable
     * field so the cached instance can be pointed at a new one.
     */
    public static class ViewOnClickListenerImpl implements com.jalleto.dianbo.module.common.listener.ViewOnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public ViewOnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null value, so the caller installs null rather than an adapter
            // with nothing to forward to.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Adapts the listener to the platform View.OnClickListener type so it can be passed to
     * setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // bit 0: listener, bit 1: viewModel, bit 2: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
