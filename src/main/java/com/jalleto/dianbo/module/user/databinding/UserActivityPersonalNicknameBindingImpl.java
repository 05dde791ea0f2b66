/*
 * Concrete binding for the nickname layout. It locates the views and forwards the bindable
 * listener to two of them. Setters record changes as bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears the bits under the object lock, then attaches the listener when
 * bit 0x1 (listener) or bit 0x4 (full invalidation) is set. Two small wrapper classes adapt the
 * shared ViewOnClickListener. One serves the clear icon, which needs Android's
 * View.OnClickListener, and the other serves the title bar, which takes ViewOnClickListener. Each
 * wrapper is created lazily once and then reused across rebinds.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityPersonalNicknameBindingImpl extends UserActivityPersonalNicknameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that carry no binding expression.
        // Slots 0 to 2 are absent here and are located by their binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nickname_label, 3);
        sViewsWithIds.put(R.id.nickname_clear, 4);
        sViewsWithIds.put(R.id.nickname_et, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private com.jalleto.dianbo.module.user.databinding.UserActivityPersonalNicknameBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Lazily created and kept for the life of the binding, so repeated rebinds only swap the
     * delegate inside it.
     */
    private com.jalleto.dianbo.module.user.databinding.UserActivityPersonalNicknameBindingImpl.ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener;

    public UserActivityPersonalNicknameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, slots 0 to 5. The private constructor casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UserActivityPersonalNicknameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means no observable is tracked, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[1]
            );
        // Clears the binding tags on the views that were found by tag, now that they are mapped.
        this.imgClear.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userCommontitlebar.setTag(null);
        setRootTag(root);
        // Sets the dirty flags to 0x4, so the first pass binds the listener even if it is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every bit rather than OR-ing, so pending bits such as 0x1 are subsumed by 0x4.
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
        // Returns false for an unknown id. A value of the wrong type throws ClassCastException at
        // the cast.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.NickNameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        // The bit is set under the same lock that executeBindings uses to read and clear it, so a
        // change made during a pass survives into the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.NickNameViewModel ViewModel) {
        // Sets no dirty bit and requests no rebind, because executeBindings never reads the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-reset: bits set by setters after this point trigger a later pass instead of
        // being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;

        com.jalleto.dianbo.module.user.databinding.UserActivityPersonalNicknameBindingImpl.ViewOnClickListenerImpl listenerListenerViewOnClickAndroi = null;
        com.jalleto.dianbo.module.user.databinding.UserActivityPersonalNicknameBindingImpl.ViewOnClickListenerImpl listenerOnClickComJalletoDian = null;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListe = null;

        // 0x5 is listener | invalidate-all. After construction the flags are 0x4, and 0x4 & 0x5 =
        // 4, so the listeners are applied. A set of the view model alone would give 0x2 & 0x5 = 0.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null listener both locals stay null, so the views receive null.
                    if (listener != null) {
                        listenerListenerViewOnClickAndroi = (((mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener == null) ? (mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = new com.jalleto.dianbo.module.user.databinding.UserActivityPersonalNicknameBindingImpl.ViewOnClickListenerImpl()) : mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener).setValue(listener));
                        listenerOnClickComJalletoDian = listenerListenerViewOnClickAndroi;
                    }
                    if (listener != null) {
                        // The clear icon needs Android's interface, so it gets its own wrapper
                        // around the same listener.
                        listenerOnClickAndroidViewViewOnClickListe = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.user.databinding.UserActivityPersonalNicknameBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                    }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs whenever the guard passes, even when the listener is null, so a cleared
            // listener also reaches the views.
            this.imgClear.setOnClickListener(listenerOnClickAndroidViewViewOnClickListe);
            this.userCommontitlebar.addChildClickListener(listenerOnClickComJalletoDian);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so callers get either a ready forwarder or
            // nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards to the delegate set by the last setValue.
            this.value.onClick(arg0); 
        }
    }
    public static class ViewOnClickListenerImpl implements com.jalleto.dianbo.module.common.listener.ViewOnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public ViewOnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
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
