/*
 * Binds the report screen's layout to its click listener: the constructor locates eight views by
 * slot, clears their binding tags and marks everything dirty. A later executeBindings pass reads
 * the dirty bits and hands the listener to the cancel button and the title bar. Setting a listener
 * sets a dirty bit and requests a rebind. The view model is stored but never read here. Two small
 * wrapper classes forward clicks to the current listener and are cached across rebinds, so each
 * pass updates one wrapper instead of creating another.
 */
package com.jalleto.dianbo.module.goods.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.common.views.drawable.RoundButton;
import com.jalleto.dianbo.module.common.views.titlebar.CommonTitleBar;
import com.jalleto.dianbo.module.goods.BR;
import com.jalleto.dianbo.module.goods.R;
import com.jalleto.dianbo.module.goods.viewmodel.ReportViewModel;

public class GoodsActivityReportBindingImpl extends GoodsActivityReportBinding {

    /**
     * A null include table means the layout embeds no other binding layouts, so mapBindings only
     * fills plain views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps a view id to its slot in the bindings array; for example tv_number lands in slot 6
        // and is cast to TextView in the private constructor. Slots 0–2 are absent because those
        // views are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tagRecycler, 3);
        sViewsWithIds.put(R.id.rl_other, 4);
        sViewsWithIds.put(R.id.et_input_content, 5);
        sViewsWithIds.put(R.id.tv_number, 6);
        sViewsWithIds.put(R.id.images_recyclerview, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;
    /**
     * Lazily created in executeBindings and then reused; each rebind only swaps the listener held
     * inside.
     */
    private ViewOnClickListenerImpl mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener;

    public GoodsActivityReportBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 through 7, must match the highest slot index in the id table plus the
        // three tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private GoodsActivityReportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (RoundButton) bindings[2]
            , (CommonTitleBar) bindings[1]
            , (EditText) bindings[5]
            , (RecyclerView) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[6]
            );
        // Clearing the tags removes the markers mapBindings used to find these views, so the tags
        // are free for other use.
        this.btnCancel.setTag(null);
        this.commonTitleBar.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the listener is applied even if it is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the "everything" flag; executeBindings tests it together with the
                // listener bit.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, meaning executeBindings has not yet consumed the
            // pending changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not accepted.
        if (BR.listener == variableId) {
            setListener((ViewOnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ReportViewModel) variable);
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
            // Bit 0x1 marks the listener as changed; the lock matters because executeBindings
            // reads and clears the flags under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ReportViewModel ViewModel) {
        // Only stores the value. No dirty bit is set and no rebind is requested, and no view in
        // executeBindings reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and resets them in one locked step, so a setter called during this
            // pass sets a fresh bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        ViewOnClickListenerImpl listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = null;

        // Mask 0x5 combines the listener bit (0x1) and the invalidate-all bit (0x4). For example,
        // after setListener the flags are 0x1 and 0x1 & 0x5 = 1, so the views are rebound. A
        // view-model-only change of 0x2 gives 0 and nothing is done.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null listener both locals stay null, so the views below receive null and
                // lose their click handlers.
                if (listener != null) {
                    // read listener::onClick
                    listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = (((mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener == null) ? (mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener = new ViewOnClickListenerImpl()) : mListenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener).setValue(listener));
                    // read listener(listener==null)::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Both views are updated under the same mask, so the button and the title bar always
            // get the same listener.
            this.btnCancel.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.commonTitleBar.addChildClickListener(listenerOnClickComJalletoDianboModuleCommonListenerViewOnClickListener);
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
            // Returning null for a null value lets the caller pass the result straight to a view
            // and clear its handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards the view to the stored listener. A wrapper is only handed out after a
            // non-null value is set.
            this.value.onClick(arg0);
        }
    }
    public static class ViewOnClickListenerImpl implements ViewOnClickListener{
        private ViewOnClickListener value;
        public ViewOnClickListenerImpl setValue(ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
