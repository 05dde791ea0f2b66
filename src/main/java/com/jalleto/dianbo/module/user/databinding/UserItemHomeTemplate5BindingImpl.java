/*
 * Binds a TemplateModel and a click listener onto a LinearLayout root with three ImageViews, as
 * the concrete form of UserItemHomeTemplate5Binding. Setters record a variable, raise a bit in
 * mDirtyFlags and request a rebind. executeBindings takes a snapshot of those bits, clears them,
 * and reapplies only the groups they cover: the click listener group, the image group, or both.
 * Items 0, 1 and 2 of the model's list supply each image's tag, height and URL for BindingConfig.
 * One cached OnClickListenerImpl forwards clicks from all three views to the bound
 * ViewOnClickListener.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.user.BR;

public class UserItemHomeTemplate5BindingImpl extends UserItemHomeTemplate5Binding  {

    /**
     * Both are null: there are no included layouts and no extra id lookups, so views are found
     * only by their binding tags.
     */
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
    private com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate5BindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserItemHomeTemplate5BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 4 views: the root LinearLayout at index 0 and the three images at
        // indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserItemHomeTemplate5BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, so onFieldChange never
        // requests a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // The tags are emptied here; executeBindings later fills each one with that view's item.
        this.item1Iv.setTag(null);
        this.item2Iv.setTag(null);
        this.item3Iv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // Ensures the first pass applies everything, even if setModel and setListener are never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit: it meets both the 0x5 and 0x6 masks, so plain
                // assignment is enough.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, any nonzero flag is the only sign of pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id and returns false, leaving state as it is, for any id other than
     * listener or model. An object of the wrong type throws ClassCastException at the cast.
     */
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
     * Stores the listener before raising bit 0x1, so a pass that reads the bit also sees the new
     * value.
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
     * Raises bit 0x2 only. Since 0x2 & 0x5 is 0, a model change leaves the click listeners as they
     * are.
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
            // Reading and zeroing under the lock means a setter that runs mid-pass sets its bit
            // again for the next pass instead of having it wiped.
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
        // Read outside the lock: the bits select which groups are applied, and these fields supply
        // the values.
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.user.model.TemplateItemModel item3 = null;
        com.jalleto.dianbo.module.user.model.TemplateModel model = mModel;
        com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate5BindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        // Example: invalidateAll leaves 0x4, and 0x4 & 0x5 is 4, so this group runs; 0x4 & 0x6 is
        // also 4, so the image group runs too.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null listener leaves the wrapper null, and each view then gets a null click
            // listener.
            if (listener != null) {
                // read listener::onClick
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    // Created once, when first needed, and reused afterwards; setValue only
                    // changes where it forwards.
                    mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.user.databinding.UserItemHomeTemplate5BindingImpl.OnClickListenerImpl();
                }
                listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null model nothing below is read: all items stay null, URLs stay null and
                // heights stay 0.
                if (model != null) {
                    // read model.getItems()
                    modelGetItems = model.getItems();
                }


                // getFromList yields null for a missing index, so a short list leaves the later
                // items null instead of throwing.
                if (modelGetItems != null) {
                    // read model.getItems().get(0)
                    item1 = getFromList(modelGetItems, 0);
                    // read model.getItems().get(2)
                    item3 = getFromList(modelGetItems, 2);
                    // read model.getItems().get(1)
                    item2 = getFromList(modelGetItems, 1);
                }


                // Each view's height comes from getTemplateItem2Height on its own item.
                if (item1 != null) {
                    // read model.getItems().get(0).getImgUrl()
                    modelGetItemsGetItem1ImgUrl = item1.getImgUrl();
                    // read model.getItems().get(0).getTemplateItem2Height()
                    item1Height = item1.getTemplateItem2Height();
                }


                if (item3 != null) {
                    // read model.getItems().get(2).getTemplateItem2Height()
                    item3Height = item3.getTemplateItem2Height();
                    // read model.getItems().get(2).getImgUrl()
                    modelGetItemsGetItem3ImgUrl = item3.getImgUrl();
                }


                if (item2 != null) {
                    // read model.getItems().get(1).getImgUrl()
                    modelGetItemsGetItem2ImgUrl = item2.getImgUrl();
                    // read model.getItems().get(1).getTemplateItem2Height()
                    item2Height = item2.getTemplateItem2Height();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The same wrapper, or null, is shared by the three views; the clicked view is passed
            // through to the listener.
            this.item1Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.item2Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.item3Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The item is kept as the view's tag, so it travels with the view that the click
            // listener receives.
            this.item1Iv.setTag(item1);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item1Iv, item1Height);
            // All three views use the same fixed arguments 0 and 8.0F; only the view, URL and
            // height vary.
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item1Iv, modelGetItemsGetItem1ImgUrl, 0   , 8.0F);
            this.item2Iv.setTag(item2);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item2Iv, item2Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item2Iv, modelGetItemsGetItem2ImgUrl, 0   , 8.0F);
            this.item3Iv.setTag(item3);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item3Iv, item3Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item3Iv, modelGetItemsGetItem3ImgUrl, 0   , 8.0F);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            // A null target makes this return null, so the caller assigns no wrapper at all.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view unchanged to the bound listener.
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
