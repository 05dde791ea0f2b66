/*
 * Implements the auth-info binding. It maps the inflated layout into sixteen view slots, records
 * which variables changed in a bit mask, and on each rebind copies user data and the click
 * listener into the views. The listener and user setters set their dirty bit and request a rebind.
 * executeBindings then takes and clears the mask under the object lock and updates only the views
 * tied to the bits that were set. The birthday text view also writes back: a text watcher,
 * installed on a full bind, pushes edited text into the current user's birthday.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserActivityAuthInfoBindingImpl extends UserActivityAuthInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids are looked up to fill slots 9 to 15 of the bindings array. Slots 0 to 8, used
        // by the constructor for the remaining views, are the views the layout marks for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.authinfo_commontitlebar, 9);
        sViewsWithIds.put(R.id.et_living_title, 10);
        sViewsWithIds.put(R.id.riv_cover, 11);
        sViewsWithIds.put(R.id.btn_replace_cover, 12);
        sViewsWithIds.put(R.id.riv_header, 13);
        sViewsWithIds.put(R.id.btn_replace_header, 14);
        sViewsWithIds.put(R.id.rg_sex, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserActivityAuthInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indices 0 to 15, which the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserActivityAuthInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are registered, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[9]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[8]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[12]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[15]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[11]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags of the views in slots 0 to 8 after they have been mapped, so those views
        // keep no leftover binding tag.
        this.btnCommit.setTag(null);
        this.flCover.setTag(null);
        this.flHeader.setTag(null);
        this.llBirthday.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbFemale.setTag(null);
        this.rbMale.setTag(null);
        this.tvBirthday.setTag(null);
        this.tvTop.setTag(null);
        // Stores this binding on the root view so that a later bind on the same view can find it.
        setRootTag(root);
        // Forces one full bind. The mask becomes 0x8, and every block in executeBindings tests
        // that bit, including the one that installs the birthday text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already selects every update block,
                // so any other pending bit would add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is set, that is, between a setter or invalidateAll and the
            // next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a BR id to its typed setter. A wrong object type throws ClassCastException at the
        // cast. Unknown ids return false, telling the caller that the variable does not belong to
        // this layout.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.user == variableId) {
            setUser((com.jalleto.dianbo.module.user.model.UserAuthModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserAuthInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserAuthInfoViewModel ViewModel) {
        // Only stores the view model. No dirty bit is set, so this call refreshes no view in this
        // layout.
        this.mViewModel = ViewModel;
    }
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 marks the listener, and executeBindings tests it through the 0x9 mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers first, then schedules the rebind that applies the new
        // listener.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setUser(@Nullable com.jalleto.dianbo.module.user.model.UserAuthModel User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x2 marks the user and is tested through the 0xa mask, together with the
            // full-bind bit 0x8.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the same lock the setters use. A setter that runs
        // during this bind therefore sets a fresh bit and gets its own rebind, rather than having
        // its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        java.lang.String userBirthday = null;
        com.jalleto.dianbo.module.user.model.UserAuthModel user = mUser;
        int userGender = 0;
        boolean rbFemaleChecked = false;
        boolean rbMaleChecked = false;
        android.view.View.OnClickListener viewOnClickListener = null;

        // Runs when the user changed or on a full bind. For example, gender 1 checks only rbMale
        // and 2 checks only rbFemale. Any other value, including the 0 left when user is null,
        // unchecks both, and a null user also sets the birthday text to null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (user != null) {
                    // read user.birthday
                    userBirthday = user.getBirthday();
                    // read user.gender
                    userGender = user.getGender();
                }


                // read user.gender == 1
                rbMaleChecked = (userGender) == (1);
                // read user.gender == 2
                rbFemaleChecked = (userGender) == (2);
        }
        // Reuses one cached adapter object whose setValue swaps in the current listener. A null
        // listener leaves viewOnClickListener null, and that null then removes the click handlers
        // set below.
        if ((dirtyFlags & 0x9L) != 0) {

                if (listener != null) {
                    // read listener::onClick
                    viewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // All seven clickable views share one handler, so the listener has to tell them apart by
        // the view it receives.
        if ((dirtyFlags & 0x9L) != 0) {

            this.btnCommit.setOnClickListener(viewOnClickListener);
            this.flCover.setOnClickListener(viewOnClickListener);
            this.flHeader.setOnClickListener(viewOnClickListener);
            this.llBirthday.setOnClickListener(viewOnClickListener);
            this.rbFemale.setOnClickListener(viewOnClickListener);
            this.rbMale.setOnClickListener(viewOnClickListener);
            this.tvTop.setOnClickListener(viewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFemale, rbFemaleChecked);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbMale, rbMaleChecked);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBirthday, userBirthday);
        }
        // Runs only on a full bind (0x8), so the watcher is attached once per invalidateAll rather
        // than on every user change.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvBirthday, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvBirthdayandroidTextAttrChanged);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target calls are forwarded to. A later listener rebind replaces it, which also
         * changes what views already holding this adapter will call.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the views' handlers with the
            // same expression it uses to set them.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view on unchanged, so the receiving listener sees which of the
            // bound views was tapped.
            this.value.onClick(arg0); 
        }
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener tvBirthdayandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the current text back as a string and stores it as the birthday of whichever user
        // is bound when the edit happens. When no user is bound, the edit is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of user.birthday
            //         is user.setBirthday((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvBirthday);
            // localize variables for thread safety
            // user != null
            boolean userJavaLangObjectNull = false;
            // user
            com.jalleto.dianbo.module.user.model.UserAuthModel user = mUser;



            // Works on a local copy of mUser, so the null check and the write below see the same
            // object even if setUser runs in between.
            userJavaLangObjectNull = (user) != (null);
            if (userJavaLangObjectNull) {




                user.setBirthday(((java.lang.String) callbackArg_0));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
