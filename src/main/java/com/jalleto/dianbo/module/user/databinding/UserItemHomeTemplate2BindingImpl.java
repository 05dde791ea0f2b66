/*
 * Puts a click listener and the first two items of a TemplateModel onto the two image views of a
 * row. Each setter stores its variable, raises its dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits under the lock, then re-applies only the groups
 * whose bits are set. The listener is wrapped in one reusable OnClickListenerImpl that both views
 * share, and each view receives its item as tag, plus a height and an image URL.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.user.BR;

/**
 * Binds a LinearLayout root holding two image views to a click listener and a TemplateModel whose
 * first two items feed those views.
 */
public class UserItemHomeTemplate2BindingImpl extends UserItemHomeTemplate2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserItemHomeTemplate2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the LinearLayout root at 0 and the two image views at 1 and 2.
        // sViewsWithIds is null, so only tagged views fill the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private UserItemHomeTemplate2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the views, leaving them free for the item
        // set in executeBindings; setRootTag then links the root to this binding.
        this.item1Iv.setTag(null);
        this.item2Iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone matches both the 0x5 mask and the 0x6 mask, so the first pass applies
                // the listener and the model together.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true after any setter until the next executeBindings clears the flags.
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
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.jalleto.dianbo.module.user.model.TemplateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, which only the 0x5 mask tests, so a listener change re-applies the click
     * listeners without reloading the images.
     */
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2. Example: after setModel alone the flags are 0x2; 0x2 & 0x5 is 0 and 0x2 & 0x6
     * is 2, so only tags, heights and images are redone.
     */
    public void setModel(@Nullable com.jalleto.dianbo.module.user.model.TemplateModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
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
            // Copies and clears the flags inside the lock, so a setter that runs during this pass
            // marks a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.user.model.TemplateModel model = mModel;
        java.util.List<com.jalleto.dianbo.module.user.model.TemplateItemModel> modelGetItems = null;
        com.jalleto.dianbo.module.user.model.TemplateItemModel item1 = null;
        com.jalleto.dianbo.module.user.model.TemplateItemModel item2 = null;
        java.lang.String modelGetItemsGetItem1ImgUrl = null;
        java.lang.String modelGetItemsGetItem2ImgUrl = null;
        int item1Height = 0;
        int item2Height = 0;
        // Locals start at null and 0. A missing model, list or item leaves them at those values,
        // and the defaults are still written to the views.
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null listener the wrapper is skipped, so the local stays null and both views
            // get a null click listener.
            if (listener != null) {
                // read listener::onClick
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // One wrapper is reused across passes; setValue swaps its target and returns that
                // same instance.
                listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                if (model != null) {
                    // read model.getItems()
                    modelGetItems = model.getItems();
                }
                // getFromList returns null when the index is past the end, so a list with one
                // entry binds item2 as null.
                if (modelGetItems != null) {
                    // read model.getItems().get(0)
                    item1 = getFromList(modelGetItems, 0);
                    // read model.getItems().get(1)
                    item2 = getFromList(modelGetItems, 1);
                }
                // The height comes from getTemplateItem2Height here; the three-image row reads
                // getTemplateItem3Height instead.
                if (item1 != null) {
                    // read model.getItems().get(0).getImgUrl()
                    modelGetItemsGetItem1ImgUrl = item1.getImgUrl();
                    // read model.getItems().get(0).getTemplateItem2Height()
                    item1Height = item1.getTemplateItem2Height();
                }
                if (item2 != null) {
                    // read model.getItems().get(1).getImgUrl()
                    modelGetItemsGetItem2ImgUrl = item2.getImgUrl();
                    // read model.getItems().get(1).getTemplateItem2Height()
                    item2Height = item2.getTemplateItem2Height();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.item1Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.item2Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.item1Iv.setTag(item1);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item1Iv, item1Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item1Iv, modelGetItemsGetItem1ImgUrl, 0, 8.0F);
            // The tag holds the item, and the click wrapper forwards this view, so a handler can
            // read the tapped item through getTag().
            this.item2Iv.setTag(item2);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item2Iv, item2Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item2Iv, modelGetItemsGetItem2ImgUrl, 0, 8.0F);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * setValue returns null for a null target, so executeBindings never attaches a wrapper
         * that has no listener.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the wrapped listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
