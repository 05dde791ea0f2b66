/*
 * Fills in UserFragmentCenterBinding for the user center screen: it locates all views once, then
 * pushes the listener and the SalesmanCenterModel into them whenever they change. Setters record a
 * change by OR-ing a bit into mDirtyFlags and ask for a rebind; executeBindings later takes and
 * clears those bits under a lock and updates only the view groups whose bits are set. The listener
 * feeds one shared click wrapper attached to twelve views, and the center model feeds a level
 * background and icon, a rating bar and four text views. Bit 0x8, set by invalidateAll, forces
 * both groups to refresh.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.utils.CommonUtil;
import com.jalleto.dianbo.module.user.BR;
import com.jalleto.dianbo.module.user.R;

public class UserFragmentCenterBindingImpl extends UserFragmentCenterBinding {

    /**
     * sIncludes is null, so mapBindings looks for no included layouts; sViewsWithIds maps view ids
     * to slots in the bindings array for views that are found by id only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 19 to 41 are the id-only views listed here, while slots 0 to 18 are found through
        // binding tags in the layout, which is why mapBindings is asked for 42 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.user_info_rl, 19);
        sViewsWithIds.put(R.id.user_progreess, 20);
        sViewsWithIds.put(R.id.user_fans_bottom_line, 21);
        sViewsWithIds.put(R.id.user_center_tab, 22);
        sViewsWithIds.put(R.id.user_center_vp, 23);
        sViewsWithIds.put(R.id.user_order_icon, 24);
        sViewsWithIds.put(R.id.user_order_tv, 25);
        sViewsWithIds.put(R.id.user_order_forword, 26);
        sViewsWithIds.put(R.id.user_income_icon, 27);
        sViewsWithIds.put(R.id.user_income_tv, 28);
        sViewsWithIds.put(R.id.user_income_forword, 29);
        sViewsWithIds.put(R.id.user_manager_icon, 30);
        sViewsWithIds.put(R.id.user_imanager_tv, 31);
        sViewsWithIds.put(R.id.user_manager_forword, 32);
        sViewsWithIds.put(R.id.user_withdrawal_pwd_icon, 33);
        sViewsWithIds.put(R.id.user_withdrawal_pwd_tv, 34);
        sViewsWithIds.put(R.id.user_withdrawal_pwd_forword, 35);
        sViewsWithIds.put(R.id.user_customer_service_icon, 36);
        sViewsWithIds.put(R.id.user_customer_service_tv, 37);
        sViewsWithIds.put(R.id.user_customer_service_forword, 38);
        sViewsWithIds.put(R.id.user_set_icon, 39);
        sViewsWithIds.put(R.id.user_set_tv, 40);
        sViewsWithIds.put(R.id.user_about_us_forword, 41);
    }
    // views
    @NonNull
    private final per.wsj.library.AndRatingBar mboundView7;
    // variables
    private OnClickListenerImpl mOnClickListenerImpl;

    /**
     * mapBindings walks the root view and returns an array of 42 views indexed by slot; the
     * private constructor then casts each slot into the matching superclass parameter.
     */
    public UserFragmentCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    /**
     * The casts follow slot numbers, not field order: for example userAboutUsForword comes from
     * slot 41 while clLevel comes from slot 5, so a change to the layout that renumbers slots has
     * to be matched here.
     */
    private UserFragmentCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[41]
            , (com.jalleto.dianbo.module.common.views.magicindicator.MagicIndicator) bindings[22]
            , (com.jalleto.dianbo.module.user.views.WrapContentHeightViewPager) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ProgressBar) bindings[20]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[34]
            );
        // Views found through binding tags have those tags cleared once they are captured; id-only
        // views such as userCenterTab are left untouched.
        this.baseRefresh.setTag(null);
        this.clLevel.setTag(null);
        this.levelTv.setTag(null);
        // Slot 7 is a rating bar with no public field; it is kept privately because
        // executeBindings sets its rating.
        this.mboundView7 = (per.wsj.library.AndRatingBar) bindings[7];
        this.mboundView7.setTag(null);
        this.userCountTv.setTag(null);
        this.userCountTv2.setTag(null);
        this.userCustomerServiceRl.setTag(null);
        this.userEvaluateTv.setTag(null);
        this.userFansTv.setTag(null);
        this.userIconIv.setTag(null);
        this.userIncomeRl.setTag(null);
        this.userMakeMoneyTv.setTag(null);
        this.userManagerRl.setTag(null);
        this.userNameTv.setTag(null);
        this.userOrderRl.setTag(null);
        this.userRuleTv.setTag(null);
        this.userSetRl.setTag(null);
        this.userShopNumTv.setTag(null);
        this.userWithdrawalPwdRl.setTag(null);
        // setRootTag links the root view to this binding so it can be looked up again from the
        // view; invalidateAll then schedules the first full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops earlier bits, which loses nothing because 0x8
                // is inside both masks used by executeBindings, 0x9 and 0xa, so every group
                // rebinds.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has marked work that executeBindings has not
            // yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so a caller setting variables by
        // BR id can tell the value was ignored.
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((com.jalleto.dianbo.module.common.listener.ViewOnClickListener) variable);
        }
        else if (BR.centerModel == variableId) {
            setCenterModel((com.jalleto.dianbo.module.user.model.SalesmanCenterModel) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.jalleto.dianbo.module.user.viewmodel.UserCenterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener, marks bit 0x1, notifies observers of BR.listener and requests a rebind;
     * the views only receive the new listener on the next executeBindings pass.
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
     * Same sequence as setListener but with bit 0x2, so only the level, rating and text views are
     * refreshed, not the click listeners.
     */
    public void setCenterModel(@Nullable com.jalleto.dianbo.module.user.model.SalesmanCenterModel CenterModel) {
        this.mCenterModel = CenterModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.centerModel);
        super.requestRebind();
    }
    /**
     * Only stores the view model: it sets no dirty bit and requests no rebind, and executeBindings
     * reads nothing from mViewModel.
     */
    public void setViewModel(@Nullable com.jalleto.dianbo.module.user.viewmodel.UserCenterViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags inside the lock means a setter that runs during this
        // pass marks new work for the next pass instead of having its bit wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String centerModelSalesmanInfoMaxEmpiricalValueString = null;
        java.lang.String userCountTv2AndroidStringUserEmpiricalMCenterModelSalesmanInfoMaxEmpiricalValue = null;
        com.jalleto.dianbo.module.common.listener.ViewOnClickListener listener = mListener;
        OnClickListenerImpl listenerOnClickAndroidViewViewOnClickListener = null;
        java.lang.String centerModelSalesmanInfoNicknameString = null;
        java.lang.String centerModelSalesmanInfoNickname = null;
        java.lang.String centerModelSalesmanInfoSalesmanNoString = null;
        int centerModelSalesmanInfoGrade = 0;
        int centerModelSalesmanInfoMaxEmpiricalValue = 0;
        int centerModelSalesmanInfoEmpiricalValue = 0;
        float centerModelSalesmanInfoScore = 0;
        float score = 0;
        java.lang.String userCountTvAndroidStringUserEmpiricalInt2EmpiricalValue = null;
        java.lang.String userShopNumTvAndroidStringUserShopNumCenterModelSalesmanInfoSalesmanNo = null;
        com.jalleto.dianbo.module.user.model.SalesmanCenterModel centerModel = mCenterModel;
        android.graphics.drawable.Drawable userCountTvLevelD = null;
        android.graphics.drawable.Drawable userCountTvLevelB = null;
        com.jalleto.dianbo.module.user.model.SalesmanCenterModel.SalesmanInfoBean centerModelSalesmanInfo = null;

        // Mask 0x9 covers the listener bit and the invalidate-all bit. Example: right after
        // construction the flags are 0x8; setListener makes them 0x9, so both 0x9 & 0x9 and 0x9 &
        // 0xa are nonzero and both groups are bound.
        if ((dirtyFlags & 0x9L) != 0) {
                // When listener is null the wrapper is skipped and the local stays null, so the
                // click block below clears click handling on all twelve views.
                if (listener != null) {
                    // reuse the click wrapper around mListener
                    if (mOnClickListenerImpl == null) {
                        mOnClickListenerImpl = new OnClickListenerImpl();
                    }
                    // setValue returns the wrapper itself for a non-null listener, so one
                    // OnClickListenerImpl instance is kept and only its target changes.
                    listenerOnClickAndroidViewViewOnClickListener = mOnClickListenerImpl.setValue(listener);
                }
        }
        // Mask 0xa covers the center model bit and the invalidate-all bit.
        if ((dirtyFlags & 0xaL) != 0) {



                // read mCenterModel
                centerModelSalesmanInfo = centerModel != null ? centerModel.salesmanInfo : null;

                // Each text is a resource string followed by a value: an empiricalValue of 120
                // gives the user_empirical2 text followed by 120, and a null salesmanNo is
                // appended as the letters null by Java string concatenation. The rating comes from
                // CommonUtil.getLevelScore on score, and both level drawables come from the grade.
                if ((dirtyFlags & 0xaL) != 0) {
                    // With a null model or null salesmanInfo the numbers stay 0 and nickname and
                    // salesmanNo stay null, so the views still receive defined values.
                    if(centerModelSalesmanInfo != null) {
                        // read mCenterModel.salesmanInfo.maxEmpiricalValue
                        centerModelSalesmanInfoMaxEmpiricalValue = centerModelSalesmanInfo.maxEmpiricalValue;
                        // read mCenterModel.salesmanInfo.salesmanNo
                        centerModelSalesmanInfoSalesmanNoString = centerModelSalesmanInfo.salesmanNo;
                        // read mCenterModel.salesmanInfo.score
                        centerModelSalesmanInfoScore = centerModelSalesmanInfo.score;
                        // read mCenterModel.salesmanInfo.empiricalValue
                        centerModelSalesmanInfoEmpiricalValue = centerModelSalesmanInfo.empiricalValue;
                        // read mCenterModel.salesmanInfo.nickname
                        centerModelSalesmanInfoNickname = centerModelSalesmanInfo.nickname;
                        // read mCenterModel.salesmanInfo.grade
                        centerModelSalesmanInfoGrade = centerModelSalesmanInfo.grade;
                    }


                    // read String.valueOf(mCenterModel.salesmanInfo.maxEmpiricalValue)
                    centerModelSalesmanInfoMaxEmpiricalValueString = String.valueOf(centerModelSalesmanInfoMaxEmpiricalValue);
                    // read @string/user_empirical + String.valueOf(mCenterModel.salesmanInfo.maxEmpiricalValue)
                    userCountTv2AndroidStringUserEmpiricalMCenterModelSalesmanInfoMaxEmpiricalValue = userCountTv2.getResources().getString(R.string.user_empirical) + centerModelSalesmanInfoMaxEmpiricalValueString;
                    // read CommonUtil.getLevelBg(mCenterModel.salesmanInfo.grade)
                    userCountTvLevelB = CommonUtil.getLevelBg(centerModelSalesmanInfoGrade);
                    // read CommonUtil.getLevelScore(mCenterModel.salesmanInfo.score)
                    score = CommonUtil.getLevelScore(centerModelSalesmanInfoScore);
                    // read @string/user_shopNum + mCenterModel.salesmanInfo.salesmanNo
                    userShopNumTvAndroidStringUserShopNumCenterModelSalesmanInfoSalesmanNo = userShopNumTv.getResources().getString(R.string.user_shopNum) + centerModelSalesmanInfoSalesmanNoString;
                    // read @string/user_empirical2 + mCenterModel.salesmanInfo.empiricalValue
                    userCountTvAndroidStringUserEmpiricalInt2EmpiricalValue = userCountTv.getResources().getString(R.string.user_empirical2) + centerModelSalesmanInfoEmpiricalValue;
                    // read mCenterModel.salesmanInfo.nickname
                    centerModelSalesmanInfoNicknameString = centerModelSalesmanInfoNickname;
                    // read CommonUtil.getLevelImage(mCenterModel.salesmanInfo.grade)
                    userCountTvLevelD = CommonUtil.getLevelImage(centerModelSalesmanInfoGrade);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // All twelve clickable views share one listener object, so the ViewOnClickListener has
            // to tell them apart by the view it receives in onClick.
            this.userCustomerServiceRl.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userEvaluateTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userFansTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userIconIv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userIncomeRl.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userMakeMoneyTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userManagerRl.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userNameTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userOrderRl.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userRuleTv.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userSetRl.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
            this.userWithdrawalPwdRl.setOnClickListener(listenerOnClickAndroidViewViewOnClickListener);
        }
        // Pushes the model values through the standard data binding adapters; clLevel gets the
        // grade background and levelTv the grade image.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.clLevel, userCountTvLevelB);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.levelTv, userCountTvLevelD);
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.mboundView7, score);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCountTv, userCountTvAndroidStringUserEmpiricalInt2EmpiricalValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userCountTv2, userCountTv2AndroidStringUserEmpiricalMCenterModelSalesmanInfoMaxEmpiricalValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userNameTv, centerModelSalesmanInfoNicknameString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userShopNumTv, userShopNumTvAndroidStringUserShopNumCenterModelSalesmanInfoSalesmanNo);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The current click target; setValue replaces it without creating a new wrapper.
         */
        private com.jalleto.dianbo.module.common.listener.ViewOnClickListener value;
        /**
         * Returns null for a null value so the caller can pass the result straight to
         * setOnClickListener and clear clicks.
         */
        public OnClickListenerImpl setValue(com.jalleto.dianbo.module.common.listener.ViewOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards each click to the stored ViewOnClickListener with the clicked view
            // unchanged.
            this.value.onClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): centerModel
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
