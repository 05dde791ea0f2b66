/*
 * Binds the goods search screen's layout to a click listener. Construction finds twelve views by
 * slot, clears their tags and flags a full bind. executeBindings then gives the clear-text button
 * and the title bar wrappers that forward clicks to the listener. Only listener changes trigger
 * rebinds; the view model is kept for the getter and nothing here reads it. Dirty bits in one
 * long, guarded by the instance monitor, coordinate setters with the bind pass.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.CustomClipLoading;
import com.jalleto.dianbo.module.common.views.filterview.FilterTabView;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.GoodsSearchViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsActivitySearchBindingImpl extends GoodsActivitySearchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3–11 come from ids; slot 0 is the root, slot 1 the title bar and slot 2 the clear
        // button, and those are located by tag instead.
        sViewsWithIds.put(R.id.goods_input_rl, 3);
        sViewsWithIds.put(R.id.goods_text_et, 4);
        sViewsWithIds.put(R.id.search_filter, 5);
        sViewsWithIds.put(R.id.search_refresh, 6);
        sViewsWithIds.put(R.id.search_rv, 7);
        sViewsWithIds.put(R.id.base_loading, 8);
        sViewsWithIds.put(R.id.rl_recommond, 9);
        sViewsWithIds.put(R.id.tv_recommond, 10);
        sViewsWithIds.put(R.id.recycler_recommond, 11);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Cached wrapper for the title bar; created on the first bind with a non-null listener and
     * reused afterwards.
     */
    private ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener;

    public GoodsActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates 12 slots, enough for index 11 (recycler_recommond).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private GoodsActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must line up with the superclass constructor. For example, slot 2 becomes
        // goodsTextClear and slot 8 becomes baseLoading.
        super(bindingComponent, root, 0
            , (CustomClipLoading) bindings[8]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (EditText) bindings[4]
            , (RecyclerView) bindings[11]
            , (RelativeLayout) bindings[9]
            , (CommonTitleBar) bindings[1]
            , (FilterTabView) bindings[5]
            , (SmartRefreshLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[10]
            );
        // Only these three views carried binding tags, so only they need clearing.
        this.goodsTextClear.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.searchCommontitlebar.setTag(null);
        setRootTag(root);
        // Forces a first pass so the click handlers are set once the binding executes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because any earlier bits are covered by the
                // full-bind flag.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings has cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on generated variable ids; an unrecognised id leaves the binding unchanged
        // and returns false.
        if (BR.listener == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((GoodsSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable ViewOnClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // The flag update is locked against executeBindings, which swaps the flags out under
            // the same monitor.
            mDirtyFlags |= 0x1L;
        }
        // Notifies any observers of this binding that the listener property changed, then requests
        // the rebind.
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable GoodsSearchViewModel ViewModel) {
        // Stored without a dirty bit or a rebind request, so assigning it has no effect on the
        // views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the layout observes no fields, so nothing here ever needs a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy is worked on outside the lock, and the zeroed field collects any changes
            // made meanwhile.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        ViewOnClickListenerImpl listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = null;

        // Mask 0x5 skips view-model-only changes: flags 0x2 & 0x5 = 0, while the initial 0x4 & 0x5
        // = 4 triggers binding.
        if ((dirtyFlags & 0x5L) != 0) {

                // The wrappers are only created or updated when a listener exists; otherwise both
                // stay null.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = (((mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener == null) ? (mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = new ViewOnClickListenerImpl()) : mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener).setValue(listener));
                    // read listener(listener==null)::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Null clears the clear button's handler; a wrapper makes taps reach the listener.
            this.goodsTextClear.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            // The title bar receives the same listener through its child-click hook.
            this.searchCommontitlebar.addChildClickListener(listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ViewOnClickListener value;
        public OnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // The null return lets executeBindings assign the result directly, turning a null
            // listener into a null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Delegates the tap unchanged to the wrapped listener.
            this.value.onClick(arg0);
        }
    }
    public static class ViewOnClickListenerImpl implements ViewOnClickListener{
        private ViewOnClickListener value;
        public ViewOnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            // Same contract as the other wrapper, typed for the title bar's listener interface.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
