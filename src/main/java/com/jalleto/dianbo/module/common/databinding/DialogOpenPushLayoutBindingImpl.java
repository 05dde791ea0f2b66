/*
 * Concrete binding for the open-push dialog, which turns the listener into one shared click
 * handler for the two views bound without ids. setListener sets dirty bit 0 and invalidateAll sets
 * bit 1; both then request a rebind. executeBindings takes and clears the flags under the object's
 * lock, and if either bit was set it puts the same handler on both views. A null listener
 * therefore clears both views' click handlers.
 */
package com.jalleto.dianbo.module.common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.BR;
import com.jalleto.dianbo.module.common.R;
import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;

public class DialogOpenPushLayoutBindingImpl extends DialogOpenPushLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, and slots 1 and
        // 2 hold the two views that have no ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_open_push, 3);
        sViewsWithIds.put(R.id.iv_mascot_icon, 4);
    }
    @NonNull
    private final View mboundView1;
    @NonNull
    private final View mboundView2;
    /**
     * Created the first time it is needed and then reused; each rebind only calls setValue with
     * the current listener.
     */
    private DialogCustomBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public DialogOpenPushLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogOpenPushLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (View) bindings[3]
            , (View) bindings[0]
            );
        this.rootView.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The field initializer has just set every flag bit; invalidateAll narrows this to bit 1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means rebind everything; bit 0 is left for a listener change.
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
            setListener((ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0 (0x1) records a listener change. executeBindings tests the mask 0x3, so either
            // bit causes the listener to be applied.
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
            // The flags are copied and zeroed together under the lock, so a setter that runs
            // during binding sets a fresh bit and gets another pass.
            mDirtyFlags = 0;
        }
        ViewOnClickListener Listener = mListener;
        View.OnClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Listener != null) {
                    // Example: setListener(l) leaves the flags at 0x1, and 0x1 & 0x3 is non-zero,
                    // so l is wrapped in the shared handler. If l is null, the handler stays null.
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new DialogCustomBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(Listener));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
