/*
 * Fills in the withdrawal screen binding: it locates views by slot index, keeps a dirty-flag word,
 * and pushes the click listener into the title bar when bits are set. Bit 0x1 marks a changed
 * listener and bit 0x4 marks a full invalidation. setListener and invalidateAll set bits and call
 * requestRebind, and executeBindings later reads and clears the word under a lock. The view model
 * is stored but no binding pass reads it.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityAccountWithdrawBindingImpl extends UserActivityAccountWithdrawBinding  {

    /**
     * Null because this layout pulls in no other binding layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the bindings array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 2 to 24 are found by id. Slot 0 is the root and slot 1 is the title bar, which
        // mapBindings finds by its binding tag, so neither appears here.
        sViewsWithIds.put(R.id.khCardLayout, 2);
        sViewsWithIds.put(R.id.tv_bank, 3);
        sViewsWithIds.put(R.id.et_bankcardName, 4);
        sViewsWithIds.put(R.id.zhNameLayout, 5);
        sViewsWithIds.put(R.id.tv_bank_name, 6);
        sViewsWithIds.put(R.id.et_zhName, 7);
        sViewsWithIds.put(R.id.chrNameLayout, 8);
        sViewsWithIds.put(R.id.tv_name, 9);
        sViewsWithIds.put(R.id.et_ck_username, 10);
        sViewsWithIds.put(R.id.cardNumberLayout, 11);
        sViewsWithIds.put(R.id.tv_bank_num, 12);
        sViewsWithIds.put(R.id.et_card_number, 13);
        sViewsWithIds.put(R.id.userNameLayout, 14);
        sViewsWithIds.put(R.id.tv_username, 15);
        sViewsWithIds.put(R.id.et_username, 16);
        sViewsWithIds.put(R.id.zfbLayout, 17);
        sViewsWithIds.put(R.id.tv_accont, 18);
        sViewsWithIds.put(R.id.et_account, 19);
        sViewsWithIds.put(R.id.tv_withdraw_money, 20);
        sViewsWithIds.put(R.id.tv_gs_money, 21);
        sViewsWithIds.put(R.id.tv_sxf_money, 22);
        sViewsWithIds.put(R.id.tv_sj_money, 23);
        sViewsWithIds.put(R.id.tv_btn_withdraw, 24);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener;

    public UserActivityAccountWithdrawBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the slot count, indices 0 to 24, and it must exceed the highest slot used, which
        // is 24.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private UserActivityAccountWithdrawBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields. Each cast picks the slot whose id maps to that view,
        // for example etAccount comes from slot 19 because R.id.et_account maps to 19.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find the view, so the view's tag is free
        // for other use afterwards.
        this.mboundView0.setTag(null);
        this.userCommontitlebar.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can later return it
        // from that view.
        setRootTag(root);
        // Forces the first binding pass so the title bar receives the current listener, even if
        // that listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the word instead of OR-ing into it. 0x4 alone is enough because
                // executeBindings tests the mask 0x5, which includes bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings instead of running it immediately, so several setter calls
        // made together share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the 0x4 set by the constructor, counts as pending work
            // until executeBindings clears the word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Lets generic code set variables by BR id. It returns false for ids this layout does not
        // declare, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.AddWithdrawViewModel) variable);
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
            // Marks the listener bit so the next pass reattaches the listener to the title bar.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding itself that the listener property changed.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.AddWithdrawViewModel ViewModel) {
        // Only stores the value, with no dirty bit and no rebind, because executeBindings reads
        // nothing from the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields, so no field change can
        // dirty it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the word and clears it in one locked step. A setter that runs
            // during the pass then sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        ViewOnClickListenerImpl listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = null;

        // Example: after setListener alone the word is 0x1, and 0x1 & 0x5 = 0x1, so the branch
        // runs. A pass with a word of 0 skips it.
        if ((dirtyFlags & 0x5L) != 0) {

                // When the listener is null the local stays null, so the title bar is given null.
                if (listener != null) {
                    // read listener::onClick
                    if (mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener == null) {
                        // Creates the wrapper once and reuses it on later passes, so the title bar
                        // keeps receiving the same object.
                        mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = new ViewOnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself here, because listener is non-null.
                    listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Called on every pass where a relevant bit is set, with either the wrapper or null.
            this.userCommontitlebar.addChildClickListener(listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ViewOnClickListenerImpl implements com.jalleto.dianbo.module.common.listener.ViewOnClickListener{
        /**
         * The listener that clicks are forwarded to. It is replaced on each pass that has a
         * listener.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public ViewOnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value keeps a wrapper holding nothing from ever being
            // attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // No null check is needed here, because a wrapper with a null value is never handed to
            // a view.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
