/*
 * Binds the answer dialog layout by keeping a bitmask of changed variables and, on each rebind,
 * putting the current listener on the OK button. The constructor maps five tagged views from the
 * root into an array: the RoundLinearLayout root at index 0 and the four child views at 1 to 4. It
 * then clears their tags and calls invalidateAll to schedule the first pass. Each setter ORs its
 * bit into mDirtyFlags and requests a rebind. executeBindings takes a snapshot of the flags,
 * clears them under the lock, and reapplies only the views whose bits are set.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsDialogAnswerBindingImpl extends GoodsDialogAnswerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Empty, so mapBindings places views only by their binding tags and none by resource id
        // alone.
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Cached adapter, created on the first rebind with a non-null listener. Later rebinds only
     * swap its target instead of allocating a new one.
     */
    private OnClickListenerImpl mListenerOnClick;
    @NonNull
    private final com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout mboundView0;

    public GoodsDialogAnswerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array: the root plus four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GoodsDialogAnswerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[4]
            );
        this.mboundView0 = (com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout) bindings[0];
        // Clears the binding marker tags that the mapper used, so the tags are free for other use.
        this.mboundView0.setTag(null);
        this.dialogIvHeadimage.setTag(null);
        this.dialogTvUsername.setTag(null);
        this.dialogTvTimer.setTag(null);
        this.btnOk.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the button's listener state is applied even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 stands for a full invalidation and lies inside the 0x5 mask used in
            // executeBindings, so the button is rewired. Plain assignment replaces any bits that
            // were pending.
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
        // Returns false for a variable id this layout does not declare. A value of the wrong type
        // makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.AnswerDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            // Bit 0x1 marks the listener as changed. executeBindings tests it through the 0x5
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // Only schedules executeBindings, so several setter calls before the next frame collapse
        // into one pass.
        super.requestRebind();
    }

    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.AnswerDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x2 lies outside the 0x5 mask, so changing only the view model never touches the
            // button's listener.
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the same lock means that a setter running during binding
            // sets fresh bits, which the next pass then handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClick = null;
        // For example, setListener alone gives flags 0x1, and 0x1 & 0x5 is nonzero, so the button
        // is rewired. setViewModel alone gives 0x2, and 0x2 & 0x5 is 0, so this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {
            if (listener != null) {
                listenerOnClick = (mListenerOnClick == null) ? (mListenerOnClick = new OnClickListenerImpl()) : mListenerOnClick;
                listenerOnClick = listenerOnClick.setValue(listener);
            }
            // With a null listener, listenerOnClick stays null and the button's click listener is
            // removed.
            this.btnOk.setOnClickListener(listenerOnClick);
        }
    }
    /**
     * Adapts ViewOnClickListener to Android's View.OnClickListener by forwarding each click along
     * with the clicked view.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller clear the view's listener rather
            // than install an adapter whose onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
