/*
 * Implements the schedule binding. The layout is mapped into thirteen view slots, and the only
 * variable that reaches any view is the click listener, which goes on the commit and refresh
 * buttons. setListener sets a dirty bit and requests a rebind. executeBindings takes and clears
 * the bit mask under the object lock and, when either the listener bit or the full-bind bit is
 * set, installs one shared click adapter on both buttons. The view model is stored but sets no
 * bit, so nothing here writes to the text and image views.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityAuthScheduleBindingImpl extends UserActivityAuthScheduleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 12 are filled by looking these ids up. The constructor takes slots 0 to 2,
        // the root and the two buttons, from the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ctb_title, 3);
        sViewsWithIds.put(R.id.iv_schedule, 4);
        sViewsWithIds.put(R.id.tv_schedule, 5);
        sViewsWithIds.put(R.id.iv_schedule_line, 6);
        sViewsWithIds.put(R.id.tv_sechdule_left, 7);
        sViewsWithIds.put(R.id.tv_schedule_center, 8);
        sViewsWithIds.put(R.id.tv_schedule_right, 9);
        sViewsWithIds.put(R.id.tv_fail_reason, 10);
        sViewsWithIds.put(R.id.ll_number, 11);
        sViewsWithIds.put(R.id.tv_number, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserActivityAuthScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private UserActivityAuthScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is tracked, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[1]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[2]
            , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the views taken from slots 0 to 2 once they are mapped.
        this.btnCommit.setTag(null);
        this.btnRefresh.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces one full bind so that the buttons get their handler state right away.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-bind bit. With it set, the 0x5 test in executeBindings passes
                // even if no listener was ever set, which leaves both buttons with a null handler.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter. A wrong type throws ClassCastException, and ids this
        // layout does not declare return false.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserAuthScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserAuthScheduleViewModel ViewModel) {
        // Only stores the view model. No bit is set, and executeBindings never reads the view
        // model.
        this.mViewModel = ViewModel;
    }
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // 0x1 marks the listener. The 0x5 mask checks it together with the full-bind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the setter's lock means a listener set during this
        // bind raises a new bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener viewOnClickListener = null;

        // Example: after construction and setListener the mask is 0x5. With a non-null listener,
        // the cached adapter receives it and both buttons get that adapter. Passing null instead
        // yields a null handler, which removes the buttons' click handling.
        if ((dirtyFlags & 0x5L) != 0) {


                if (listener != null) {
                    // read listener::onClick
                    viewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both buttons share one handler, so the listener has to tell them apart by the view
            // passed to it.
            this.btnCommit.setOnClickListener(viewOnClickListener);
            this.btnRefresh.setOnClickListener(viewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The forwarding target. Each listener rebind replaces it, which also changes what the
         * buttons already holding this adapter will call.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets one expression both set and clear the buttons'
            // handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked button through unchanged to the current listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
