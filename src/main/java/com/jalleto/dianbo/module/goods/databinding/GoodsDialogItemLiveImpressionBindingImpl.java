/*
 * Concrete binding for the live impression item. Each setter stores its value, ORs one bit into
 * mDirtyFlags under the object lock, notifies property observers and requests a rebind.
 * executeBindings then takes and clears those bits and updates only the TextView properties whose
 * inputs changed. The constructor calls invalidateAll, which sets only bit 0x10; every mask
 * checked in executeBindings includes 0x10, so the first pass applies all four values. isLast
 * chooses the bottom margin, the drawable becomes the background, the listener is wrapped in a
 * reused OnClickListenerImpl, and impression becomes the text.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsDialogItemLiveImpressionBindingImpl extends GoodsDialogItemLiveImpressionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null: the layout has no included layouts and no views found only by id, so
        // mapBindings finds the TextView through its layout tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Created lazily in executeBindings and reused on later passes, so a new listener replaces the
     * wrapped value instead of allocating a new wrapper.
     */
    private OnClickListenerImpl mListenerImpl;

    public GoodsDialogItemLiveImpressionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root for one bound view, which lands in slot 0 of the returned
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GoodsDialogItemLiveImpressionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        // Clears the tag that the layout used to mark this view for mapping.
        this.impressionTv.setTag(null);
        // Stores this binding on the root view so a later lookup on the same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so any pending bits are replaced by 0x10.
                // That bit alone matches every mask in executeBindings (0x11, 0x12, 0x14, 0x18).
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, so this is true from construction until the first
            // executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id to the typed setter. An unknown id returns false and changes
        // nothing. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.isLast == variableId) {
            setIsLast((java.lang.Boolean) variable);
        }
        else if (BR.backgroundDrawable == variableId) {
            setBackgroundDrawable((android.graphics.drawable.Drawable) variable);
        }
        else if (BR.impression == variableId) {
            setImpression((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0 is tested by mask 0x11, which controls the click handler.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        // Every setter calls this, so several setters called in a row can be applied together in
        // one executeBindings pass.
        super.requestRebind();
    }
    @Override
    public void setIsLast(@Nullable java.lang.Boolean IsLast) {
        this.mIsLast = IsLast;
        synchronized(this) {
            // Bit 1 is tested by mask 0x12, which controls the bottom margin.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isLast);
        super.requestRebind();
    }
    @Override
    public void setBackgroundDrawable(@Nullable android.graphics.drawable.Drawable BackgroundDrawable) {
        this.mBackgroundDrawable = BackgroundDrawable;
        synchronized(this) {
            // Bit 2 is tested by mask 0x14, which controls the background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.backgroundDrawable);
        super.requestRebind();
    }
    @Override
    public void setImpression(@Nullable java.lang.String Impression) {
        this.mImpression = Impression;
        synchronized(this) {
            // Bit 3 is tested by mask 0x18, which controls the text.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.impression);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are tracked and changes inside bound
        // objects never set dirty bits.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // this pass sets bits for the next pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        java.lang.Boolean isLast = mIsLast;
        android.graphics.drawable.Drawable backgroundDrawable = mBackgroundDrawable;
        java.lang.String impression = mImpression;
        float androidxDatabindingViewDataBindingSafeUnboxIsLast1dimen0 = 0;
        boolean isLast_1 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLast = false;
        android.view.View.OnClickListener listenerImplSetListeneronClickAndroidViewViewAndroidXDatabindingViewDataBindingSafeUnboxIsLast = null;

        // 0x12 is the isLast bit plus the invalidate bit. Inside this block, safeUnbox turns null
        // into false, so null or false selects common_8_dp and only true selects common_0_dp. For
        // example, isLast = null gives a bottom margin of common_8_dp. The dimension is read in
        // pixels from the TextView's resources.
        if ((dirtyFlags & 0x12L) != 0) {


                // A null isLast leaves isLast_1 false.
                if (isLast != null) {
                    // read isLast.booleanValue()
                    isLast_1 = isLast.booleanValue();
                }
            // Records the chosen branch in the local flag copy only: 0x40 for true and 0x20 for
            // false, as listed in the flag mapping.
            if((dirtyFlags & 0x12L) != 0) {
                if(isLast_1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isLast)
                androidxDatabindingViewDataBindingSafeUnboxIsLast = androidx.databinding.ViewDataBinding.safeUnbox(isLast);
                // read androidx.databinding.ViewDataBinding.safeUnbox(isLast) ? @dimen/common_0_dp : @dimen/common_8_dp
                androidxDatabindingViewDataBindingSafeUnboxIsLast1dimen0 = ((androidxDatabindingViewDataBindingSafeUnboxIsLast) ? (impressionTv.getResources().getDimension(R.dimen.common_0_dp)) : (impressionTv.getResources().getDimension(R.dimen.common_8_dp)));
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The margin value computed above is applied through BindingConfig.setBottomMargin.
            com.jalleto.dianbo.module.common.bindingconfig.BindingConfig.setBottomMargin(this.impressionTv, androidxDatabindingViewDataBindingSafeUnboxIsLast1dimen0);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // A null drawable is passed on unchanged.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.impressionTv, backgroundDrawable);
        }
        if ((dirtyFlags & 0x11L) != 0) {

                // When listener is null the local stays null, so the next call removes any click
                // handler set earlier.
                if (listener != null) {
                    // read (listener)::onClick
                    listenerImplSetListeneronClickAndroidViewViewAndroidXDatabindingViewDataBindingSafeUnboxIsLast = (((mListenerImpl == null) ? (mListenerImpl = new OnClickListenerImpl()) : mListenerImpl).setValue(listener));
                }
            this.impressionTv.setOnClickListener(listenerImplSetListeneronClickAndroidViewViewAndroidXDatabindingViewDataBindingSafeUnboxIsLast);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current text before
            // setting it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.impressionTv, impression);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value, so the caller installs no handler; otherwise it returns
         * this shared instance.
         */
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the wrapped listener. executeBindings installs this
            // wrapper only after a non-null setValue, so value is set whenever it is reached.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): isLast
        flag 2 (0x4L): backgroundDrawable
        flag 3 (0x8L): impression
        flag 4 (0x10L): null
        flag 5 (0x20L): androidx.databinding.ViewDataBinding.safeUnbox(isLast) is false (@dimen/common_8_dp)
        flag 6 (0x40L): androidx.databinding.ViewDataBinding.safeUnbox(isLast) is true (@dimen/common_0_dp)
    flag mapping end*/
}
