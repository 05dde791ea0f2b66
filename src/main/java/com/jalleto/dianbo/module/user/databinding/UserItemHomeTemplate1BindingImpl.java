/*
 * Keeps the single image of the first home template in step with its model and click listener.
 * Each setter stores its value, sets its own dirty bit, notifies property observers and requests a
 * rebind. executeBindings later takes the bits and refreshes only the parts they cover. Bit 0x1 or
 * 0x4 rewires the click handler, and bit 0x2 or 0x4 reapplies the first item's tag, height and
 * image. Clicks go through one reusable wrapper that forwards to the current ViewOnClickListener.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.user.BR;

public class UserItemHomeTemplate1BindingImpl extends UserItemHomeTemplate1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view ids are mapped, so mapBindings places both views from the layout's binding tags:
        // the root LinearLayout at index 0 and the image at index 1.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserItemHomeTemplate1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private UserItemHomeTemplate1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the lookup tags on the image and the root. The image's tag is set again to the
        // model item on the first pass.
        this.itemIv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside both masks, 0x5 and 0x6, so full invalidation reruns the click
                // branch and the image branch.
                mDirtyFlags = 0x4L;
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

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Example: setting only the listener leaves 0x1. Since 0x1 & 0x5 is 1 and 0x1 & 0x6 is
            // 0, the next pass rewires the click handler and leaves the image untouched.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property-change callbacks of BR.listener before the scheduled rebind
        // runs.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setModel(@Nullable com.jalleto.dianbo.module.user.model.TemplateModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 matches only the 0x6 mask, so a new model redoes the tag, height and image but
            // not the click handler.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the bits are taken. A setter that runs later sets its bit
        // again, so its change is picked up by the following pass.
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.user.model.TemplateModel model = mModel;
        java.lang.String modelImgUrl = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // With a null listener, the handler stays null, and the image's click listener is
                // cleared below.
                if (listener != null) {
                    // read listener::onClick
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        int modelTemplateItemHeight = 0;
        com.jalleto.dianbo.module.user.model.TemplateItemModel modelItems0 = null;
        java.util.List<com.jalleto.dianbo.module.user.model.TemplateItemModel> modelItems = null;

        // Each step guards against the previous one being null. A null model, a null items list or
        // a missing first item leaves the URL null and the height 0, and both are still applied
        // below.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.items
                    modelItems = model.getItems();
                }


                // getFromList returns null for an index past the end, so an empty items list also
                // ends with no first item.
                if (modelItems != null) {
                    // read getFromList(model.items, 0)
                    modelItems0 = getFromList(modelItems, 0);
                }


                // Only the first item of the list is read; later items are ignored.
                if (modelItems0 != null) {
                    // read model.items.imgUrl
                    modelImgUrl = modelItems0.getImgUrl();
                    // read model.items.templateItemHeight
                    modelTemplateItemHeight = modelItems0.getTemplateItemHeight();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            this.itemIv.setOnClickListener(androidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Tags the image with the first item, or with null, replacing the tag that was cleared
            // in the constructor.
            this.itemIv.setTag(modelItems0);
            // The height and URL are handed to BindingConfig helpers; the 0 and 8f arguments are
            // passed through unchanged to loadRadiuImage.
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.itemIv, modelTemplateItemHeight);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.itemIv, modelImgUrl, 0, 8f);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The forward target, replaced on each pass that touches the listener.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Within this class, setValue is only called with a non-null listener, so the wrapper
            // attached to the image always has a target.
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
