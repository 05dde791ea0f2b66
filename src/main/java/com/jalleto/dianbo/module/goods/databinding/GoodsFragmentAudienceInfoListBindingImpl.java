/*
 * Attaches an AudienceInfoListViewModel to a FrameLayout root that holds the goods_empty_anchor
 * include and a RecyclerView. The constructor maps the view tree into a three-slot array, hands
 * the RecyclerView and the included binding to the parent, then marks everything dirty. Dirty
 * state lives in mDirtyFlags and is read and written under the instance lock. setViewModel and
 * invalidateAll raise bits and request a rebind, and executeBindings clears the bits and forwards
 * the pass to the included binding.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsFragmentAudienceInfoListBindingImpl extends GoodsFragmentAudienceInfoListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root that contains the include. The included binding goes to slot 1 and
        // the RecyclerView found by id takes slot 2, so the size 3 here must match the count
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"goods_empty_anchor"}, new int[] {1}, new int[] {R.layout.goods_empty_anchor});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public GoodsFragmentAudienceInfoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GoodsFragmentAudienceInfoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count given to ViewDataBinding. Because onFieldChange returns
        // false, no observed field change ever causes a rebind.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (GoodsEmptyAnchorBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root, so the tag is free for other use.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so a pending viewModel bit (0x1) is replaced by the
            // full-invalidate bit 0x2. The include is invalidated as well, so both rebind in the
            // same pass.
            mDirtyFlags = 0x2L;
        }
        goodsEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The included binding can still be dirty after this one's flags are clear, so both are
        // checked.
        if (goodsEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.AudienceInfoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.AudienceInfoListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Raises bit 0x1 and notifies observers of BR.viewModel, then schedules a pass. Views
            // change on that pass, not inside this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            mDirtyFlags = 0;
        }
        // Runs the included layout's pending bindings from within this binding's pass.
        executeBindingsOn(goodsEmpty);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x2, because
     * field initialisers run before the constructor body.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
