/*
 * Binds a row of four image views to a click listener and a template model, using a bit mask to
 * decide which parts to refresh on the next rebind. Each setter stores its value, sets a bit and
 * requests a rebind. executeBindings later copies the mask, clears it, and updates only the views
 * whose inputs changed. Bit 0x1 tracks the listener, 0x2 the model and 0x4 a full invalidation, so
 * the masks 0x5 and 0x6 each mean "this input changed or everything is stale". One reusable click
 * adapter is given to all four images.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;

public class UserItemHomeTemplate6BindingImpl extends UserItemHomeTemplate6Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout boundRoot;
    /**
     * Cached click adapter. It is created on the first bind that has a non-null listener, and
     * later binds point it at the new listener instead of allocating another one.
     */
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserItemHomeTemplate6BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 view slots from the layout. The private constructor reads slot 0
        // as the root LinearLayout and slots 1 to 4 as the four ImageViews, in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UserItemHomeTemplate6BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 local fields means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags these views carried after inflation, so the tags are free for the item
        // models that executeBindings stores in them.
        this.item1Iv.setTag(null);
        this.item2Iv.setTag(null);
        this.item3Iv.setTag(null);
        this.item4Iv.setTag(null);
        this.boundRoot = (android.widget.LinearLayout) bindings[0];
        this.boundRoot.setTag(null);
        // Links the root view to this binding, then invalidateAll schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces any pending bits with the single invalidate
                // bit. Both masks in executeBindings (0x5 and 0x6) include 0x4, so the next pass
                // refreshes the listener views and the model views alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a bind is still outstanding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes a variable id to its typed setter. An unknown id returns false and changes
        // nothing; a value of the wrong type fails the cast with ClassCastException.
        if (com.jalleto.dianbo.module.user.BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (com.jalleto.dianbo.module.user.BR.model == variableId) {
            setModel((com.jalleto.dianbo.module.user.model.TemplateModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        // Sets bit 0x1 so the next pass reassigns the click listeners. A null listener leaves the
        // local adapter null, which clears the click handlers on all four images.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.jalleto.dianbo.module.user.BR.listener);
        super.requestRebind();
    }
    public void setModel(@Nullable com.jalleto.dianbo.module.user.model.TemplateModel Model) {
        // Sets bit 0x2 so the next pass re-reads model.items and refreshes the tag, height and
        // image of every view.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.jalleto.dianbo.module.user.BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A setter that runs during this pass
        // therefore sets a fresh bit and requests another rebind instead of having its change
        // wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener = mListener;
        com.jalleto.dianbo.module.user.model.TemplateModel Model = mModel;
        // These locals start as null or 0. A missing model, list or item leaves its view with a
        // null tag, a null image url and a height of 0.
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String model1Templateitem2ImgUrl1 = null;
        java.lang.String model1Templateitem2ImgUrl2 = null;
        java.lang.String model1Templateitem2ImgUrl3 = null;
        com.jalleto.dianbo.module.user.model.TemplateItemModel model1TemplateitemItem2 = null;
        int model1TemplateitemItem2Templateitem2Height = 0;
        int model1TemplateitemItem1Templateitem2Height = 0;
        com.jalleto.dianbo.module.user.model.TemplateItemModel model1TemplateitemItem3 = null;
        com.jalleto.dianbo.module.user.model.TemplateItemModel model1TemplateitemItem4 = null;
        int model1TemplateitemItem4Templateitem2Height = 0;
        java.util.List<com.jalleto.dianbo.module.user.model.TemplateItemModel> model1Templateitem = null;
        com.jalleto.dianbo.module.user.model.TemplateItemModel model1TemplateitemItem1 = null;
        java.lang.String model1Templateitem2ImgUrl = null;
        int model1TemplateitemItem3Templateitem2Height = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if (Listener != null) {
                // reuse one click wrapper across rebinds
                if (mListenerOnClickAndroidViewViewOnClickListener == null) {
                    mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns null only for a null listener; Listener is non-null here, so
                // the adapter itself comes back.
                listenerOnClickAndroidViewViewOnClickListener = mListenerOnClickAndroidViewViewOnClickListener.setValue(Listener);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves the list null, so all four items stay null.
                if (Model != null) {
                    // read model.items
                    model1Templateitem = Model.getItems();
                }
                // getFromList yields null for an index past the end of the list, so a two-item
                // list leaves the third and fourth views empty. The local names do not follow the
                // indices: ...Item2 holds items[2] and feeds item3Iv, and ...Item3 holds items[1]
                // and feeds item2Iv. Views item1Iv to item4Iv therefore show items 0 to 3 in
                // order.
                if(model1Templateitem != null) {
                    // read model.items[2]
                    model1TemplateitemItem2 = getFromList(model1Templateitem, 2);
                    // read model.items[0]
                    model1TemplateitemItem1 = getFromList(model1Templateitem, 0);
                    // read model.items[1]
                    model1TemplateitemItem3 = getFromList(model1Templateitem, 1);
                    // read model.items[3]
                    model1TemplateitemItem4 = getFromList(model1Templateitem, 3);
                }


                // Height and url are read only from a non-null item; otherwise they keep their
                // defaults of 0 and null.
                if (model1TemplateitemItem2 != null) {
                    // read TemplateItem.templateItem2Height
                    model1TemplateitemItem2Templateitem2Height = model1TemplateitemItem2.getTemplateItem2Height();
                    // read TemplateItem.imgUrl
                    model1Templateitem2ImgUrl2 = model1TemplateitemItem2.getImgUrl();
                }
                if (model1TemplateitemItem1 != null) {
                    // read TemplateItem.imgUrl
                    model1Templateitem2ImgUrl = model1TemplateitemItem1.getImgUrl();
                    // read TemplateItem.templateItem2Height
                    model1TemplateitemItem1Templateitem2Height = model1TemplateitemItem1.getTemplateItem2Height();
                }
                if (model1TemplateitemItem3 != null) {
                    // read TemplateItem.imgUrl
                    model1Templateitem2ImgUrl1 = model1TemplateitemItem3.getImgUrl();
                    // read TemplateItem.templateItem2Height
                    model1TemplateitemItem3Templateitem2Height = model1TemplateitemItem3.getTemplateItem2Height();
                }
                if (model1TemplateitemItem4 != null) {
                    // read TemplateItem.imgUrl
                    model1Templateitem2ImgUrl3 = model1TemplateitemItem4.getImgUrl();
                    // read TemplateItem.templateItem2Height
                    model1TemplateitemItem4Templateitem2Height = model1TemplateitemItem4.getTemplateItem2Height();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // All four images share one adapter, so a click on any of them reaches the same
            // ViewOnClickListener with the clicked view. The item for that view can be read from
            // the view's tag, which is set below.
            this.item1Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.item2Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.item3Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.item4Iv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view stores its item model as its tag, gets that item's own height, and loads
            // that item's url with the same 0 and 8f arguments.
            this.item1Iv.setTag(model1TemplateitemItem1);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item1Iv, model1TemplateitemItem1Templateitem2Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item1Iv, model1Templateitem2ImgUrl, 0, 8f);
            this.item2Iv.setTag(model1TemplateitemItem3);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item2Iv, model1TemplateitemItem3Templateitem2Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item2Iv, model1Templateitem2ImgUrl1, 0, 8f);
            this.item3Iv.setTag(model1TemplateitemItem2);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item3Iv, model1TemplateitemItem2Templateitem2Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item3Iv, model1Templateitem2ImgUrl2, 0, 8f);
            this.item4Iv.setTag(model1TemplateitemItem4);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setHeight(this.item4Iv, model1TemplateitemItem4Templateitem2Height);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadRadiuImage(this.item4Iv, model1Templateitem2ImgUrl3, 0, 8f);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that clicks are forwarded to. setValue replaces it on every bind that has a
         * listener.
         */
        private ViewOnClickListener value;
        /**
         * Returning null for a null listener lets the caller pass the result straight to
         * setOnClickListener, which clears the handler.
         */
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the wrapped listener. executeBindings installs this
            // adapter only after giving it a non-null listener.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): model
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
