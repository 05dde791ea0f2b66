/*
 * Binds the video picker layout: after locating its views, it turns the listener variable into a
 * click handler on the back area and the full-import button. The flag layout differs from the
 * selection page: here bit 0x1 is the view model, bit 0x2 is the listener and bit 0x4 is a full
 * invalidate. setListener sets 0x2 and requests a rebind, while setViewModel only stores the
 * value. executeBindings consumes the flags under the lock and, when 0x2 or 0x4 is set, reattaches
 * the handler through one cached OnClickListenerImpl.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsActivityViedeoPickerBindingImpl extends GoodsActivityViedeoPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The ids listed below fill slots 3 to 6 as id-only views; slots 1 and 2 are the tagged
        // clickable views and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_settings_bar, 3);
        sViewsWithIds.put(R.id.back_tv, 4);
        sViewsWithIds.put(R.id.title_tv, 5);
        sViewsWithIds.put(R.id.recycler_view, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public GoodsActivityViedeoPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, ordered as the casts in the private constructor expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private GoodsActivityViedeoPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order: slot 1 is cast to a
        // LinearLayout, slot 4 to a TextView, slot 2 to a Button, slot 6 to a RecyclerView, slot 5
        // to a TextView and slot 3 to a FrameLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.FrameLayout) bindings[3]
            );
        // Only the two clickable views and the root carry binding tags, so only those are cleared.
        this.backLl.setTag(null);
        this.btnFullImport.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies outside both variable bits, so executeBindings reads it as rebind
                // everything.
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
        // Unknown ids fall through to false; a listener id whose value is not a
        // ViewOnClickListener fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoPickViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.jalleto.dianbo.module.goods.viewmodel.GoodsVideoPickViewModel ViewModel) {
        // Stores only; it sets no dirty bit and requests no rebind.
        this.mViewModel = ViewModel;
    }
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // In this class's mapping 0x2 is the listener bit, because 0x1 belongs to the view
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means that a setter racing with
            // this pass leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        android.view.View.OnClickListener listenerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x6 is the listener bit 0x2 plus the invalidate bit 0x4; a view-model-only flag of
        // 0x1 gives 0x1 & 0x6 = 0, so nothing is rewired.
        if ((dirtyFlags & 0x6L) != 0) {
                if (listener != null) {
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Both views share one handler; a null listener removes it from both.
            this.backLl.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnFullImport.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Null in, null out, so a cleared listener detaches the click handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this wrapper is attached, because setValue returns null
            // instead of the wrapper otherwise.
            this.value.onClick(arg0);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
