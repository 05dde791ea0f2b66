/*
 * Concrete binding for the message screen: it maps four views and sends clicks on the
 * mark-all-read text to a ViewOnClickListener. setListener stores the listener, sets bit 0,
 * notifies observers and requests a rebind; executeBindings then installs a cached
 * OnClickListenerImpl that forwards to it. setViewModel only stores its value, so the view model
 * never drives a view here. The dirty-flag word has a listener bit, a view model bit and a
 * full-rebind bit.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserFragmentMessageBindingImpl extends UserFragmentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The tabs take slot 2 and the pager slot 3. Slot 1, the mark-all-read text, is not listed
        // because mapBindings finds it by its binding tag, and slot 0 is the root.
        sViewsWithIds.put(R.id.message_tab_layout, 2);
        sViewsWithIds.put(R.id.message_vp, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private com.jalleto.dianbo.module.user.databinding.UserFragmentMessageBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserFragmentMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 sizes the array for slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserFragmentMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        // The clickable text's binding tag is cleared once it has been mapped, like the root's
        // below.
        this.allAlrReadTv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone, the full-rebind bit; it falls inside the 0x5 mask, so the first
                // pass installs the click listener.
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
        // Ids are checked in the order listener, viewModel; any other id returns false.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        // The field is written before bit 0 is set under the lock, so a pass that sees the bit
        // also reads this listener.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are told about the listener property; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserMessageViewModel ViewModel) {
        // Sets no bit 1 and requests no rebind, and the 0x5 mask excludes 0x2, so a new view model
        // changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mListener is read once, after the flags were taken, so the pass uses one listener
        // throughout.
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.user.databinding.UserFragmentMessageBindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 is listener (0x1) plus full rebind (0x4). Example: after only setListener,
        // dirtyFlags is 0x1, and 0x1 & 0x5 is 1, so the click listener is rebuilt and installed.
        if ((dirtyFlags & 0x5L) != 0) {



                // The impl is created once and then retargeted. For a null listener the local
                // stays null, and the text's click listener is set to null.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.allAlrReadTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null target, so a view is never given an impl whose onClick would
            // call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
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
    //end
}
