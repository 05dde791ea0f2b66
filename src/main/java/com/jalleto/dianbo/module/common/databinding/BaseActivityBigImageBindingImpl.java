/*
 * Provides the concrete binding for the big-image layout. The static tables tell mapBindings which
 * views to collect. The constructor stores the Banner through the parent class and then calls
 * invalidateAll to schedule a first pass. Dirty state is one long guarded by synchronized(this):
 * it starts as all ones, invalidateAll replaces it, hasPendingBindings tests it, and
 * executeBindings clears it. setVariable sends BR.viewModel to setViewModel, which only stores the
 * reference. executeBindings clears the flags and updates no view.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.viewmodel.BaseBigImageViewModel;
import com.jalleto.dianbo.module.common.views.banner.Banner;

public class BaseActivityBigImageBindingImpl extends BaseActivityBigImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The Banner goes into slot 1. Slot 0 is the root RelativeLayout, so the mapped array
        // needs two entries.
        sViewsWithIds.put(R.id.base_big_image_banner, 1);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public BaseActivityBigImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count: the root plus the Banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BaseActivityBigImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero local fields, so nothing is observed and onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (Banner) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings read. setRootTag then stores this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so the first binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, so any bits already set are replaced
                // by the single 0x2 full-invalidate bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        if (BR.viewModel == variableId) {
            setViewModel((BaseBigImageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BaseBigImageViewModel ViewModel) {
        // Stores the reference only. No dirty bit is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to react to, so every call reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so flags set while binding runs stay for
            // the next pass. The copy is not read afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
