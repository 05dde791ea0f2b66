/*
 * Connects the enter-manager fragment layout to its view objects and tracks whether a rebind is
 * pending. The public constructor has mapBindings fill a four-slot array from the root view: slot
 * 0 holds the root ConstraintLayout, and slots 1 to 3 come from the id table in the static block.
 * The private constructor then passes the typed views to the superclass, tags the root and calls
 * invalidateAll. mDirtyFlags is the state shared by invalidateAll, hasPendingBindings and
 * executeBindings, and each of them touches it only under this object's lock.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserFragmentEnterManagerBindingImpl extends UserFragmentEnterManagerBinding{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array; for example manager_rv goes to slot 2,
        // which the private constructor casts to RecyclerView and passes as the list view.
        sViewsWithIds.put(R.id.manager_refresh, 1);
        sViewsWithIds.put(R.id.manager_rv, 2);
        sViewsWithIds.put(R.id.manager_loading, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootView;

    public UserFragmentEnterManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 4 is one slot for the root plus the three ids above, so the array must reach
        // the highest index, 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserFragmentEnterManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.CustomClipLoading) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootView = ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        // The root's tag is cleared first, and setRootTag then records this binding on the root
        // view so it can later be looked up from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes hasPendingBindings return true until the first
        // executeBindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value here makes hasPendingBindings report pending work until
                // executeBindings zeroes the field.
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
        // Returns true only for the listener and viewModel ids, and false for any other id; a
        // value of the wrong type fails at the cast.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserEnterManagerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        // Only the reference is stored; no dirty bit is set and requestRebind is not called.
        this.mListener = Listener;
    }

    @Override
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserEnterManagerViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field exists and no
        // field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing happen together under the lock, so an invalidateAll running on
            // another thread is either cleared here or left pending for the next run.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
