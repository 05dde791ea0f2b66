/*
 * Implements the binding for the video item: a RelativeLayout root that holds the video view and
 * has no binding expressions. The constructor resolves both views from a two-slot array, keeps the
 * root privately, tags it and requests a first pass. That pass only clears the dirty flag.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class GoodsItemVideoBindingImpl extends GoodsItemVideoBinding  {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The video view is located by id and lands in slot 1 of the bindings array.
        sViewsWithIds.put(R.id.video_view, 1);
    }
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Every bit stays set until the constructor's invalidateAll leaves only 0x1.
     */
    private long mDirtyFlags = -1L;


    public GoodsItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private GoodsItemVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TXCloudVideoView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the binding tag that inflation put on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // Accepts any id and discards the value, because the layout declares no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered (count 0), so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // There is nothing else to bind, so the pass ends once the flag is cleared.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
