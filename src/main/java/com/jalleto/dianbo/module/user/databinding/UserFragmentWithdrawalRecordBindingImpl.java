/*
 * Binds the withdrawal-record fragment layout in the shape its base class expects. The constructor
 * resolves the root and the three views with ids into one array, passes them up in parameter
 * order, tags the root, and schedules a first rebind. The typed setters only store the listener
 * and view model. executeBindings consumes the dirty bits without writing to any view.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserFragmentWithdrawalRecordBindingImpl extends UserFragmentWithdrawalRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids start at 1 because index 0 of the bindings array holds the root layout, which gives
        // four slots in total.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.emptyView, 1);
        sViewsWithIds.put(R.id.tv_tip_msg, 2);
        sViewsWithIds.put(R.id.mRecyclerView, 3);
    }

    public UserFragmentWithdrawalRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 must match the highest index in sViewsWithIds plus one, or a lookup falls outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserFragmentWithdrawalRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is the root RelativeLayout; the other indices follow the id map above.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the root's lookup tag, then stores this binding as the root's tag.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x4 alone stands for full invalidation here. Being nonzero, it keeps
                // hasPendingBindings true until the next pass.
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executePendingBindings instead of running it at once, so several
        // changes within one frame share a single pass.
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
        // Returns false for any BR id other than listener or viewModel, so the caller can tell
        // that the variable is not part of this layout.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserWithdrawalRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        // Stores only; unlike a setter that marks dirty bits, this one triggers no rebind.
        this.mListener = Listener;
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserWithdrawalRecordViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the bits and resets them to zero in one locked step, so a concurrent
            // invalidateAll either runs before or after it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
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
