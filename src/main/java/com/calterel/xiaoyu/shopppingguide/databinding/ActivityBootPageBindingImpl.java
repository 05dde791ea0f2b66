/*
 * Concrete boot page binding. The constructor maps the layout's views into an array, hands btnGo
 * and vpGuide to the base class and schedules a full first rebind. setListener marks the listener
 * dirty and requests a rebind. executeBindings then takes the dirty bits under the lock and, when
 * the listener or full-invalidation bit is set, installs the listener on btnGo through a reused
 * OnClickListenerImpl. setViewModel only stores the model.
 */
package com.calterel.xiaoyu.shopppingguide.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calterel.xiaoyu.shopppingguide.BR;
import com.calterel.xiaoyu.shopppingguide.R;
import com.calterel.xiaoyu.shopppingguide.viewmodel.BootPageViewModel;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;

/**
 * Dirty bits: 0x1 listener, 0x2 view model, 0x4 full invalidation. Only the listener drives a
 * view (btnGo's click).
 */
public class ActivityBootPageBindingImpl extends ActivityBootPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the pager is found by id, into slot 2. The root (slot 0) and btnGo (slot 1) are
        // located through their binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.vp_guide, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public ActivityBootPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityBootPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        this.btnGo.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit, so the first executeBindings installs the click handler.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-invalidation bit replaces any pending bits instead of adding to them,
                // and executeBindings treats it like a changed listener.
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
        if (BR.listener == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BootPageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller that the variable id does not belong to this layout.
            return variableSet;
    }

    public void setViewModel(@Nullable BootPageViewModel ViewModel) {
        // No dirty bit is set and no rebind is requested, because no view reads the view model.
        this.mViewModel = ViewModel;
    }
    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // The bits are read and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and gets a pass of its own.
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener viewOnClickListener = null;

        // 0x5 is the listener bit (0x1) or the full-invalidation bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {

                if (listener != null) {
                    // read listener::onClick
                    viewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.btnGo.setOnClickListener(viewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value makes the caller clear btnGo's handler rather than
            // install a wrapper with nothing to call.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
