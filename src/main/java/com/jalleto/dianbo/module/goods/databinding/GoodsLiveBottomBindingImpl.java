/*
 * Implements the bottom bar binding. The views are located once by mapBindings and handed to the
 * parent constructor. One click adapter forwards clicks on the goods icon and the close, message
 * and share buttons to the current listener. State lives in mDirtyFlags: setListener sets bit 0x1,
 * invalidateAll sets bit 0x2, and requestRebind later runs executeBindings. executeBindings clears
 * the flags under the object lock and reapplies the click listeners when either bit was set.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;

public class GoodsLiveBottomBindingImpl extends GoodsLiveBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 5 to 11 of the bindings array. Slots 0 to 4 are not listed, and
     * mapBindings finds them through their binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rtmproom_chat_btn, 5);
        sViewsWithIds.put(R.id.beauty_btn_view, 6);
        sViewsWithIds.put(R.id.rtmproom_beauty_btn, 7);
        sViewsWithIds.put(R.id.mute_btn_view, 8);
        sViewsWithIds.put(R.id.tv_unread_num, 9);
        sViewsWithIds.put(R.id.linkmic_btn_view, 10);
        sViewsWithIds.put(R.id.rtmproom_log_switcher_btn, 11);
    }
    // variables
    private com.jalleto.dianbo.module.goods.databinding.GoodsLiveBottomBindingImpl.OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public GoodsLiveBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, one slot for each indexed view, 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GoodsLiveBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means no observable fields are watched. The array indices fix
        // which view becomes which field: slot 4 is btnClose, and slot 0 is the LinearLayout
        // controllerContainer.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[11]
            , (com.jalleto.dianbo.module.common.views.drawable.RoundButton) bindings[9]
            );
        // Clears the binding tags on the five tag-located views once mapBindings has used them.
        this.allGoodsIv.setTag(null);
        this.btnClose.setTag(null);
        this.btnMessage.setTag(null);
        this.btnShare.setTag(null);
        this.controllerContainer.setTag(null);
        // Stores this binding on the root view, so later bind calls on the same root return it
        // instead of mapping again.
        setRootTag(root);
        // Marks the binding dirty, so the first executeBindings sets the click listeners even
        // before any listener is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 replaces any pending bits, and 0x2 alone already
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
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
        // Only BR.listener is accepted. Any other id returns false and changes nothing.
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // ORed in, so a pending 0x2 from invalidateAll is kept.
            mDirtyFlags |= 0x1L;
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
            // Copies and zeroes the flags in one locked step. A change that arrives during the
            // pass then sets fresh bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        com.jalleto.dianbo.module.goods.databinding.GoodsLiveBottomBindingImpl.OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener the adapter local stays null, so the four views below
                // receive null and lose their old click listeners.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new com.jalleto.dianbo.module.goods.databinding.GoodsLiveBottomBindingImpl.OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener;
                    // Replaces the adapter's value in place, so views already holding this adapter
                    // call the new listener.
                    listenerOnClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One adapter instance serves all four views. The listener tells them apart only by
            // the View passed to onClick.
            this.allGoodsIv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnClose.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnMessage.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.btnShare.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value, so the result can go straight to setOnClickListener. Here
         * it is only called inside the non-null check.
         */
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the wrapped listener.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
