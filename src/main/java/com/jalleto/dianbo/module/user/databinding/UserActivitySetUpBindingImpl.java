/*
 * Binds the settings screen layout. The constructor maps five slots and marks a full rebind,
 * setters add dirty bits and ask for a rebind, and executeBindings reads and clears those bits,
 * then applies only the parts whose bits are set. The listener reaches tvAboutUs and userLogoutTv
 * through a View.OnClickListener wrapper and the title bar through a ViewOnClickListener wrapper,
 * and both wrappers are cached and reused on each pass. setViewModel stores the model without
 * scheduling any work.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.utils.AppUtils;
import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

/**
 * Generated binding for user_activity_set_up. Bits: 0 listener, 1 viewModel, 2 full rebind. The
 * version text reads AppUtils.getAppVersion() and is written on the full rebind only.
 */
public class UserActivitySetUpBindingImpl extends UserActivitySetUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no id-only views, so every slot other than the root is
        // a view with an expression and is found by its layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    @Nullable
    private ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener;

    public UserActivitySetUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root at 0 plus four views at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserActivitySetUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, so onFieldChange has nothing to handle. The casts take
        // slot 2 for tvAboutUs, 3 for tvVersion, 1 for the title bar and 4 for the logout button.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar) bindings[1]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags removes the binding markers that were used to locate the views.
        this.mboundView0.setTag(null);
        this.tvAboutUs.setTag(null);
        this.tvVersion.setTag(null);
        this.userCommontitlebar.setTag(null);
        this.userLogoutTv.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x4 still rebinds everything, because executeBindings tests the
                // listener work with 0x5: 0x4 & 0x5 is 0x4, not zero.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, and there are no child bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell this layout has no such variable.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserSetUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear it;
            // requestRebind then schedules that pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserSetUpViewModel ViewModel) {
        // Sets no bit and requests no rebind, because no expression in this layout reads the view
        // model, so changing it alters nothing on screen.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty because there are no observed fields.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means that a setter running during
            // this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String tvVersionAndroidStringUserVersionAppUtilsGetAppVersion = null;
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        ViewOnClickListenerImpl listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = null;

        // 0x5 covers a changed listener (0x1) or a full rebind (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null listener both locals stay null, so the views below get null in place
                // of the wrappers.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = (((mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener == null) ? (mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = new ViewOnClickListenerImpl()) : mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener).setValue(listener));
                    // read (View)listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // The version string is built only on a full rebind; a later setListener alone (0x1)
        // leaves the text as it is.
        if ((dirtyFlags & 0x4L) != 0) {

                // read @string/user_version + AppUtils.getAppVersion()
                tvVersionAndroidStringUserVersionAppUtilsGetAppVersion = tvVersion.getResources().getString(R.string.user_version) + AppUtils.getAppVersion();
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.tvAboutUs.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            // The title bar gets the ViewOnClickListener wrapper and the two text views get the
            // View.OnClickListener wrapper; both forward to the same listener.
            this.userCommontitlebar.addChildClickListener(listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener);
            this.userLogoutTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // The prefix comes from tvVersion's resources and is joined with AppUtils.getAppVersion().
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, tvVersionAndroidStringUserVersionAppUtilsGetAppVersion);
        }
    }
    // Listener Stub Implementations
    public static class ViewOnClickListenerImpl implements com.jalleto.dianbo.module.common.listener.ViewOnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        /**
         * Returning null for a null value means callers get null rather than a wrapper with
         * nothing to forward to.
         */
        public ViewOnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    /**
     * Adapts the app's ViewOnClickListener to the platform View.OnClickListener so that it can be
     * passed to setOnClickListener.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
