/*
 * Concrete binding for the common pop-up dialog. setListener stores the listener, sets bit 0x1 and
 * requests a rebind; invalidateAll sets bit 0x4; executeBindings takes and clears the bits under
 * the lock. When either bit is present, it wraps the listener in one cached OnClickListenerImpl
 * and puts it on both buttons, so a click on either button reaches the same listener along with
 * the clicked view. The view model is stored without a dirty bit.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;

/**
 * Binds only click handlers; the title, body and divider are mapped so the typed fields can expose
 * them.
 */
public class DialogCommonPopBindingImpl extends DialogCommonPopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Title, body and divider are found by id into slots 3 to 5; root, cancel and sure come
        // from their tags in slots 0 to 2.
        sViewsWithIds.put(R.id.common_pop_dialog_title, 3);
        sViewsWithIds.put(R.id.common_pop_dialog_content, 4);
        sViewsWithIds.put(R.id.divider_line, 5);
    }
    /**
     * Created on the first pass that has a non-null listener, then reused by later passes.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public DialogCommonPopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root, 1 cancel, 2 sure, 3 title, 4 body, 5 divider.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogCommonPopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (RoundButton) bindings[2]
            , (TextView) bindings[3]
            , (View) bindings[5]
            );
        ((View) bindings[0]).setTag(null);
        // Clears lookup tags only on the views found by tag; the views found by id keep theirs.
        this.commonPopDialogCancelBtn.setTag(null);
        this.commonPopDialogSureBtn.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-rebind bit, which is part of the 0x5 mask, so the handlers are rebound.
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
        // Unknown ids return false, telling the caller the variable was not taken.
        if (BR.listener == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener bit; together with the full-rebind bit it makes up the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // No binding reads it, so it gets no dirty bit and no rebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears the flags under the lock; bits set after this point wait
            // for the next pass.
            mDirtyFlags = 0;
        }
        ViewOnClickListener Listener = mListener;
        View.OnClickListener androidViewViewOnClickListener = null;

        // Example: after setListener alone the flags are 0x1, and 0x1 & 0x5 is nonzero, so the
        // handler is rebuilt; after invalidateAll the flags are 0x4, which also matches.
        if ((dirtyFlags & 0x5L) != 0) {
                if (Listener != null) {
                    // One adapter is reused across passes; a null listener leaves the handler null
                    // and clears both buttons.
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(Listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.commonPopDialogCancelBtn.setOnClickListener(androidViewViewOnClickListener);
            // The same handler goes on both buttons.
            this.commonPopDialogSureBtn.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Null in gives null out, so no handler that forwards to nothing is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view, which is the only clue the shared listener gets about which
            // button was pressed.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
