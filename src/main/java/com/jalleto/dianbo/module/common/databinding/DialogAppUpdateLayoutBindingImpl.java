/*
 * Concrete binding for the app-update dialog. Setters store a variable, set its dirty bit and
 * request a rebind; executeBindings later reads and clears the bits under the lock and recomputes
 * only the outputs whose inputs changed. Bit 0x1 is the listener, 0x4 the model and 0x8 the full
 * rebind: the listener bit drives the three click handlers, and the model bit drives the title and
 * cancel texts. The view model is stored without any bit, and one cached OnClickListenerImpl
 * forwards clicks from all three views to the current listener.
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
import com.jalleto.dianbo.module.common.models.VersionInfo;
import com.jalleto.dianbo.module.common.viewmodel.BaseViewModel;

/**
 * Title "发现新版本 V" + model.now; the cancel button reads "退出应用" on a forced update (type 3),
 * else "以后再说". The notes (txtContent) are set by the dialog.
 */
public class DialogAppUpdateLayoutBindingImpl extends DialogAppUpdateLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // txtContent is the only view found by id and goes into slot 5; the other slots are filled
        // from the tags the layout's views carry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_content, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    /**
     * Six slots: 0 root LinearLayout, 1 appVersionTvTitle, 2 appVersionTvChecked, 3
     * appVersionBtnCancel, 4 appVersionBtnUpdate, 5 txtContent.
     */
    public DialogAppUpdateLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAppUpdateLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            );
        // Clears the lookup tags on the four views found by tag; txtContent, found by id, is left
        // alone.
        this.appVersionBtnCancel.setTag(null);
        this.appVersionBtnUpdate.setTag(null);
        this.appVersionTvChecked.setTag(null);
        this.appVersionTvTitle.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root for DataBindingUtil lookups.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, which both masks in executeBindings include, so
                // every output is recomputed.
                mDirtyFlags = 0x8L;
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
        // Dispatches by BR id; an unknown id returns false so the caller knows the variable was
        // not taken.
        if (BR.listener == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BaseViewModel) variable);
        }
        else if (BR.model == variableId) {
            setModel((VersionInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Sets the listener bit so that only the click handlers are rebound on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setViewModel(@Nullable BaseViewModel ViewModel) {
        // No bound expression reads the view model, so storing it needs no dirty bit and no
        // rebind.
        this.mViewModel = ViewModel;
    }
    public void setModel(@Nullable VersionInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            // Sets the model bit so that the title and cancel text are recomputed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits a setter sets during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once into locals, so the whole pass works from one snapshot.
        ViewOnClickListener listener = mListener;
        VersionInfo model = mModel;
        View.OnClickListener androidViewViewOnClickListener = null;
        java.lang.String titleText = null;
        java.lang.String cancelText = null;

        // 0x9 is the listener bit or the full-rebind bit.
        if ((dirtyFlags & 0x9L) != 0) {
                // A null listener leaves the handler null, which clears the click listeners on all
                // three views below.
                if (listener != null) {
                    // Reuses one adapter across passes; setValue returns it only for a non-null
                    // listener.
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // 0xc is the model bit or the full-rebind bit.
        if ((dirtyFlags & 0xcL) != 0) {
                java.lang.String modelNow = null;
                int modelType = 0;

                // A null model keeps modelNow null and modelType 0. With now "2.1.0", the title is
                // the app_update_title string followed by 2.1.0, and a null now adds nothing. Type
                // 3 picks app_update_exit; any other value, such as 1 or the default 0, picks
                // app_update_later.
                if (model != null) {
                    // read model.now
                    modelNow = model.getNow();
                    // read model.type
                    modelType = model.getType();
                }

                // read @string/app_update_title + model.now
                titleText = this.appVersionTvTitle.getResources().getString(R.string.app_update_title) + (modelNow != null ? modelNow : "");
                // read model.type == 3 ? @string/app_update_exit : @string/app_update_later
                cancelText = (modelType == 3) ? this.appVersionBtnCancel.getResources().getString(R.string.app_update_exit)
                        : this.appVersionBtnCancel.getResources().getString(R.string.app_update_later);
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            this.appVersionBtnCancel.setOnClickListener(androidViewViewOnClickListener);
            // The update view gets the same handler as cancel, so one listener serves all three
            // views.
            this.appVersionBtnUpdate.setOnClickListener(androidViewViewOnClickListener);
            this.appVersionTvChecked.setOnClickListener(androidViewViewOnClickListener);
        }
        // The texts go through TextViewBindingAdapter.setText, which leaves a view alone when its
        // text is unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionBtnCancel, cancelText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersionTvTitle, titleText);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        /**
         * The listener that clicks are forwarded to; it is replaced on each pass where the
         * listener bit is set and the listener is non-null.
         */
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Returning null for a null value lets the caller install no handler rather than one
            // that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on, since a single listener receives clicks from all three
            // views.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
