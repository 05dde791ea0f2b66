/*
 * Fills in the authentication screen binding by locating views by slot, tracking a dirty-flag
 * word, and attaching one shared click listener to four views when bits are set. Bit 0x1 marks a
 * changed listener and 0x4 marks a full invalidation. Setters and invalidateAll set bits and
 * schedule a rebind, and executeBindings reads and clears the word under a lock. The view model is
 * kept only for getViewModel.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityAuthBindingImpl extends UserActivityAuthBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its slot in the array mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 14 are found by id. Slot 0 is the root, and slots 1 to 4 (llCard, llCard2,
        // btnCommit, userAuthAgreeTv) are found by binding tag because they carry click bindings.
        sViewsWithIds.put(R.id.auth_commontitlebar, 5);
        sViewsWithIds.put(R.id.tv_error_card, 6);
        sViewsWithIds.put(R.id.iv_card, 7);
        sViewsWithIds.put(R.id.tv_error_card2, 8);
        sViewsWithIds.put(R.id.iv_card2, 9);
        sViewsWithIds.put(R.id.ll_name, 10);
        sViewsWithIds.put(R.id.et_real_name, 11);
        sViewsWithIds.put(R.id.ll_card_num, 12);
        sViewsWithIds.put(R.id.et_card, 13);
        sViewsWithIds.put(R.id.checkbox, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserActivityAuthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots cover indices 0 to 14, and 14 is the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private UserActivityAuthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields. Each cast must match the slot its view occupies, for example
        // btnCommit comes from slot 3.
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[5]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[3]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout) bindings[1]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundLinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the binding tags on the tag-located views after mapping, freeing their tags for
        // other use.
        this.btnCommit.setTag(null);
        this.llCard.setTag(null);
        this.llCard2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.userAuthAgreeTv.setTag(null);
        // Attaches this binding to the root so DataBindingUtil.getBinding can find it later.
        setRootTag(root);
        // Guarantees a first pass, so the four clickable views get the listener, or null, right
        // away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask, so this bit alone is enough to rerun the listener
                // wiring.
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings for later instead of running it now, so setters called
        // together share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit remains set, including the 0x4 set in the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by BR id. Unknown ids return false, and a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserAuthViewModel) variable);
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
            // Sets the listener bit so the next pass rewires all four views.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the listener property changed.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserAuthViewModel ViewModel) {
        // Only stores the value. No dirty bit is set, because no binding expression reads the view
        // model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so nothing can be dirtied through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so a setter running mid-pass triggers
            // a later pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // Example: invalidateAll leaves 0x4, and 0x4 & 0x5 = 0x4, so the branch runs. A word of 0
        // skips the pass.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null listener the local stays null, and the views then receive
                // setOnClickListener(null).
                if (listener != null) {
                    // read listener::onClick
                    if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                        // The adapter is created once and reused, so all four views share a single
                        // instance.
                        mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the adapter itself here, because listener is non-null.
                    listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Each view's click handler, for example btnCommit's, forwards to the one listener.
            // The listener tells the views apart by the View argument.
            this.btnCommit.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.llCard.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.llCard2.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userAuthAgreeTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The project listener that clicks are forwarded to. It is replaced on each pass with a
         * non-null listener.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value keeps an adapter holding nothing out of any view.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Adapts View.OnClickListener to the project's ViewOnClickListener. A null value is
            // never reached here, because such an adapter is never attached.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
