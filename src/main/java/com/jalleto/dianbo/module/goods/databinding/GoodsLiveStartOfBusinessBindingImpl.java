/*
 * Concrete binding for the start-of-business layout that sends clicks on its three buttons to one
 * bindable ViewOnClickListener. The constructor maps the inflated views into an array, passes them
 * to the abstract parent, and calls invalidateAll, which sets a dirty bit and requests a rebind.
 * Afterwards setListener marks bit 0 and requests a rebind. executeBindings then reads and clears
 * the dirty flags under the object lock and sets one shared OnClickListenerImpl adapter, or null,
 * on each button.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsLiveStartOfBusinessBindingImpl extends GoodsLiveStartOfBusinessBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found through these ids take array slots 4 to 9; slots 0 to 3 come from the tags
        // that mapBindings reads on the tagged views.
        sViewsWithIds.put(R.id.rb_share, 4);
        sViewsWithIds.put(R.id.rb_pengyou, 5);
        sViewsWithIds.put(R.id.rb_wxchat, 6);
        sViewsWithIds.put(R.id.rb_weibo, 7);
        sViewsWithIds.put(R.id.rb_qq, 8);
        sViewsWithIds.put(R.id.rb_qq_zone, 9);
    }
    private com.jalleto.dianbo.module.goods.databinding.GoodsLiveStartOfBusinessBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public GoodsLiveStartOfBusinessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slots 0 to 9: four tagged views plus the six views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private GoodsLiveStartOfBusinessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index matches the slot assigned above; for example, rbShare is slot 4 from
        // R.id.rb_share and startBusinessLayout is slot 0.
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the binding tags that mapBindings used to find these views, so they are not taken
        // for other bindings' views.
        this.btnStartBusiness.setTag(null);
        this.btnStartBusinessClose.setTag(null);
        this.startBuinessBtnBeauty.setTag(null);
        this.startBusinessLayout.setTag(null);
        setRootTag(root);
        // Makes sure the first binding pass applies the current listener even when setListener is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1 (0x2), which executeBindings reads through its 3L mask the same
                // way it reads the listener bit.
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
        // BR.listener is the only variable this layout declares, so any other id returns false and
        // nothing is set.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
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
            // ORs in bit 0 under the lock so it is not lost if executeBindings is clearing the
            // flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields, so no field change can trigger a
        // rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and resets the flags in one locked step; a setListener call after
            // this sets its bit again and is handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 3L tests bit 0 (listener) or bit 1 (invalidateAll); for example, flags 0x2 after
        // construction give 0x2 & 3 = 2, so the handlers are bound.
        if ((dirtyFlags & 3L) != 0) {
                        // With a null listener the adapter stays null, so the calls below remove
                        // each button's click handler.
                        if (listener != null) {
                        // reuse the cached click adapter, wrapping the current listener
                        listenerOnClickAndroidViewViewOnClickListener = ((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.goods.databinding.GoodsLiveStartOfBusinessBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener);
                    }
                }
        if ((dirtyFlags & 3L) != 0) {
            this.btnStartBusiness.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnStartBusinessClose.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.startBuinessBtnBeauty.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null value so the caller installs no handler; otherwise it
            // returns this same cached instance.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on so one listener can tell the three buttons apart by view
            // or id.
            this.value.onClick(arg0); 
        }
    }
}
