/*
 * Binds the shop-detail screen's views to a click listener and a HomeShopDetailModel. Each setter
 * stores its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings takes a
 * snapshot of the bits and clears them. On the model bit it loads three images, sets the shop name
 * and shows or hides the license and service labels; on the listener bit it installs the back
 * button's click handler. Bit 0x1 is the listener, 0x2 the model and 0x8 a full refresh that
 * passes both the 0x9 and 0xa checks.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsActivityHomeShopDetailBindingImpl extends GoodsActivityHomeShopDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without a binding expression go to slots 8 to 10; slots 0 to 7 are found by their
        // layout tags, which the constructor clears.
        sViewsWithIds.put(R.id.img_back, 8);
        sViewsWithIds.put(R.id.rl_about_shop, 9);
        sViewsWithIds.put(R.id.service_tf, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // variables
    private com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopDetailBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public GoodsActivityHomeShopDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, matching the highest index, 10, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private GoodsActivityHomeShopDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views are passed in the base constructor's parameter order, not slot order, and each
        // cast must match the view found in that slot.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.jalleto.dianbo.module.common.views.flowlayout.TagFlowLayout) bindings[10]
            , (com.jalleto.dianbo.module.common.views.roundimage.RadiusImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.imgHomeShopHead.setTag(null);
        this.imgLicence.setTag(null);
        // The root ScrollView in slot 0 has no public field in the base class. It is held here,
        // and its tag is cleared like the others.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.rlBack.setTag(null);
        this.shopIcon.setTag(null);
        this.tvLicense.setTag(null);
        this.tvService.setTag(null);
        this.tvShopName.setTag(null);
        setRootTag(root);
        // Makes the first pass fill every bound view even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the bits rather than OR-ing them: 0x8 passes both checks in
                // executeBindings. It also replaces the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears every bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id and returns false for ids not declared in this layout. A value
        // of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.detailModel == variableId) {
            setDetailModel((com.jalleto.dianbo.module.goods.model.HomeShopDetailModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.HomeshopDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 drives only the back button's click handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setDetailModel(@Nullable com.jalleto.dianbo.module.goods.model.HomeShopDetailModel DetailModel) {
        this.mDetailModel = DetailModel;
        synchronized(this) {
            // Bit 0x2 reruns every model-driven view: the three images, the name and both label
            // visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.detailModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.HomeshopDetailViewModel ViewModel) {
        // Sets no bit and requests no rebind; no view in executeBindings reads the view model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the base was given a local field count of 0, so no observable field is
        // watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // marks fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener = mListener;
        java.lang.String detailModelShopName = null;
        com.jalleto.dianbo.module.goods.model.HomeShopDetailModel detailModel = mDetailModel;
        boolean detailModelShopServiceSizeInt0 = false;
        java.lang.String detailModelIcon = null;
        android.view.View.OnClickListener androidViewViewOnClickListener = null;
        boolean detailModelShopLicenseJavaLangStringLengthInt0 = false;
        java.lang.String detailModelShopCoverImg = null;
        int detailModelShopServiceSizeInt01 = 0;
        java.util.List<java.lang.String> detailModelShopService = null;
        int detailModelShopLicenseJavaLangStringLength = 0;
        java.lang.String detailModelBusinessLicenseImg = null;
        int detailModelShopServiceSize = 0;
        int detailModelShopLicenseJavaLangStringLengthInt01 = 0;

        if ((dirtyFlags & 0x9L) != 0) {



                // One wrapper is reused and pointed at the current listener. A null listener
                // leaves the local null, and rlBack's handler is then removed.
                if (Listener != null) {
                    // read Listener::onClick(android.view.View)
                    androidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.goods.databinding.GoodsActivityHomeShopDetailBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(Listener));
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // With a null model every read stays null, so the list size and the string length
                // both become 0 and both labels are hidden.
                if (detailModel != null) {
                    // read detailModel.icon
                    detailModelIcon = detailModel.getIcon();
                    // read detailModel.shopCoverImg
                    detailModelShopCoverImg = detailModel.getShopCoverImg();
                    // read detailModel.shopName
                    detailModelShopName = detailModel.getShopName();
                    // read detailModel.shopService
                    detailModelShopService = detailModel.getShopService();
                    // read detailModel.businessLicenseImg
                    detailModelBusinessLicenseImg = detailModel.getBusinessLicenseImg();
                }


                // read detailModel.shopService.size()
                detailModelShopServiceSize = detailModelShopService != null ? detailModelShopService.size() : 0;


                // read detailModel.businessLicenseImg.length()
                detailModelShopLicenseJavaLangStringLength = detailModelBusinessLicenseImg != null ? detailModelBusinessLicenseImg.length() : 0;


                // read detailModel.shopService.size() > 0
                detailModelShopServiceSizeInt0 = ((detailModelShopServiceSize) > (0));


                // read detailModel.businessLicenseImg.length() > 0
                detailModelShopLicenseJavaLangStringLengthInt0 = ((detailModelShopLicenseJavaLangStringLength) > (0));
                if((dirtyFlags & 0xaL) != 0) {
                    if(detailModelShopServiceSizeInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                if((dirtyFlags & 0xaL) != 0) {
                    if(detailModelShopLicenseJavaLangStringLengthInt0) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read detailModel.shopService.size() > 0 ? 0 : 8
                    detailModelShopServiceSizeInt01 = ((detailModelShopServiceSizeInt0) ? (0) : (8));
                    // read detailModel.businessLicenseImg.length() > 0 ? 0 : 8
                    detailModelShopLicenseJavaLangStringLengthInt01 = ((detailModelShopLicenseJavaLangStringLengthInt0) ? (0) : (8));
        }
        // batch finished

        if ((dirtyFlags & 0xaL) != 0) {

            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.imgHomeShopHead, detailModelShopCoverImg, 0, false);
            // The license image is loaded from the same businessLicenseImg that controls
            // tvLicense's visibility.
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.imgLicence, detailModelBusinessLicenseImg, 0, false);
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.loadImage(this.shopIcon, detailModelIcon, 0, false);
            // 0 is View.VISIBLE and 8 is View.GONE. Example: a businessLicenseImg of "a.jpg" has
            // length 5, so tvLicense is shown; null or "" gives length 0 and hides it.
            this.tvLicense.setVisibility(detailModelShopLicenseJavaLangStringLengthInt01);
            // tvService follows the shopService list. A list of 2 entries gives size 2 and
            // VISIBLE; a null or empty list gives 0 and GONE. The TagFlowLayout serviceTf is not
            // bound here.
            this.tvService.setVisibility(detailModelShopServiceSizeInt01);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShopName, detailModelShopName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Only the back area receives the listener in this layout.
            this.rlBack.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            // Returns null for a null value, so no wrapper with nothing to forward to is
            // installed; otherwise it returns this wrapper.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the listener from the last setValue call.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
