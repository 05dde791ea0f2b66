/*
 * Provides the concrete list-screen binding. The static id table places the title bar in slot 1
 * and the list view in slot 2, with the root LinearLayout in slot 0. The constructor casts those
 * slots into the parent's fields, tags the root and invalidates. The layout binds no variables, so
 * the dirty long only tracks the single invalidate bit: it starts as all ones, invalidateAll
 * replaces it with 0x1, and executeBindings clears it without touching any view.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.views.BaseRefreshAutoLoadMoreRecyclerView;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;

public class CommonBaseListActivityBindingImpl extends CommonBaseListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts in the private constructor: slot 1 becomes the
        // title bar and slot 2 the list view. Swapping them would throw a ClassCastException.
        sViewsWithIds.put(R.id.common_title_bar, 1);
        sViewsWithIds.put(R.id.base_refresh_rv, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CommonBaseListActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the slot count: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonBaseListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the list view first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0
            , (BaseRefreshAutoLoadMoreRecyclerView) bindings[2]
            , (CommonTitleBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root after clearing the tag that mapBindings read.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any flags with the single full-invalidate bit, then requests a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so there is no change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. Nothing is applied to the views
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
