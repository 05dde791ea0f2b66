/*
 * Binds the beauty dialog layout: the constructor maps the inflated view tree into a 13-slot
 * array, hands twelve of the slots to the parent binding's view fields and keeps slot 0 as the
 * rounded root layout. The only variable it accepts is the click listener, which is stored without
 * scheduling a rebind. A single dirty bit, 0x2, is raised by invalidateAll and cleared by
 * executeBindings, which updates no views, so a pending rebind only resets the flag.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsDialogBeautyBindingImpl extends GoodsDialogBeautyBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.horizontalPickerViewFirst, 1);
        sViewsWithIds.put(android.R.id.content, 2);
        sViewsWithIds.put(R.id.record_layout_seekbar, 3);
        sViewsWithIds.put(R.id.seekbarThird, 4);
        sViewsWithIds.put(R.id.tvSeekbarValue, 5);
        sViewsWithIds.put(R.id.layout_koubei, 6);
        sViewsWithIds.put(R.id.tv_koubei_none, 7);
        sViewsWithIds.put(R.id.tv_koubei, 8);
        sViewsWithIds.put(R.id.layout_green, 9);
        sViewsWithIds.put(R.id.tv_green_none, 10);
        sViewsWithIds.put(R.id.tv_green, 11);
        sViewsWithIds.put(R.id.horizontalPickerViewSecond, 12);
    }
    // views
    @NonNull
    private final com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's call to invalidateAll then replaces it with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public GoodsDialogBeautyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 13 as the array size: slot 0 for the root plus the twelve ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private GoodsDialogBeautyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable fields to register, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (com.calterel.beauty.TCHorizontalScrollView) bindings[1]
            , (com.calterel.beauty.TCHorizontalScrollView) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.SeekBar) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener in the parent's field; it sets no dirty bit and requests no rebind.
     */
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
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
    }
}
