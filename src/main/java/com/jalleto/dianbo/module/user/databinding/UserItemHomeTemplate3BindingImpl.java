/*
 * Puts a click listener and the first three items of a TemplateModel onto three image views. A
 * setter stores its variable, sets dirty bit 0x1 for the listener or 0x2 for the model, and
 * requests a rebind. Bit 0x4 marks a full invalidation. executeBindings takes and clears the bits
 * under the lock, derives the item, height and URL for each slot, then writes only the groups
 * whose mask matches. A single OnClickListenerImpl is shared by all three views and retargeted on
 * each pass.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.user.BR;

/**
 * Uses the same flag scheme as the two-image row, with one more view and item index 2.
 */
public class UserItemHomeTemplate3BindingImpl extends UserItemHomeTemplate3Binding  {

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
    private com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate3BindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserItemHomeTemplate3BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the LinearLayout root at 0 and the image views at 1, 2 and 3, filled from
        // their layout tags because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserItemHomeTemplate3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clearing the tags frees them for the items set later; setRootTag then ties this binding
        // to the root so that bind() can find it.
        this.item1Iv.setTag(null);
        this.item2Iv.setTag(null);
        this.item3Iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 & 0x5 and 0x4 & 0x6 are both non-zero, so the first executeBindings sets the
                // listeners and the images.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work while any bit is set, from a setter call until the next
        // executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than listener and model, so a caller can see that the
        // variable does not belong to this layout.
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
     * Only the 0x5 mask tests bit 0x1, so a new listener re-applies the click listeners and leaves
     * images, tags and heights alone.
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
     * Example: flags go from 0 to 0x2; 0x2 & 0x6 is 2 and 0x2 & 0x5 is 0, so only the three views'
     * tags, heights and images are rewritten.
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
            // Taking and clearing the flags inside the lock keeps a concurrent setter's bit for
            // the next pass rather than dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelGetItemsGetItem3ImgUrl = null;
        com.jalleto.dianbo.module.user.model.TemplateItemModel item1 = null;
        int item3Height = 0;
        java.lang.String modelGetItemsGetItem1ImgUrl = null;
        com.jalleto.dianbo.module.user.model.TemplateItemModel item2 = null;
        java.util.List<com.jalleto.dianbo.module.user.model.TemplateItemModel> modelGetItems = null;
        int item2Height = 0;
        java.lang.String modelGetItemsGetItem2ImgUrl = null;
        int item1Height = 0;
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.user.model.TemplateItemModel item3 = null;
        com.jalleto.dianbo.module.user.model.TemplateModel model = mModel;
        // Stays null unless a non-null listener is present, and a null value is passed to all
        // three views so that earlier click listeners are removed.
        com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate3BindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {


            if (listener != null) {
                // read listener::onClick
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate3BindingImpl.OnClickListenerImpl();
                }
                // Reuses the cached wrapper: setValue replaces its target and returns the same
                // instance, so the views keep one shared listener object.
                listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.getItems()
                    modelGetItems = model.getItems();
                }


                // getFromList returns null past the end. Example: with a two-item list, index 2
                // gives null, so item3 stays null and the third view gets a null tag, height 0 and
                // a null URL.
                if (modelGetItems != null) {
                    // read model.getItems().get(0)
                    item1 = getFromList(modelGetItems, 0);
                    // read model.getItems().get(2)
                    item3 = getFromList(modelGetItems, 2);
                    // read model.getItems().get(1)
                    item2 = getFromList(modelGetItems, 1);
                }


                if (item1 != null) {
                    // read model.getItems().get(0).getImgUrl()
                    modelGetItemsGetItem1ImgUrl = item1.getImgUrl();
                    // read model.getItems().get(0).getTemplateItem3Height()
                    item1Height = item1.getTemplateItem3Height();
                }


                // Each item supplies its own height through getTemplateItem3Height; a null item
                // keeps the height at 0.
                if (item3 != null) {
                    // read model.getItems().get(2).getTemplateItem3Height()
                    item3Height = item3.getTemplateItem3Height();
                    // read model.getItems().get(2).getImgUrl()
                    modelGetItemsGetItem3ImgUrl = item3.getImgUrl();
                }


                if (item2 != null) {
                    // read model.getItems().get(1).getImgUrl()
                    modelGetItemsGetItem2ImgUrl = item2.getImgUrl();
                    // read model.getItems().get(1).getTemplateItem3Height()
                    item2Height = item2.getTemplateItem3Height();
                }
        }
        // Uses the listener local from above, which is null when no listener is set.
        if ((dirtyFlags & 0x5L) != 0) {

            this.item1Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.item2Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.item3Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The tag carries the item, and the wrapper forwards the clicked view, so a handler
            // can read the tapped item with getTag().
            this.item1Iv.setTag(item1);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item1Iv, item1Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item1Iv, modelGetItemsGetItem1ImgUrl, 0   , 8.0F);
            this.item2Iv.setTag(item2);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item2Iv, item2Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item2Iv, modelGetItemsGetItem2ImgUrl, 0   , 8.0F);
            // The third view gets the same three writes as the others, using index-2 values.
            this.item3Iv.setTag(item3);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item3Iv, item3Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item3Iv, modelGetItemsGetItem3ImgUrl, 0   , 8.0F);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        /**
         * Returns null for a null target, so no wrapper without a listener is ever attached to a
         * view.
         */
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view as is to the wrapped listener.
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
}
