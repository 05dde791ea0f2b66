/*
 * Binds the assets section: it maps 34 views, writes two formatted counts from a TodayDataModel
 * into text views, and forwards clicks on one view to a ViewOnClickListener. The todayModel and
 * listener setters store the value, set their dirty bit, notify observers and request a rebind.
 * executeBindings then snapshots the bits and updates only the views whose inputs changed. A
 * cached OnClickListenerImpl adapts the ViewOnClickListener to the platform click interface and is
 * reused across passes. The view model setter only stores its value, so changes to it never drive
 * a view here.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.utils.StringUtils;
import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

/**
 * Generated binding for user_fragment_center_assets. Bits: 0 todayModel, 1 viewModel, 2 listener,
 * 3 full rebind. The layout itself writes only the fans and mic-link counts and the assets click;
 * the view model fills the other figures by hand.
 */
public class UserFragmentCenterAssetsBindingImpl extends UserFragmentCenterAssetsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4 through 33. Slots 1 to 3 are not listed here; mapBindings fills them
        // from binding tags, and the constructor clears the tags of the three views that carry
        // expressions.
        sViewsWithIds.put(R.id.user_my_assets_csl, 4);
        sViewsWithIds.put(R.id.user_income_forword, 5);
        sViewsWithIds.put(R.id.user_assets_bottom_line, 6);
        sViewsWithIds.put(R.id.user_assets_start, 7);
        sViewsWithIds.put(R.id.user_assets_income, 8);
        sViewsWithIds.put(R.id.user_assets_income_label, 9);
        sViewsWithIds.put(R.id.user_assets_center, 10);
        sViewsWithIds.put(R.id.user_commission_income, 11);
        sViewsWithIds.put(R.id.user_assets_end, 12);
        sViewsWithIds.put(R.id.user_bounty_income, 13);
        sViewsWithIds.put(R.id.user_my_grades_csl, 14);
        sViewsWithIds.put(R.id.user_my_grades, 15);
        sViewsWithIds.put(R.id.user_grade_bottom_line, 16);
        sViewsWithIds.put(R.id.user_between_director_ll, 17);
        sViewsWithIds.put(R.id.user_between_director_tv, 18);
        sViewsWithIds.put(R.id.user_director_visitors_ll, 19);
        sViewsWithIds.put(R.id.user_director_visitors_tv, 20);
        sViewsWithIds.put(R.id.user_director_place_order_ll, 21);
        sViewsWithIds.put(R.id.user_director_place_order_tv, 22);
        sViewsWithIds.put(R.id.user_short_video_bottom_line, 23);
        sViewsWithIds.put(R.id.user_short_video_ll, 24);
        sViewsWithIds.put(R.id.user_short_video_tv, 25);
        sViewsWithIds.put(R.id.user_short_video_visitors_ll, 26);
        sViewsWithIds.put(R.id.user_short_video_visitors_tv, 27);
        sViewsWithIds.put(R.id.user_short_video_place_order_ll, 28);
        sViewsWithIds.put(R.id.user_short_video_place_order_tv, 29);
        sViewsWithIds.put(R.id.user_wheat_start, 30);
        sViewsWithIds.put(R.id.user_fans_center, 31);
        sViewsWithIds.put(R.id.user_price_end, 32);
        sViewsWithIds.put(R.id.user_price_tv, 33);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mListenerOnClickAndroidViewViewOnClickListener;

    public UserFragmentCenterAssetsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 34 sizes the array for slots 0 through 33.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private UserFragmentCenterAssetsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[30]
            );
        // Slot 0 holds the root, the only slot that is not passed to the superclass constructor.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The three bound views lose their binding tags once mapping is done, as the root does.
        this.userFansCount.setTag(null);
        this.userMyAssets.setTag(null);
        this.userWheatNum.setTag(null);
        // invalidateAll runs after the views are in place, so the first pass writes every bound
        // view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone. Because 0x8 falls inside both masks tested in executeBindings, 0x9
                // and 0xc, a full invalidation rewrites the counts and the click listener.
                mDirtyFlags = 0x8L;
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
        // Ids are checked in the order todayModel, viewModel, listener; an unmatched id returns
        // false and changes no field.
        if (BR.todayModel == variableId) {
            setTodayModel((com.jalleto.dianbo.module.user.model.TodayDataModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserCenterAssertsViewModel) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTodayModel(@Nullable com.jalleto.dianbo.module.user.model.TodayDataModel TodayModel) {
        // The field is written before bit 0 is set under the lock, so any pass that sees the bit
        // also reads this model.
        this.mTodayModel = TodayModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding hear about todayModel. requestRebind then schedules
        // executeBindings rather than running it at once, so several setter calls can share one
        // pass.
        notifyPropertyChanged(BR.todayModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserCenterAssertsViewModel ViewModel) {
        // Sets no bit 1 and requests no rebind, and no mask in executeBindings includes 0x2, so
        // this value never reaches a view through this binding.
        this.mViewModel = ViewModel;
    }
    public void setListener(@Nullable com.jalleto.dianbo.module.common.listener.ViewOnClickListener Listener) {
        this.mListener = Listener;
        // Same order as setTodayModel, but with bit 2, which only the 0xc mask tests.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start null. mTodayModel and mListener are read once, after the flags were taken,
        // so the whole pass works from one consistent snapshot.
        java.lang.String todayModelConnectNum = null;
        java.lang.String stringUtilsMyAssertFormatTodayModelConnectNum = null;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        com.jalleto.dianbo.module.user.model.TodayDataModel todayModel = mTodayModel;
        java.lang.String todayModelFansNum = null;
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        java.lang.String stringUtilsMyAssertFormatTodayModelFansNum = null;

        // 0x9 is todayModel (0x1) plus full rebind (0x8). Example: after only setListener,
        // dirtyFlags is 0x4, and 0x4 & 0x9 is 0, so the counts are neither recomputed nor
        // rewritten.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null model both raw counts stay null and StringUtils.myAssertFormat still
                // receives null, so the formatter decides what a missing count shows.
                if (todayModel != null) {
                    // read todayModel.connectNum
                    todayModelConnectNum = todayModel.connectNum;
                    // read todayModel.fansNum
                    todayModelFansNum = todayModel.fansNum;
                }


                // read StringUtils.myAssertFormat(todayModel.connectNum)
                stringUtilsMyAssertFormatTodayModelConnectNum = StringUtils.myAssertFormat(todayModelConnectNum);
                // read StringUtils.myAssertFormat(todayModel.fansNum)
                stringUtilsMyAssertFormatTodayModelFansNum = StringUtils.myAssertFormat(todayModelFansNum);
        }
        // 0xc is listener (0x4) plus full rebind (0x8). Example: after only setTodayModel, 0x1 &
        // 0xc is 0, so the click listener is left as it is.
        if ((dirtyFlags & 0xcL) != 0) {



                // The cached impl is created on first use and afterwards only retargeted through
                // setValue. With a null listener the local stays null, and the view's click
                // listener is set to null below.
                if (listener != null) {
                    // read (View)listener::onClick
                    listenerOnClickAndroidViewViewOnClickListener = (((mListenerOnClickAndroidViewViewOnClickListener == null) ? (mListenerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mListenerOnClickAndroidViewViewOnClickListener).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userFansCount, stringUtilsMyAssertFormatTodayModelFansNum);
            // Both text writes sit under the same mask as the reads above, so they always use
            // values computed in this pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userWheatNum, stringUtilsMyAssertFormatTodayModelConnectNum);
        }
        // Under the same mask as the listener computation, so a null local here means the listener
        // is null, not that the computation was skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.userMyAssets.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The ViewOnClickListener that clicks are forwarded to; it is replaced on every pass that
         * hits the listener mask.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            // Returns null for a null target, so a view is never given an impl whose onClick would
            // call through a null value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): todayModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
