/*
 * Exposes the views of the user_fragment_center_assets layout and three bindable variables: a
 * TodayDataModel, a UserCenterAssertsViewModel and a ViewOnClickListener. The constructor saves
 * each view passed by the subclass in a final field, so callers reach views directly without
 * searching the tree. Each variable has an abstract setter, which the subclass implements to
 * record the value and schedule binding, and a concrete getter that reads the protected field. The
 * static inflate and bind overloads either inflate the layout or attach to an existing tree
 * through DataBindingUtil, then cast the result to this type. Overloads that take no
 * DataBindingComponent use the default one.
 */
package com.jalleto.dianbo.module.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalleto.dianbo.module.common.listener.ViewOnClickListener;
import com.jalleto.dianbo.module.user.R;
import com.jalleto.dianbo.module.user.model.TodayDataModel;
import com.jalleto.dianbo.module.user.viewmodel.UserCenterAssertsViewModel;

public abstract class UserFragmentCenterAssetsBinding extends ViewDataBinding {
    @NonNull
    public final View userAssetsBottomLine;
    @NonNull
    public final LinearLayout userAssetsCenter;
    @NonNull
    public final LinearLayout userAssetsEnd;
    @NonNull
    public final TextView userAssetsIncome;
    @NonNull
    public final TextView userAssetsIncomeLabel;
    @NonNull
    public final LinearLayout userAssetsStart;
    /**
     * Most LinearLayout fields named with Ll pair with a TextView field named with Tv, which
     * shares the same name stem.
     */
    @NonNull
    public final LinearLayout userBetweenDirectorLl;
    @NonNull
    public final TextView userBetweenDirectorTv;
    @NonNull
    public final TextView userBountyIncome;
    @NonNull
    public final TextView userCommissionIncome;
    @NonNull
    public final LinearLayout userDirectorPlaceOrderLl;
    @NonNull
    public final TextView userDirectorPlaceOrderTv;
    @NonNull
    public final LinearLayout userDirectorVisitorsLl;
    @NonNull
    public final TextView userDirectorVisitorsTv;
    @NonNull
    public final LinearLayout userFansCenter;
    @NonNull
    public final TextView userFansCount;
    @NonNull
    public final View userGradeBottomLine;
    @NonNull
    public final ImageView userIncomeForword;
    @NonNull
    public final TextView userMyAssets;
    @NonNull
    public final ConstraintLayout userMyAssetsCsl;
    @NonNull
    public final TextView userMyGrades;
    @NonNull
    public final ConstraintLayout userMyGradesCsl;
    @NonNull
    public final LinearLayout userPriceEnd;
    @NonNull
    public final TextView userPriceTv;
    @NonNull
    public final View userShortVideoBottomLine;
    @NonNull
    public final LinearLayout userShortVideoLl;
    @NonNull
    public final LinearLayout userShortVideoPlaceOrderLl;
    @NonNull
    public final TextView userShortVideoPlaceOrderTv;
    @NonNull
    public final TextView userShortVideoTv;
    @NonNull
    public final LinearLayout userShortVideoVisitorsLl;
    @NonNull
    public final TextView userShortVideoVisitorsTv;
    @NonNull
    public final TextView userWheatNum;
    @NonNull
    public final LinearLayout userWheatStart;
    /**
     * The protected fields below are read by the subclass during binding, and each getter returns
     * the field as is.
     */
    @Bindable
    protected TodayDataModel mTodayModel;
    @Bindable
    protected UserCenterAssertsViewModel mViewModel;
    @Bindable
    protected ViewOnClickListener mListener;

    /**
     * Parameters are in the same order as the fields they fill. Several neighbours share a type,
     * such as userAssetsCenter and userAssetsEnd, both LinearLayout, or the many TextView
     * arguments. A subclass that passes views out of order would compile but silently wire text or
     * clicks to the wrong view.
     */
    protected UserFragmentCenterAssetsBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        View userAssetsBottomLine, LinearLayout userAssetsCenter, LinearLayout userAssetsEnd,
        TextView userAssetsIncome, TextView userAssetsIncomeLabel, LinearLayout userAssetsStart,
        LinearLayout userBetweenDirectorLl, TextView userBetweenDirectorTv, TextView userBountyIncome,
        TextView userCommissionIncome, LinearLayout userDirectorPlaceOrderLl, TextView userDirectorPlaceOrderTv,
        LinearLayout userDirectorVisitorsLl, TextView userDirectorVisitorsTv, LinearLayout userFansCenter,
        TextView userFansCount, View userGradeBottomLine, ImageView userIncomeForword, TextView userMyAssets,
        ConstraintLayout userMyAssetsCsl, TextView userMyGrades, ConstraintLayout userMyGradesCsl,
        LinearLayout userPriceEnd, TextView userPriceTv, View userShortVideoBottomLine, LinearLayout userShortVideoLl,
        LinearLayout userShortVideoPlaceOrderLl, TextView userShortVideoPlaceOrderTv, TextView userShortVideoTv,
        LinearLayout userShortVideoVisitorsLl, TextView userShortVideoVisitorsTv, TextView userWheatNum,
        LinearLayout userWheatStart) {
        // _localFieldCount is passed on unchanged. The base class uses it to size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.userAssetsBottomLine = userAssetsBottomLine;
        this.userAssetsCenter = userAssetsCenter;
        this.userAssetsEnd = userAssetsEnd;
        this.userAssetsIncome = userAssetsIncome;
        this.userAssetsIncomeLabel = userAssetsIncomeLabel;
        this.userAssetsStart = userAssetsStart;
        this.userBetweenDirectorLl = userBetweenDirectorLl;
        this.userBetweenDirectorTv = userBetweenDirectorTv;
        this.userBountyIncome = userBountyIncome;
        this.userCommissionIncome = userCommissionIncome;
        this.userDirectorPlaceOrderLl = userDirectorPlaceOrderLl;
        this.userDirectorPlaceOrderTv = userDirectorPlaceOrderTv;
        this.userDirectorVisitorsLl = userDirectorVisitorsLl;
        this.userDirectorVisitorsTv = userDirectorVisitorsTv;
        this.userFansCenter = userFansCenter;
        this.userFansCount = userFansCount;
        this.userGradeBottomLine = userGradeBottomLine;
        this.userIncomeForword = userIncomeForword;
        this.userMyAssets = userMyAssets;
        this.userMyAssetsCsl = userMyAssetsCsl;
        this.userMyGrades = userMyGrades;
        this.userMyGradesCsl = userMyGradesCsl;
        this.userPriceEnd = userPriceEnd;
        this.userPriceTv = userPriceTv;
        this.userShortVideoBottomLine = userShortVideoBottomLine;
        this.userShortVideoLl = userShortVideoLl;
        this.userShortVideoPlaceOrderLl = userShortVideoPlaceOrderLl;
        this.userShortVideoPlaceOrderTv = userShortVideoPlaceOrderTv;
        this.userShortVideoTv = userShortVideoTv;
        this.userShortVideoVisitorsLl = userShortVideoVisitorsLl;
        this.userShortVideoVisitorsTv = userShortVideoVisitorsTv;
        this.userWheatNum = userWheatNum;
        this.userWheatStart = userWheatStart;
    }

    /**
     * Implemented by the subclass. getTodayModel returns null until this has been called with a
     * value.
     */
    public abstract void setTodayModel(@Nullable TodayDataModel todayModel);

    @Nullable
    public TodayDataModel getTodayModel() {
        return mTodayModel;
    }

    /**
     * Implemented by the subclass. Passing null is allowed by the annotation, and getViewModel
     * then returns null.
     */
    public abstract void setViewModel(@Nullable UserCenterAssertsViewModel viewModel);

    @Nullable
    public UserCenterAssertsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by the subclass. The listener is stored in mListener, which getListener reads
     * back.
     */
    public abstract void setListener(@Nullable ViewOnClickListener listener);

    @Nullable
    public ViewOnClickListener getListener() {
        return mListener;
    }

    /**
     * Adds the default component and passes the other arguments on unchanged.
     */
    @NonNull
    public static UserFragmentCenterAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentCenterAssetsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true and root is non-null, the inflated tree is added to root. When
        // attachToRoot is false, root only supplies layout parameters.
        return (UserFragmentCenterAssetsBinding)DataBindingUtil.inflate(inflater, R.layout.user_fragment_center_assets, root, attachToRoot, component);
    }

    /**
     * Uses the default component and no parent.
     */
    @NonNull
    public static UserFragmentCenterAssetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserFragmentCenterAssetsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Passes a null root and false, so the caller must add the inflated root to a container.
        return (UserFragmentCenterAssetsBinding)DataBindingUtil.inflate(inflater, R.layout.user_fragment_center_assets, null, false, component);
    }

    /**
     * Uses the default component.
     */
    public static UserFragmentCenterAssetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static UserFragmentCenterAssetsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view was inflated from user_fragment_center_assets, which
        // maps it to this binding type.
        return (UserFragmentCenterAssetsBinding)bind(component, view, R.layout.user_fragment_center_assets);
    }
}
