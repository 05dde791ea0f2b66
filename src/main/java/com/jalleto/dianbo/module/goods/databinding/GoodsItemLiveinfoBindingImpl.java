/*
 * Binds a row layout whose root RelativeLayout holds two RoundButtons, routing clicks on both
 * buttons to one listener variable. setListener, called directly or through setVariable, stores
 * the listener, sets dirty bit 0x1 and requests a rebind. executeBindings later copies and clears
 * the dirty flags under the object lock. When bit 0x1 or 0x4 is set, it installs one shared
 * OnClickListenerImpl wrapper on both buttons. The salesman info variable is only stored here and
 * feeds no view.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;

public class GoodsItemLiveinfoBindingImpl extends GoodsItemLiveinfoBinding  {

    /**
     * Both are null, so mapBindings finds the three views through their binding tags alone, with
     * no included layouts and no id lookups.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    private OnClickListenerImpl mOnClickListener;

    public GoodsItemLiveinfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root layout, and indices 1 and 2
        // are the two buttons passed on to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private GoodsItemLiveinfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[1]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Binding tags are cleared once the views are captured in the array.
        this.rootLayout.setTag(null);
        this.retryBt.setTag(null);
        this.selfBt.setTag(null);
        setRootTag(root);
        // Schedules the first bind through the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone passes the 0x5 test in executeBindings, so
                // every binding runs again.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that the variable is not part of
        // this layout.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.salesmanInfo == variableId) {
            setSalesmanInfo((com.jalleto.dianbo.module.goods.model.SalesmanInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The listener is assigned before the bit is set, so a bind triggered by the bit sees
            // the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setSalesmanInfo(@Nullable com.jalleto.dianbo.module.goods.model.SalesmanInfoModel SalesmanInfo) {
        // Only stores the field: it sets no dirty bit, sends no notification and requests no
        // rebind.
        this.mSalesmanInfo = SalesmanInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field exists to report
        // a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the bind sets
            // its bit afresh in mDirtyFlags and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // 0x5 covers the listener bit 0x1 and the full-rebind bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null listener the local stays null, so both buttons get a null click
                // listener.
                if (Listener != null) {
                    // reuse one click wrapper around the current listener
                    OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListenerImpl = mOnClickListener;
                    if (listenerOnClickAndroidViewViewOnClickListenerImpl == null) {
                        listenerOnClickAndroidViewViewOnClickListenerImpl = new OnClickListenerImpl();
                        mOnClickListener = listenerOnClickAndroidViewViewOnClickListenerImpl;
                    }
                    // setValue returns the wrapper itself for a non-null listener, so a single
                    // wrapper per binding is reused across rebinds.
                    listenerOnClickAndroidViewViewOnClickListener = listenerOnClickAndroidViewViewOnClickListenerImpl.setValue(Listener);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both buttons share the wrapper; the clicked view is passed through to the listener.
            this.retryBt.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.selfBt.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null delegate, so the caller installs null rather than a wrapper
            // with no delegate.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the current delegate.
            this.value.onClick(arg0);
        }
    }
    // flag 0 (0x1L): listener, flag 2 (0x4L): rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
