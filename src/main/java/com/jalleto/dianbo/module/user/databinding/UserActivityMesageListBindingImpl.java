/*
 * Implements the message list binding. The layout's five views are resolved into an indexed array,
 * pending work is kept as bits in mDirtyFlags, and each binding pass sets one shared click wrapper
 * on allAlrReadTv and backIv. Setters and invalidateAll set bits and request a rebind.
 * executeBindings takes and clears them under the object lock and acts only when the listener or
 * invalidate bit is present.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityMesageListBindingImpl extends UserActivityMesageListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // title and container carry no binding expression and are found by id into slots 3 and 4.
        // Slots 0 to 2 come from tags on the root and the two clickable views.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.container, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.jalleto.dianbo.module.user.databinding.UserActivityMesageListBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserActivityMesageListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root LinearLayout, 1 backIv, 2 allAlrReadTv, 3 title and 4
        // container. The super call takes slot 2 first because it follows field order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserActivityMesageListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.allAlrReadTv.setTag(null);
        this.backIv.setTag(null);
        // Once the views are resolved, the locating tags are cleared, and setRootTag marks the
        // root so bind() on it returns this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so both views receive the current listener, or null when none has
        // been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces other bits but loses no work, because 0x4 passes the same
                // 0x5 test that the listener bit does.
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
        // Unknown ids return false without side effects; a wrong-typed value throws at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserActivityMessageListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Flag 0 makes the next pass rewrap the listener; the two views are not touched until
            // that pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserActivityMessageListViewModel ViewModel) {
        // Stores only. With no dirty bit or rebind, a new view model by itself changes nothing on
        // screen.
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
            // Taken and cleared in one locked step, so bits set by a concurrent setter survive for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.user.databinding.UserActivityMesageListBindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // Example: setListener(l) leaves 0x1, and 0x1 & 0x5 = 0x1, so the wrapper is refreshed. A
        // 0x2 bit alone would give 0 and skip this.
        if (
                (dirtyFlags & 0x5L) != 0) {

                    // The wrapper is created on first need and then reused. With a null listener
                    // the local stays null, and both views get a null click listener.
                    if (listener != null) {
                        // read listener::onClick
                        listenerOnClickAndroidViewViewOnClickListener = (mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.user.databinding.UserActivityMesageListBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener;
                        listenerOnClickAndroidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.allAlrReadTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.backIv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards each click, with its view, to the module listener. Because the instance is
         * cached, setValue retargets it for both views at once.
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
